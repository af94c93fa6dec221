// Stand-in for Minecraft's SoundInstance (the game is not rebuilt): a sound to play.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.ResourceLocation;

public interface SoundInstance {
    ResourceLocation m_7904_();

    float m_7769_();

    boolean m_7775_();

    enum Attenuation {
        NONE, LINEAR
    }
}
