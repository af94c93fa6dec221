/*
 * Checks what loading the mod leaves behind: its setup log lines, the example block and its block
 * item both registered as parallaxlib:example_block, the item's m_40614_ giving that same block,
 * and the mod id listed by ModList.
 */
package me.parallax;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

class ModLoadTest {
    @Test
    void startRegistersTheExampleBlockAndRunsSetup() {
        // Reading TestServer.LOG initializes TestServer and so starts the server, which is why
        // this class needs no @BeforeAll.
        assertTrue(TestServer.LOG.contains("HELLO FROM COMMON SETUP"));
        assertTrue(TestServer.LOG.contains("DIRT BLOCK >> minecraft:dirt"));
        ResourceLocation id = new ResourceLocation("parallaxlib:example_block");
        Block block = ForgeRegistries.BLOCKS.getValue(id);
        assertEquals(id, ForgeRegistries.BLOCKS.getKey(block));
        assertSame(parallaxlib.EXAMPLE_BLOCK.get(), block);
        BlockItem item = (BlockItem) ForgeRegistries.ITEMS.getValue(id);
        assertEquals(id, ForgeRegistries.ITEMS.getKey(item));
        assertSame(block, item.m_40614_());
        assertTrue(ModList.get().isLoaded("parallaxlib"));
    }
}
