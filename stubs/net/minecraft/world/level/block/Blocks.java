// Stand-in for Minecraft's Blocks (the game is not rebuilt): the vanilla blocks that the code names.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
    public static final Block f_50493_ = ForgeRegistries.BLOCKS.getValue(new ResourceLocation("dirt"));
}
