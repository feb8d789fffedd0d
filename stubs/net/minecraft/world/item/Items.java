// Stand-in for Minecraft's Items.
package net.minecraft.world.item;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public final class Items {
    public static final Item AIR = vanilla("air"), IRON_INGOT = vanilla("iron_ingot");

    private static Item vanilla(String id) {
        return new Item(new Item.Properties().setId(new ResourceKey<>(Identifier.withDefaultNamespace("item"), Identifier.withDefaultNamespace(id))));
    }
}
