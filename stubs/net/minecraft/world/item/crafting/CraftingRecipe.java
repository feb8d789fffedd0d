// Stand-in for Minecraft's CraftingRecipe.
package net.minecraft.world.item.crafting;

import com.mojang.serialization.MapCodec;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;

public interface CraftingRecipe extends Recipe<CraftingInput> {
    record CraftingBookInfo(String category, String group) {
        public static final MapCodec<CraftingBookInfo> MAP_CODEC = json -> new CraftingBookInfo(
                json.has("category") ? json.get("category").getAsString() : "misc", json.has("group") ? json.get("group").getAsString() : "");
        public static final StreamCodec<RegistryFriendlyByteBuf, CraftingBookInfo> STREAM_CODEC = new StreamCodec<>() { };
    }
}
