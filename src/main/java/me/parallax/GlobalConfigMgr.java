/*
 * Keeps one JSON object per mod id in memory, mirrored to a pretty-printed <id>.json under
 * config/parallaxlib relative to the working directory. loadConfig must run first, as saveConfig
 * and set skip unknown ids. set edits the shared object and scheduleSave delays the write on one
 * background thread, so a burst of changes ends in one write. getConfig returns the stored object
 * itself.
 */
package me.parallax;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class GlobalConfigMgr {
    private static final Logger LOGGER = LogManager.getLogger("ParallaxLib-GlobalConfigMgr");
    private static final Gson gson = new GsonBuilder().setPrettyPrinting().create();
    /**
     * Concurrent maps, since saves run on the scheduler thread while loads and sets run on the
     * caller's thread.
     */
    private static final ConcurrentHashMap<String, JsonObject> configs = new ConcurrentHashMap<>();
    private static final Path configDir = Paths.get("config/parallaxlib");
    /**
     * Its one worker thread comes from the default factory and is not a daemon, so it stays alive
     * until shutdown is called.
     */
    private static final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    private static final ConcurrentHashMap<String, ScheduledFuture<?>> saveTasks = new ConcurrentHashMap<>();

    /**
     * Load the config for a mod (creates a blank one if missing).
     */
    public static void loadConfig(String modid) {
        try {
            Files.createDirectories(configDir);
            Path configFile = configDir.resolve(modid + ".json");

            if (Files.exists(configFile)) {
                try (Reader reader = Files.newBufferedReader(configFile, StandardCharsets.UTF_8)) {
                    // Gson yields null for an empty file, which is kept as a blank object;
                    // malformed JSON throws an unchecked exception that is not an IOException and
                    // so leaves the method.
                    JsonObject obj = gson.fromJson(reader, JsonObject.class);
                    // A reload replaces the entry, dropping unsaved changes and detaching any
                    // object returned earlier by getConfig.
                    configs.put(modid, obj != null ? obj : new JsonObject());
                    LOGGER.info("Loaded config for mod '{}'", modid);
                }
            } else {
                configs.put(modid, new JsonObject());
                LOGGER.info("No existing config found for '{}', created empty config", modid);
            }
        } catch (IOException e) {
            LOGGER.error("Failed to load config for mod '{}'", modid, e);
        }
    }

    /**
     * Save the config for a mod immediately.
     */
    public static void saveConfig(String modid) {
        JsonObject config = configs.get(modid);
        if (config == null) return;

        try {
            Path configFile = configDir.resolve(modid + ".json");
            try (Writer writer = Files.newBufferedWriter(configFile, StandardCharsets.UTF_8)) {
                gson.toJson(config, writer);
                LOGGER.info("Saved config for mod '{}'", modid);
            }
        } catch (IOException e) {
            LOGGER.error("Failed to save config for mod '{}'", modid, e);
        }
    }

    /**
     * Get the in-memory config for a mod (null if it was never loaded).
     */
    public static JsonObject getConfig(String modid) {
        return configs.get(modid);
    }

    /**
     * Set a value in a mod's config and save it 1 second after the latest change.
     */
    public static void set(String modid, String key, JsonElement value) {
        JsonObject config = configs.get(modid);
        // As in saveConfig, mods never loaded are skipped.
        if (config == null) return;

        config.add(key, value);
        scheduleSave(modid);
    }

    /**
     * Save config automatically after 1 second delay.
     */
    private static void scheduleSave(String modid) {
        ScheduledFuture<?> prev = saveTasks.get(modid);
        if (prev != null && !prev.isDone()) {
            // A set at 0.0 s schedules a write for 1.0 s; one at 0.4 s cancels it and schedules
            // 1.4 s, giving one write for both. cancel(false) lets a save already running finish.
            prev.cancel(false);
        }
        ScheduledFuture<?> task = scheduler.schedule(() -> saveConfig(modid), 1, TimeUnit.SECONDS);
        saveTasks.put(modid, task);
    }

    public static void shutdown() {
        // Saves already scheduled still run under the executor's default policy; scheduling a save
        // after this is rejected with RejectedExecutionException.
        scheduler.shutdown();
        LOGGER.info("GlobalConfigMgr scheduler shutdown");
    }
}
