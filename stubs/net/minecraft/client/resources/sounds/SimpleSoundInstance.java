// Stand-in for Minecraft's SimpleSoundInstance (the game is not rebuilt): a sound with its settings.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;

public class SimpleSoundInstance implements SoundInstance {
    private final ResourceLocation location;
    private final float volume;
    private final boolean looping;

    /**
     * Only location, volume and looping are kept; the game's class also keeps source, pitch,
     * delay, attenuation, position and relativity.
     */
    public SimpleSoundInstance(ResourceLocation location, SoundSource source, float volume, float pitch, RandomSource random,
                               boolean looping, int delay, SoundInstance.Attenuation attenuation, double x, double y, double z,
                               boolean relative) {
        this.location = location;
        this.volume = volume;
        this.looping = looping;
    }

    public static SimpleSoundInstance m_119745_(SoundEvent sound) {
        return new SimpleSoundInstance(sound.m_11660_(), SoundSource.MUSIC, 1.0F, 1.0F, RandomSource.m_216327_(), false, 0,
                SoundInstance.Attenuation.NONE, 0.0D, 0.0D, 0.0D, true);
    }

    @Override
    public ResourceLocation m_7904_() {
        return location;
    }

    @Override
    public float m_7769_() {
        return volume;
    }

    @Override
    public boolean m_7775_() {
        return looping;
    }
}
