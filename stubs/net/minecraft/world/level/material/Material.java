// Stand-in for Minecraft's Material (the game is not rebuilt): what a block is made of.
package net.minecraft.world.level.material;

public class Material {
    public static final Material f_76278_ = new Material();
}
