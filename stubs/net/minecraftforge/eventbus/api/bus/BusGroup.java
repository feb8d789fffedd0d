// Stand-in for Forge's BusGroup.
package net.minecraftforge.eventbus.api.bus;

import java.util.HashMap;
import java.util.Map;

public final class BusGroup {
    private final Map<Class<?>, EventBus<?>> buses = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T> EventBus<T> bus(Class<T> eventType) { return (EventBus<T>) this.buses.computeIfAbsent(eventType, k -> new EventBus<>()); }
}
