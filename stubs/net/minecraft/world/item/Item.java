// Stand-in for Minecraft's Item (the game is not rebuilt): a registered kind of item.
package net.minecraft.world.item;

import net.minecraftforge.registries.ForgeRegistries;

public class Item {
    public Item(Item.Properties properties) {
    }

    public String m_5524_() {
        return "item." + ForgeRegistries.ITEMS.getKey(this).toString().replace(':', '.');
    }

    /** Nothing here reads an item's properties. */
    public static class Properties {
        public Item.Properties m_41491_(CreativeModeTab tab) {
            return this;
        }
    }
}
