// Stand-in for Minecraft's ByteBufCodecs.
package net.minecraft.network.codec;

import java.util.List;

import net.minecraft.network.RegistryFriendlyByteBuf;

public interface ByteBufCodecs {
    /**
     * Empty, unlike the game's varint codecs.
     */
    StreamCodec<RegistryFriendlyByteBuf, Integer> VAR_INT = new StreamCodec<>() {};
    StreamCodec<RegistryFriendlyByteBuf, Long> VAR_LONG = new StreamCodec<>() {};

    static <B, V> StreamCodec.CodecOperation<B, V, List<V>> list() {
        return codec -> new StreamCodec<>() {};
    }
}
