// Stand-in for DataFixerUpper's Codec.
package com.mojang.serialization;

import java.util.List;

import com.google.gson.JsonElement;

@FunctionalInterface
public interface Codec<A> {
    Codec<Long> LONG = JsonElement::getAsLong;

    A parse(JsonElement json);

    static Codec<Integer> intRange(int min, int max) {
        return json -> {
            int value = json.getAsInt();
            if (value < min || value > max) {
                throw new IllegalArgumentException("Value " + value + " outside of range [" + min + ":" + max + "]");
            }
            return value;
        };
    }

    default Codec<List<A>> listOf() {
        return json -> json.getAsJsonArray().asList().stream().map(this::parse).toList();
    }

    default MapCodec<A> fieldOf(String name) {
        return json -> {
            if (!json.has(name)) throw new IllegalArgumentException("No key " + name);
            return parse(json.get(name));
        };
    }
}
