// Stand-in for Minecraft's CreativeModeTab (the game is not rebuilt): a tab of the creative inventory.
package net.minecraft.world.item;

public class CreativeModeTab {
    public static final CreativeModeTab f_40749_ = new CreativeModeTab();
}
