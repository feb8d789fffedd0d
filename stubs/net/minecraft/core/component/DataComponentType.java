// Stand-in for Minecraft's DataComponentType.
package net.minecraft.core.component;

import com.mojang.serialization.Codec;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;

public final class DataComponentType<T> {
    public Codec<T> codec;
    public StreamCodec<? super RegistryFriendlyByteBuf, T> streamCodec;
    public boolean ignoreSwapAnimation;

    public static <T> Builder<T> builder() { return new Builder<>(); }

    public static final class Builder<T> {
        private final DataComponentType<T> type = new DataComponentType<>();

        public Builder<T> persistent(Codec<T> codec) { this.type.codec = codec; return this; }
        public Builder<T> networkSynchronized(StreamCodec<? super RegistryFriendlyByteBuf, T> codec) { this.type.streamCodec = codec; return this; }
        public Builder<T> ignoreSwapAnimation() { this.type.ignoreSwapAnimation = true; return this; }
        public DataComponentType<T> build() { return this.type; }
    }
}
