// Stand-in for Minecraft's Registry.
package net.minecraft.core;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public interface Registry<T> {
    /**
     * Static shared map, unlike Minecraft's registry objects.
     */
    Map<Identifier, Map<Identifier, Object>> ENTRIES = new HashMap<>();

    static Map<Identifier, Object> entries(ResourceKey<?> registryKey) {
        return ENTRIES.computeIfAbsent(registryKey.location(), k -> new LinkedHashMap<>());
    }
}
