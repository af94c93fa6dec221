/*
 * Checks that loaded locale files translate a key with positional arguments, that a key with no
 * entry comes back as itself, and that switching to a language never loaded keeps the current one.
 * The second test expects the later nosuchmod and localetestnested loads to leave the en_us map
 * loaded before them in use.
 */
package me.parallax;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class AutoLocaleHelperTest {
    @Test
    void translatesInTheLoadedLanguages() {
        AutoLocaleHelper.loadLocale("localetest", "fr_fr");
        AutoLocaleHelper.loadLocale("localetest", "en_us");
        // en_us is current because it was loaded last.
        assertEquals("en_us", AutoLocaleHelper.getCurrentLang());
        assertEquals("Hello Steve, you have 3 items", AutoLocaleHelper.translate("greeting", "Steve", "3"));
        assertEquals("missing.key", AutoLocaleHelper.translate("missing.key"));

        AutoLocaleHelper.setCurrentLang("fr_fr");
        assertEquals("fr_fr", AutoLocaleHelper.getCurrentLang());
        assertEquals("Bonjour Alex, vous avez 2 objets", AutoLocaleHelper.translate("greeting", "Alex", "2"));
        AutoLocaleHelper.setCurrentLang("de_de");
        assertEquals("fr_fr", AutoLocaleHelper.getCurrentLang());
    }

    @Test
    void badFilesLeaveTheEarlierMapInUse() {
        AutoLocaleHelper.loadLocale("localetest", "en_us");
        AutoLocaleHelper.loadLocale("nosuchmod", "en_us");
        AutoLocaleHelper.loadLocale("localetestnested", "en_us");
        assertEquals("Hello Steve, you have 3 items", AutoLocaleHelper.translate("greeting", "Steve", "3"));
    }
}
