// Stand-in for Forge's RegistryObject.
package net.minecraftforge.registries;

import java.util.function.Supplier;

import net.minecraft.resources.Identifier;

public final class RegistryObject<T> implements Supplier<T> {
    private final Identifier id;
    T value;

    RegistryObject(Identifier id) { this.id = id; }

    public Identifier getId() { return this.id; }

    @Override
    public T get() {
        if (this.value == null) throw new NullPointerException("Registry Object not present: " + this.id);
        return this.value;
    }
}
