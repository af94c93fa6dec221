package me.parallax;

import com.google.common.collect.Queues;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Tracks sounds by the id string they were started with, one instance per id at a time.
 */
@Mod.EventBusSubscriber(Dist.CLIENT)
public class MusicHandler {
    private static final Minecraft mc = Minecraft.m_91087_();
    private static final Map<String, SimpleSoundInstance> activeTracks = new HashMap<>();
    private static final Queue<String> musicQueue = Queues.newArrayDeque();
    private static String nowPlaying = null;

    public static void play(String namespacedId) {
        play(namespacedId, false, 1.0f);
    }

    public static void play(String namespacedId, boolean loop) {
        play(namespacedId, loop, 1.0f);
    }

    public static void play(String namespacedId, boolean loop, float volume) {
        // A repeat play of a running id is ignored even with other loop or volume values, which is
        // why setVolume stops first; an id whose sound has ended plays again.
        if (activeTracks.containsKey(namespacedId) && mc.m_91106_().m_120403_(activeTracks.get(namespacedId))) return;

        ResourceLocation loc = ResourceLocation.m_135820_(namespacedId);
        if (loc == null) return;

        SoundEvent soundEvent = ForgeRegistries.SOUND_EVENTS.getValue(loc);
        if (soundEvent == null) return;

        SimpleSoundInstance sound;
        // Only non-looping full-volume playback takes the short factory; anything else builds an
        // instance on the MUSIC source with attenuation NONE.
        if (!loop && volume == 1.0f) {
            sound = SimpleSoundInstance.m_119745_(soundEvent);
        } else {
            sound = new SimpleSoundInstance(loc, SoundSource.MUSIC, volume, 1.0f, RandomSource.m_216327_(), loop, 0, SoundInstance.Attenuation.NONE, 0, 0, 0, true);
        }

        mc.m_91106_().m_120367_(sound);
        activeTracks.put(namespacedId, sound);
        // nowPlaying is the last id started, not necessarily the only one playing.
        nowPlaying = namespacedId;
    }

    public static void stop(String id) {
        SimpleSoundInstance sound = activeTracks.remove(id);
        if (sound != null) {
            mc.m_91106_().m_120399_(sound);
            // Stopping a different id leaves nowPlaying as it was.
            if (id.equals(nowPlaying)) nowPlaying = null;
        }
    }

    public static void stopAll() {
        for (SimpleSoundInstance sound : activeTracks.values()) {
            mc.m_91106_().m_120399_(sound);
        }
        activeTracks.clear();
        nowPlaying = null;
    }

    public static void setVolume(String id, float volume) {
        SimpleSoundInstance sound = activeTracks.get(id);
        if (sound != null) {
            // Stop and replay with new volume
            boolean wasLooping = sound.m_7775_();
            // The old instance is replaced by a new one, so the track starts over at the new
            // volume.
            stop(id);
            play(id, wasLooping, volume);
        }
    }

    public static String getCurrentPlaying() {
        return nowPlaying;
    }

    public static void queue(String... ids) {
        // A new queue replaces the old one; its head is started here, and onClientTick starts each
        // next id once the one before has ended.
        musicQueue.clear();
        Collections.addAll(musicQueue, ids);
        playNextInQueue();
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // A track that ended by itself is no longer active; one stopped by stop or stopAll has
        // cleared nowPlaying and does not advance the queue.
        if (!musicQueue.isEmpty() && nowPlaying != null && !mc.m_91106_().m_120403_(activeTracks.get(nowPlaying))) {
            stop(nowPlaying);
            playNextInQueue();
        }
    }

    private static void playNextInQueue() {
        if (musicQueue.isEmpty()) return;
        String next = musicQueue.poll();
        play(next, false);
    }

    public static void fadeIn(String id, boolean loop, float seconds) {
        // The fade thread only waits; each change is handed to the client thread, which owns
        // activeTracks and the sound manager.
        new Thread(() -> {
            // Starting at volume 0 puts the id in activeTracks so setVolume has something to act
            // on.
            mc.execute(() -> play(id, loop, 0f));
            float step = 0.05f;
            // A step of 0.05 gives 20 steps; for example, 2 seconds gives 100 ms between steps.
            int totalSteps = (int) (1.0f / step);
            long sleepMillis = (long) (seconds * 1000 / totalSteps);

            for (int i = 0; i <= totalSteps; i++) {
                float v = i * step;
                mc.execute(() -> setVolume(id, v));
                try { Thread.sleep(sleepMillis); } catch (InterruptedException ignored) {}
            }
        }).start();
    }

    public static void fadeOut(String id, float seconds) {
        new Thread(() -> {
            float step = 0.05f;
            int totalSteps = (int) (1.0f / step);
            long sleepMillis = (long) (seconds * 1000 / totalSteps);

            // If the id is not playing, every setVolume and the final stop do nothing.
            for (float v = 1.0f; v >= 0.0f; v -= step) {
                float volume = v;
                mc.execute(() -> setVolume(id, volume));
                try { Thread.sleep(sleepMillis); } catch (InterruptedException ignored) {}
            }
            mc.execute(() -> stop(id));
        }).start();
    }
}
