// Stand-in of the host game (Minecraft): only what Savorwise and the example host call.
package net.minecraft.locale;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

/** en_us strings read from every assets/NAMESPACE/lang/en_us.json of the loaded mods and the game. */
public final class Language {
    private static final Language INSTANCE = new Language();
    /** Namespaces whose lang files are read: the game's, then each loaded mod id. */
    public static final java.util.List<String> NAMESPACES = new java.util.ArrayList<>(java.util.List.of("minecraft"));
    private Map<String, String> strings;

    public static Language getInstance() { return INSTANCE; }

    public String getOrDefault(String key) {
        if (strings == null) {
            strings = new HashMap<>();
            for (String ns : NAMESPACES) {
                try {
                    Enumeration<URL> files = Language.class.getClassLoader().getResources("assets/" + ns + "/lang/en_us.json");
                    while (files.hasMoreElements()) {
                        try (Reader r = new InputStreamReader(files.nextElement().openStream(), StandardCharsets.UTF_8)) {
                            strings.putAll(new Gson().<Map<String, String>>fromJson(r, new TypeToken<Map<String, String>>() {}.getType()));
                        }
                    }
                } catch (java.io.IOException e) {
                    throw new java.io.UncheckedIOException(e);
                }
            }
        }
        return strings.getOrDefault(key, key);
    }
}
