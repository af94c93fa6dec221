// Stand-in for Minecraft's SoundManager (the game is not rebuilt): holds the sounds playing until they
// are stopped.
package net.minecraft.client.sounds;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.client.resources.sounds.SoundInstance;

public class SoundManager {
    /** The sounds playing now; the host ends a track by removing it, as the sound engine does. */
    public final Set<SoundInstance> playing = ConcurrentHashMap.newKeySet();

    public void m_120367_(SoundInstance sound) {
        playing.add(sound);
    }

    public void m_120399_(SoundInstance sound) {
        playing.remove(sound);
    }

    public boolean m_120403_(SoundInstance sound) {
        return playing.contains(sound);
    }
}
