// Stand-in for Minecraft's DataComponentType; it is its own builder here.
package net.minecraft.core.component;

import com.mojang.serialization.Codec;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;

public final class DataComponentType<T> {
    public Codec<T> codec;
    public StreamCodec<? super RegistryFriendlyByteBuf, T> streamCodec;
    public boolean ignoreSwapAnimation;

    public static <T> DataComponentType<T> builder() { return new DataComponentType<>(); }
    public DataComponentType<T> persistent(Codec<T> codec) { this.codec = codec; return this; }
    public DataComponentType<T> networkSynchronized(StreamCodec<? super RegistryFriendlyByteBuf, T> codec) { this.streamCodec = codec; return this; }
    public DataComponentType<T> ignoreSwapAnimation() { this.ignoreSwapAnimation = true; return this; }
    /**
     * Unchecked here; Minecraft derives a missing stream codec from the persistent codec.
     */
    public DataComponentType<T> build() { return this; }
}
