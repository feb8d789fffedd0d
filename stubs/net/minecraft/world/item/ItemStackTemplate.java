// Stand-in for Minecraft's ItemStackTemplate.
package net.minecraft.world.item;

import com.mojang.serialization.Codec;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.crafting.Ingredient;

public record ItemStackTemplate(Item item, int count) {
    public static final Codec<ItemStackTemplate> CODEC = json -> new ItemStackTemplate(Ingredient.item(json.getAsJsonObject().get("id")),
            json.getAsJsonObject().has("count") ? json.getAsJsonObject().get("count").getAsInt() : 1);
    public static final StreamCodec<RegistryFriendlyByteBuf, ItemStackTemplate> STREAM_CODEC = new StreamCodec<>() { };

    public ItemStack create() { return new ItemStack(this.item, this.count); }
}
