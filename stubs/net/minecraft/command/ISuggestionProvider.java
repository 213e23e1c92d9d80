// Stand-in for Minecraft 1.16.5's ISuggestionProvider (the host, not rebuilt here).
package net.minecraft.command;

public interface ISuggestionProvider {
}
