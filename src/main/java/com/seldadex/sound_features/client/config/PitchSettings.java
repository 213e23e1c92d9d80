/*
 * Holds pitch multipliers and allowed output ranges: a master factor with a global range, plus
 * per-category factors and ranges in enum maps. Every value a setter stores passes through clamp,
 * so it lies within MIN to MAX, and non-finite input becomes 1.0. MASTER is never a map key,
 * because its getters and setters route to the scalar fields. clampOutput intersects the global
 * and category ranges to bound a final pitch, and copy gives a separate instance for editing.
 */
package com.seldadex.sound_features.client.config;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

import net.minecraft.util.SoundCategory;

/**
 * Mutable user pitch preferences with clamped values.
 */
public final class PitchSettings {
    public static final double MIN = 0.0625D;
    public static final double MAX = 16.0D;
    public static final double VANILLA_MIN = 0.5D;
    public static final double VANILLA_MAX = 2.0D;

    private double master = 1.0D;
    /**
     * The global range starts at the vanilla 0.5 to 2.0, while per-category ranges default to the
     * full MIN to MAX span.
     */
    private double minimumPitch = VANILLA_MIN;
    private double maximumPitch = VANILLA_MAX;
    private final EnumMap<SoundCategory, Double> categories = new EnumMap<>(SoundCategory.class);
    private final EnumMap<SoundCategory, Double> minimumPitches = new EnumMap<>(SoundCategory.class);
    private final EnumMap<SoundCategory, Double> maximumPitches = new EnumMap<>(SoundCategory.class);

    public PitchSettings() {
        resetAll();
    }

    /**
     * Copies field by field without re-clamping, and the maps are new, so edits to the copy don't
     * reach the source.
     */
    public PitchSettings(PitchSettings other) {
        master = other.master;
        minimumPitch = other.minimumPitch;
        maximumPitch = other.maximumPitch;
        categories.putAll(other.categories);
        minimumPitches.putAll(other.minimumPitches);
        maximumPitches.putAll(other.maximumPitches);
    }

    public double getMaster() {
        return master;
    }

    public void setMaster(double value) {
        master = clamp(value);
    }

    public double get(SoundCategory source) {
        // A category missing from the map reads as 1.0.
        return source == SoundCategory.MASTER ? master : categories.getOrDefault(source, 1.0D);
    }

    public void set(SoundCategory source, double value) {
        if (source == SoundCategory.MASTER) {
            setMaster(value);
        } else {
            categories.put(source, clamp(value));
        }
    }

    public void reset(SoundCategory source) {
        set(source, 1.0D);
    }

    public double getMinimumPitch() {
        return minimumPitch;
    }

    public double getMaximumPitch() {
        return maximumPitch;
    }

    public void setMinimumPitch(double value) {
        // Capped at the current maximum: asking for 3.0 while the maximum is 2.0 stores 2.0, so
        // raise the maximum first to widen upward.
        minimumPitch = Math.min(clamp(value), maximumPitch);
    }

    public void setMaximumPitch(double value) {
        // Floored at the current minimum, mirroring the minimum setter.
        maximumPitch = Math.max(clamp(value), minimumPitch);
    }

    public double getMinimumPitch(SoundCategory source) {
        return source == SoundCategory.MASTER ? minimumPitch : minimumPitches.getOrDefault(source, MIN);
    }

    public double getMaximumPitch(SoundCategory source) {
        return source == SoundCategory.MASTER ? maximumPitch : maximumPitches.getOrDefault(source, MAX);
    }

    public void setMinimumPitch(SoundCategory source, double value) {
        if (source == SoundCategory.MASTER) setMinimumPitch(value);
        else minimumPitches.put(source, Math.min(clamp(value), getMaximumPitch(source)));
    }

    public void setMaximumPitch(SoundCategory source, double value) {
        if (source == SoundCategory.MASTER) setMaximumPitch(value);
        else maximumPitches.put(source, Math.max(clamp(value), getMinimumPitch(source)));
    }

    public double clampOutput(SoundCategory source, double value) {
        double minimum = minimumPitch;
        double maximum = maximumPitch;
        if (source != SoundCategory.MASTER) {
            // The narrower range wins: global 0.5 to 2.0 with category 1.0 to 16.0 gives 1.0 to
            // 2.0.
            minimum = Math.max(minimum, getMinimumPitch(source));
            maximum = Math.min(maximum, getMaximumPitch(source));
        }
        // Disjoint ranges, such as global 0.5 to 2.0 with category 4.0 to 8.0, give minimum 4.0
        // and maximum 2.0. A value below 4.0 then returns 4.0, and any other value returns 2.0.
        if (minimum > maximum) return value < minimum ? minimum : maximum;
        return Math.max(minimum, Math.min(maximum, value));
    }

    public void resetAll() {
        master = 1.0D;
        minimumPitch = VANILLA_MIN;
        maximumPitch = VANILLA_MAX;
        categories.clear();
        minimumPitches.clear();
        maximumPitches.clear();
        // Refills every non-MASTER category with explicit defaults.
        for (SoundCategory source : SoundCategory.values()) {
            if (source != SoundCategory.MASTER) {
                categories.put(source, 1.0D);
                minimumPitches.put(source, MIN);
                maximumPitches.put(source, MAX);
            }
        }
    }

    public PitchSettings copy() {
        return new PitchSettings(this);
    }

    public Map<SoundCategory, Double> categories() {
        // A read-only copy, so later changes to these settings aren't visible through it.
        return Collections.unmodifiableMap(new EnumMap<>(categories));
    }

    public static double clamp(double value) {
        // NaN and infinities map to the neutral 1.0 rather than to a bound.
        if (!Double.isFinite(value)) return 1.0D;
        return Math.max(MIN, Math.min(MAX, value));
    }

    public static double defaultMinimum(SoundCategory source) {
        // MASTER gets the global range default and other categories the per-category default,
        // matching resetAll.
        return source == SoundCategory.MASTER ? VANILLA_MIN : MIN;
    }

    public static double defaultMaximum(SoundCategory source) {
        return source == SoundCategory.MASTER ? VANILLA_MAX : MAX;
    }
}
