/*
 * Checks the config manager's round trip through config/parallaxlib/<mod>.json. Loading with no
 * file gives an empty object and creates the folder. Set calls made close together are written in
 * one save after a delay, not each at once. Loading again swaps in a new object equal to the saved
 * file. The second test expects a mod that was never loaded to keep no config and write no file,
 * even after set and saveConfig, and an empty file to load as an empty object.
 */
package me.parallax;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

class GlobalConfigMgrTest {
    @Test
    void quickChangesAreSavedOnceAndLoadBack() throws Exception {
        Path file = Path.of("config/parallaxlib/configtest.json");
        // Deleting first makes the load start with no file, whatever an earlier run left behind.
        Files.deleteIfExists(file);
        GlobalConfigMgr.loadConfig("configtest");
        assertEquals(new JsonObject(), GlobalConfigMgr.getConfig("configtest"));
        assertTrue(Files.isDirectory(file.getParent()));

        GlobalConfigMgr.set("configtest", "volume", new JsonPrimitive(0.5));
        Thread.sleep(500);
        GlobalConfigMgr.set("configtest", "name", new JsonPrimitive("Steve"));
        Thread.sleep(600);
        // At 1.1 s after the first set and 0.6 s after the second, nothing is written yet; 0.9 s
        // later the file holds both values.
        assertFalse(Files.exists(file));
        Thread.sleep(900);
        JsonObject saved = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
        assertEquals(0.5, saved.get("volume").getAsDouble());
        assertEquals("Steve", saved.get("name").getAsString());

        JsonObject before = GlobalConfigMgr.getConfig("configtest");
        GlobalConfigMgr.loadConfig("configtest");
        // loadConfig replaces the object rather than refilling it, so references taken before the
        // reload go stale.
        assertNotSame(before, GlobalConfigMgr.getConfig("configtest"));
        assertEquals(saved, GlobalConfigMgr.getConfig("configtest"));
    }

    @Test
    void unloadedModsWriteNothingAndEmptyFilesLoadEmpty() throws Exception {
        GlobalConfigMgr.set("neverloaded", "key", new JsonPrimitive(1));
        GlobalConfigMgr.saveConfig("neverloaded");
        assertNull(GlobalConfigMgr.getConfig("neverloaded"));
        assertFalse(Files.exists(Path.of("config/parallaxlib/neverloaded.json")));

        Path empty = Path.of("config/parallaxlib/emptytest.json");
        Files.createDirectories(empty.getParent());
        Files.writeString(empty, "");
        GlobalConfigMgr.loadConfig("emptytest");
        assertEquals(new JsonObject(), GlobalConfigMgr.getConfig("emptytest"));
    }
}
