// Stand-in for Forge's DeferredRegister.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraftforge.eventbus.api.bus.BusGroup;

public final class DeferredRegister<T> {
    private final ResourceKey<? extends Registry<T>> registryKey;
    private final String modid;
    private final Map<RegistryObject<? extends T>, Supplier<? extends T>> entries = new LinkedHashMap<>();

    private DeferredRegister(ResourceKey<? extends Registry<T>> registryKey, String modid) {
        this.registryKey = registryKey;
        this.modid = modid;
    }

    public static <B> DeferredRegister<B> create(ResourceKey<? extends Registry<B>> key, String modid) { return new DeferredRegister<>(key, modid); }
    public ResourceKey<T> key(String name) { return ResourceKey.create(this.registryKey, Identifier.fromNamespaceAndPath(this.modid, name)); }

    /**
     * A repeated name is accepted here, while Forge's DeferredRegister throws on a duplicate
     * registration.
     */
    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        RegistryObject<I> ro = new RegistryObject<>(Identifier.fromNamespaceAndPath(this.modid, name));
        this.entries.put(ro, supplier);
        return ro;
    }

    @SuppressWarnings("unchecked")
    public void register(BusGroup modBusGroup) {
        modBusGroup.bus(RegisterEvent.class).addListener(event -> {
            if (!event.getRegistryKey().equals(this.registryKey)) return;
            this.entries.forEach((ro, supplier) -> {
                ((RegistryObject<T>) ro).value = supplier.get();
                Registry.entries(this.registryKey).put(ro.getId(), ro.get());
            });
        });
    }
}
