// Stand-in for Minecraft's Block (the game is not rebuilt): a registered kind of block.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.ForgeRegistries;

public class Block extends BlockBehaviour {
    public Block(BlockBehaviour.Properties properties) {
        super(properties);
    }

    public String m_7705_() {
        return "block." + ForgeRegistries.BLOCKS.getKey(this).toString().replace(':', '.');
    }
}
