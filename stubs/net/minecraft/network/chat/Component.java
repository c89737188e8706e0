package net.minecraft.network.chat;

import java.io.*;
import java.nio.charset.*;
import java.util.*;

import com.google.gson.*;

/**
 * Minecraft stand-in: a translatable message, read in English from the lang file of its key's
 * namespace (the key's second part), else the key.
 */
public record Component(String key, Object... args) {
    private static final Map<String, Map<?, ?>> LANGUAGES = new HashMap<>();

    public static Component m_237115_(String key) { return new Component(key); }
    public static Component m_237110_(String key, Object... args) { return new Component(key, args); }

    public String getString() {
        String[] parts = key.split("\\.");
        // Minecraft looks keys up in the lang files of all namespaces together, not just one.
        Object format = LANGUAGES.computeIfAbsent(parts.length > 1 ? parts[1] : "", Component::load).get(key);
        return format == null ? key : String.format((String) format, args);
    }

    private static Map<?, ?> load(String namespace) {
        InputStream in = Component.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json");
        return in == null ? Map.of() : new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Map.class);
    }
}
