/*
 * Checks the item-id helpers against the running server's registries. A stack or a bare name gives
 * its namespaced id, namespace and path, both for vanilla stone and for this mod's example block
 * item, and isModLoaded answers by mod id. The second test expects the string "null", not a null
 * reference, for a null stack, f_41583_, a null name and an empty name. An unknown name instead
 * gives minecraft:air.
 */
package me.parallax;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ItemIDGetTest {
    @BeforeAll
    static void startServer() {
        // Touching TestServer.SERVER runs its static start once, so the registries and the mod are
        // in place before any test here runs.
        assertNotNull(TestServer.SERVER);
    }

    @Test
    void namesVanillaAndModItems() {
        assertTrue(ItemIDGet.isModLoaded("parallaxlib"));
        assertFalse(ItemIDGet.isModLoaded("notamod"));
        ItemStack stone = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("stone")));
        assertEquals("minecraft:stone", ItemIDGet.getId(stone));
        assertEquals("minecraft", ItemIDGet.getNamespace(stone));
        assertEquals("stone", ItemIDGet.getPath(stone));
        ItemStack block = new ItemStack(parallaxlib.EXAMPLE_BLOCK_ITEM.get());
        assertEquals("parallaxlib:example_block", ItemIDGet.getId(block));
        assertEquals("parallaxlib", ItemIDGet.getNamespace(block));
        assertEquals("example_block", ItemIDGet.getPath(block));
        assertEquals("minecraft:stone", ItemIDGet.getId("stone"));
    }

    @Test
    void missingStacksAndNamesGiveNull() {
        assertEquals("null", ItemIDGet.getId((ItemStack) null));
        assertEquals("null", ItemIDGet.getId(ItemStack.f_41583_));
        assertEquals("null", ItemIDGet.getNamespace(null));
        assertEquals("null", ItemIDGet.getPath(ItemStack.f_41583_));
        assertEquals("null", ItemIDGet.getId((String) null));
        assertEquals("null", ItemIDGet.getId(""));
        assertEquals("minecraft:air", ItemIDGet.getId("no_such_item"));
    }
}
