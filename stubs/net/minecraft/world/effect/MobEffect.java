// Stand-in for Minecraft's MobEffect (the game is not rebuilt): a registered kind of effect.
package net.minecraft.world.effect;

import net.minecraftforge.registries.ForgeRegistries;

public class MobEffect {
    public String m_19481_() {
        return "effect." + ForgeRegistries.MOB_EFFECTS.getKey(this).toString().replace(':', '.');
    }
}
