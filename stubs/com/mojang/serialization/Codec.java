// Stand-in for DataFixerUpper's Codec.
package com.mojang.serialization;

import java.util.List;

import com.google.gson.JsonElement;

public interface Codec<A> {
    Codec<Long> LONG = JsonElement::getAsLong;

    /**
     * Reads JSON and throws; the library returns a DataResult.
     */
    A parse(JsonElement json);

    static Codec<Integer> intRange(int min, int max) {
        return json -> {
            if (json.getAsInt() < min || json.getAsInt() > max) throw new IllegalArgumentException(json + " is outside " + min + ".." + max);
            return json.getAsInt();
        };
    }

    default Codec<List<A>> listOf() { return json -> json.getAsJsonArray().asList().stream().map(this::parse).toList(); }

    default MapCodec<A> fieldOf(String name) {
        return json -> {
            if (!json.has(name)) throw new IllegalArgumentException("No key " + name);
            return parse(json.get(name));
        };
    }
}
