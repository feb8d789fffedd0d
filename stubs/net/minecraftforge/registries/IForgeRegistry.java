// Stand-in for Forge's IForgeRegistry.
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public interface IForgeRegistry<V> {
    ResourceKey<Registry<V>> getRegistryKey();

    @SuppressWarnings("unchecked")
    default V getValue(Identifier id) { return (V) Registry.entries(getRegistryKey()).get(id); }
}
