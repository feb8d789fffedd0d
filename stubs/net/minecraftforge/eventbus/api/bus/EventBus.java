// Stand-in for Forge's EventBus.
package net.minecraftforge.eventbus.api.bus;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public final class EventBus<T> {
    private final List<Consumer<T>> listeners = new ArrayList<>();

    public void addListener(Consumer<T> listener) { this.listeners.add(listener); }
    public void post(T event) { this.listeners.forEach(l -> l.accept(event)); }
}
