// Stand-in for Forge's ForgeRegistries (Forge is not served by a registry): the game registries,
// holding a few vanilla entries from the start, as the game's bootstrap fills them.
package net.minecraftforge.registries;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Material;

/**
 * In this stub the registries hold just a few entries, and air is a plain Block and Item, unlike
 * Forge, whose registries hold every vanilla entry, with AirBlock and AirItem for air.
 */
public class ForgeRegistries {
    public static final ForgeRegistry<Block> BLOCKS = new ForgeRegistry<>("air");
    public static final ForgeRegistry<Item> ITEMS = new ForgeRegistry<>("air");
    public static final ForgeRegistry<MobEffect> MOB_EFFECTS = new ForgeRegistry<>(null);
    public static final ForgeRegistry<SoundEvent> SOUND_EVENTS = new ForgeRegistry<>(null);

    static {
        ITEMS.register(new ResourceLocation("air"), new Item(new Item.Properties()));
        ITEMS.register(new ResourceLocation("apple"), new Item(new Item.Properties()));
        for (String name : List.of("air", "stone", "dirt")) {
            Block block = BLOCKS.register(new ResourceLocation(name), new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_)));
            if (!name.equals("air")) {
                ITEMS.register(new ResourceLocation(name), new BlockItem(block, new Item.Properties()));
            }
        }
        for (String name : List.of("speed", "slowness", "regeneration", "night_vision")) {
            MOB_EFFECTS.register(new ResourceLocation(name), new MobEffect());
        }
        for (String name : List.of("music.menu", "music.game", "music.creative", "music.end")) {
            SOUND_EVENTS.register(new ResourceLocation(name), new SoundEvent(new ResourceLocation(name)));
        }
    }
}
