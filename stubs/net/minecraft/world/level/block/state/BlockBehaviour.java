// Stand-in for Minecraft's BlockBehaviour (the game is not rebuilt): a block's properties, which
// nothing here reads.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.material.Material;

public abstract class BlockBehaviour {
    protected BlockBehaviour(BlockBehaviour.Properties properties) {
    }

    public static class Properties {
        public static BlockBehaviour.Properties m_60939_(Material material) {
            return new BlockBehaviour.Properties();
        }
    }
}
