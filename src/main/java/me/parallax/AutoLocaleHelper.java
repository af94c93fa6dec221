package me.parallax;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Holds one flat key-to-text map per language code, shared by every mod that loads through here,
 * so a later load of the same code replaces the earlier map whatever the mod.
 */
public class AutoLocaleHelper {
    private static final Logger LOGGER = LogManager.getLogger("ParallaxLib-AutoLocaleHelper");
    private static final Map<String, Map<String, String>> locales = new HashMap<>();
    private static String currentLang = "en_us";

    /**
     * Load a locale file for a mod.
     * @param modid The mod's ID (folder name in resources/assets/)
     * @param lang The language file (e.g., "en_us")
     */
    public static void loadLocale(String modid, String lang) {
        // For example, modid "foo" and lang "en_us" give "/assets/foo/lang/en_us.json" on the
        // classpath.
        String path = "/assets/" + modid + "/lang/" + lang + ".json";
        try (InputStream is = AutoLocaleHelper.class.getResourceAsStream(path)) {
            if (is == null) {
                LOGGER.warn("Locale file not found: {}", path);
                return;
            }
            JsonObject json = JsonParser.parseReader(new InputStreamReader(is, StandardCharsets.UTF_8)).getAsJsonObject();
            Map<String, String> translations = new HashMap<>();
            for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
                // A nested object value makes getAsString throw, and the catch below then leaves
                // any earlier map for this language untouched.
                translations.put(entry.getKey(), entry.getValue().getAsString());
            }
            locales.put(lang, translations);
            // Every successful load also switches to that language, so the last load decides what
            // translate uses.
            currentLang = lang;
            LOGGER.info("Loaded locale '{}' for mod '{}'", lang, modid);
        } catch (Exception e) {
            LOGGER.error("Failed to load locale file: {}", path, e);
        }
    }

    /**
     * Translate a key into the current language.
     * Supports indexed placeholders {0}, {1}, ...
     * @param key The translation key
     * @param args Optional arguments to fill into placeholders
     * @return Translated string
     */
    public static String translate(String key, String... args) {
        Map<String, String> translations = locales.get(currentLang);
        if (translations == null) return key;

        // Missing keys come back as the key itself, as does everything before any load.
        String text = translations.getOrDefault(key, key);

        // Placeholders are replaced in index order over the whole text; for example, "Hi {0}" with
        // "x" gives "Hi x".
        for (int i = 0; i < args.length; i++) {
            text = text.replace("{" + i + "}", args[i]);
        }
        return text;
    }

    /**
     * Switch the current active language.
     */
    public static void setCurrentLang(String lang) {
        // Only already loaded languages can be selected; otherwise the current one stays.
        if (locales.containsKey(lang)) {
            currentLang = lang;
            LOGGER.info("Current language set to '{}'", lang);
        } else {
            LOGGER.warn("Locale '{}' not loaded yet!", lang);
        }
    }

    public static String getCurrentLang() {
        return currentLang;
    }
}
