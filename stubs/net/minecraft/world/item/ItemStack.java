// Stand-in for Minecraft's ItemStack (the game is not rebuilt): a count of one item.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Count is final here; Minecraft's stack changes it through grow, shrink and setCount.
 */
public class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null, 0);
    private final Item item;
    private final int count;

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    private static Item air() {
        return ForgeRegistries.ITEMS.getValue(new ResourceLocation("air"));
    }

    public boolean m_41619_() {
        return item == null || item == air() || count <= 0;
    }

    public Item m_41720_() {
        return m_41619_() ? air() : item;
    }

    public int m_41613_() {
        return m_41619_() ? 0 : count;
    }
}
