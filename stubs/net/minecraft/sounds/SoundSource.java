// Stand-in for Minecraft's SoundSource (the game is not rebuilt): the volume channel of a sound.
package net.minecraft.sounds;

public enum SoundSource {
    MASTER, MUSIC
}
