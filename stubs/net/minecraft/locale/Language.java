// Stand-in for Minecraft's Language.
package net.minecraft.locale;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.Gson;

public final class Language {
    private static final Language INSTANCE = new Language();
    private final Map<String, String> texts = new HashMap<>();

    public static Language getInstance() { return INSTANCE; }
    public String getOrDefault(String key) { return this.texts.getOrDefault(key, key); }

    public void load(String namespace) throws IOException {
        // Reads only classpath en_us.json, unlike the game's resource-manager language loading.
        var in = Language.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json");
        if (in == null) return;
        try (var reader = new InputStreamReader(in)) {
            this.texts.putAll(new Gson().fromJson(reader, Map.class));
        }
    }
}
