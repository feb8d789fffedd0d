// Stand-in for Minecraft's Ingredient.
package net.minecraft.world.item.crafting;

import java.util.List;
import java.util.function.Predicate;

import com.google.gson.JsonElement;
import com.mojang.serialization.Codec;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public record Ingredient(List<Item> items) implements Predicate<ItemStack> {
    public static final Codec<Ingredient> CODEC = json ->
            new Ingredient((json.isJsonArray() ? json.getAsJsonArray().asList() : List.of(json)).stream().map(Ingredient::item).toList());
    public static final StreamCodec<RegistryFriendlyByteBuf, Ingredient> CONTENTS_STREAM_CODEC = new StreamCodec<>() { };

    /** The registered item an id names; an unknown id fails. */
    public static Item item(JsonElement id) {
        Item item = ForgeRegistries.ITEMS.getValue(Identifier.parse(id.getAsString()));
        if (item == null) throw new IllegalArgumentException("Unknown item " + id);
        return item;
    }

    @Override
    public boolean test(ItemStack stack) { return this.items.contains(stack.getItem()); }
}
