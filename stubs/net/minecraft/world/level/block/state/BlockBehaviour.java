// Stand-in for Minecraft's BlockBehaviour (the game is not rebuilt): a block's properties.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.material.Material;

public abstract class BlockBehaviour {
    protected final BlockBehaviour.Properties properties;

    protected BlockBehaviour(BlockBehaviour.Properties properties) {
        this.properties = properties;
    }

    public static class Properties {
        private final Material material;

        private Properties(Material material) {
            this.material = material;
        }

        public static BlockBehaviour.Properties m_60939_(Material material) {
            return new BlockBehaviour.Properties(material);
        }
    }
}
