/*
 * Drives the music handler against the client's sound manager and reads its playing set directly
 * to see which sounds are live. Queued tracks start one at a time. The next one begins only on a
 * client tick after the current one has left the set, and the test clears the set itself as if the
 * track had ended. The second test covers looping and volume, duplicate and unknown play calls,
 * stopping one sound or all, replaying a sound whose instance was dropped, and a fade-out. The
 * stopAll after each test keeps sounds from leaking into the next one.
 */
package me.parallax;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class MusicHandlerTest {
    /**
     * Minecraft is a static singleton, so every test sees this same set.
     */
    private final Set<SoundInstance> playing = Minecraft.m_91087_().m_91106_().playing;

    private List<String> playingIds() {
        // Sorted so that assertions do not depend on the set's iteration order.
        return playing.stream().map(sound -> sound.m_7904_().toString()).sorted().toList();
    }

    private static void tick() {
        // Posts a client tick event directly rather than waiting for the client thread's scheduled
        // ticks.
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent());
    }

    @BeforeAll
    static void startServer() {
        assertNotNull(TestServer.SERVER);
    }

    @AfterEach
    void stopAll() {
        MusicHandler.stopAll();
    }

    @Test
    void queuedTracksPlayOneAfterAnother() {
        MusicHandler.queue("minecraft:music.menu", "minecraft:music.game", "minecraft:music.creative");
        assertEquals(List.of("minecraft:music.menu"), playingIds());
        // A tick while the first track is still in the playing set must not advance the queue.
        tick();
        assertEquals(List.of("minecraft:music.menu"), playingIds());

        playing.clear();
        tick();
        assertEquals(List.of("minecraft:music.game"), playingIds());
        assertEquals("minecraft:music.game", MusicHandler.getCurrentPlaying());

        // Stopping the current track also drops the rest of the queue: after the next tick,
        // music.creative does not start.
        MusicHandler.stop("minecraft:music.game");
        tick();
        assertEquals(List.of(), playingIds());
    }

    @Test
    void playStopAndVolumeCallsDoWhatTheySay() throws Exception {
        MusicHandler.play("minecraft:music.menu", true, 1.0f);
        MusicHandler.play("minecraft:music.menu");
        MusicHandler.play("minecraft:no_such_music");
        MusicHandler.setVolume("minecraft:music.menu", 0.4f);
        // The repeated play and the unknown name add nothing, so exactly one instance remains, and
        // it carries the 0.4 set after it started.
        SoundInstance menu = playing.iterator().next();
        assertEquals(1, playing.size());
        assertEquals(0.4f, menu.m_7769_());
        assertTrue(menu.m_7775_());

        MusicHandler.play("minecraft:music.game");
        assertEquals("minecraft:music.game", MusicHandler.getCurrentPlaying());
        MusicHandler.stop("minecraft:music.game");
        assertNull(MusicHandler.getCurrentPlaying());
        assertEquals(List.of("minecraft:music.menu"), playingIds());
        MusicHandler.stopAll();
        assertEquals(List.of(), playingIds());

        MusicHandler.play("minecraft:music.end");
        // Clearing the set removes the instance without the handler knowing; the second play is
        // expected to start it again rather than treat it as still playing.
        playing.clear();
        MusicHandler.play("minecraft:music.end");
        assertEquals(List.of("minecraft:music.end"), playingIds());
        MusicHandler.fadeOut("minecraft:music.end", 0.2f);
        // The one-second sleep is expected to outlast a fade of 0.2.
        Thread.sleep(1000);
        assertEquals(List.of(), playingIds());
    }
}
