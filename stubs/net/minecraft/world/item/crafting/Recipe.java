// Stand-in for Minecraft's Recipe.
package net.minecraft.world.item.crafting;

import com.mojang.serialization.MapCodec;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;

public interface Recipe<T> {
    record CommonInfo(boolean showNotification) {
        public static final MapCodec<CommonInfo> MAP_CODEC = json ->
                new CommonInfo(!json.has("show_notification") || json.get("show_notification").getAsBoolean());
        public static final StreamCodec<RegistryFriendlyByteBuf, CommonInfo> STREAM_CODEC = new StreamCodec<>() { };
    }
}
