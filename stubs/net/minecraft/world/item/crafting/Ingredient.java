// Stand-in for Minecraft's Ingredient.
package net.minecraft.world.item.crafting;

import java.util.List;
import java.util.function.Predicate;

import com.google.gson.JsonElement;
import com.mojang.serialization.Codec;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public record Ingredient(List<Item> items) implements Predicate<ItemStack> {
    /**
     * Tag references written with a leading # are not handled here, unlike Minecraft's Ingredient
     * codec, which accepts item tags.
     */
    public static final Codec<Ingredient> CODEC = json ->
            new Ingredient((json.isJsonArray() ? json.getAsJsonArray().asList() : List.of(json)).stream().map(Ingredient::item).toList());
    public static final StreamCodec<RegistryFriendlyByteBuf, Ingredient> CONTENTS_STREAM_CODEC = new StreamCodec<>() { };

    public static Item item(JsonElement id) {
        Item item = (Item) Registry.entries(Registries.ITEM).get(Identifier.parse(id.getAsString()));
        if (item == null) throw new IllegalArgumentException("Unknown item " + id);
        return item;
    }

    @Override
    public boolean test(ItemStack stack) { return this.items.contains(stack.getItem()); }
}
