// Stand-in for Minecraft's SynchedEntityData.
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.Map;

public class SynchedEntityData {
    private static int nextId;
    private final Map<Integer, Object> values = new HashMap<>();

    public static <T> EntityDataAccessor<T> defineId(Class<?> owner, Class<T> serializer) {
        // One global counter for all owners; the game numbers ids per entity class.
        return new EntityDataAccessor<>(nextId++, serializer);
    }

    @SuppressWarnings("unchecked")
    public <T> T get(EntityDataAccessor<T> key) { return (T) this.values.get(key.id()); }

    public void assignValues(SynchedEntityData source) { this.values.putAll(source.values); }

    public <T> void set(EntityDataAccessor<T> key, T value) { this.values.put(key.id(), value); }

    public static class Builder {
        private final SynchedEntityData data = new SynchedEntityData();

        public <T> Builder define(EntityDataAccessor<T> key, T value) { this.data.values.put(key.id(), value); return this; }
        public SynchedEntityData build() { return this.data; }
    }
}
