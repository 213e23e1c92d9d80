// Stand-in for Forge's MinecraftForge and its event bus (the host, not rebuilt here). As Forge's bus does,
// it reads a listener's event type from its Consumer with typetools.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.jodah.typetools.TypeResolver;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;

public final class MinecraftForge {
    public static final IEventBus EVENT_BUS = new IEventBus() {
        private final List<Consumer<Event>> listeners = new ArrayList<>();

        @Override
        @SuppressWarnings("unchecked")
        public <T extends Event> void addListener(Consumer<T> consumer) {
            Class<?> type = TypeResolver.resolveRawArgument(Consumer.class, consumer.getClass());
            listeners.add(event -> {
                if (type.isInstance(event)) {
                    consumer.accept((T) event);
                }
            });
        }

        @Override
        public boolean post(Event event) {
            new ArrayList<>(listeners).forEach(listener -> listener.accept(event));
            return event.isCanceled();
        }
    };

    private MinecraftForge() {
    }
}
