/*
 * Builds a client player with health, food, two effects and two stacks, then installs it as the
 * client's local player. It expects PlayerInfoProvider.getPlayerInfo and parallaxlib.getPlayerInfo
 * to return the same map. With no local player, both should give the placeholders.
 */
package me.parallax;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

class PlayerInfoTest {
    @Test
    void describesTheLocalPlayerOrPlaceholders() {
        LocalPlayer player = new LocalPlayer("Alex");
        player.m_21153_(17.5F);
        player.m_36324_().m_38705_(9);
        player.m_7292_(new MobEffectInstance(ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation("speed")), 1190, 0, false, true));
        player.m_7292_(new MobEffectInstance(ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation("regeneration")), 1850, 2, false, true));
        player.m_150109_().m_6836_(3, new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("stone")), 4));
        player.m_150109_().m_6836_(40, new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("apple"))));
        // Minecraft is a static singleton, so this field is shared across tests; it is set back to
        // null below.
        Minecraft.m_91087_().f_91074_ = player;
        // The times are the tick counts divided by twenty and rounded down: 1190 gives 59s, and
        // 1850 gives 92s, written 1m 32s. Each level is the amplifier plus one. Every entry, the
        // last included, ends with a comma and a space.
        Map<String, Object> expected = Map.of("name", "Alex", "health", 17.5F, "food", 9,
                "effects", "effect.minecraft.speed (Level 1, Time Left: 59s), effect.minecraft.regeneration (Level 3, Time Left: 1m 32s), ",
                "inventory", "Slot 3: 4x block.minecraft.stone, Slot 40: 1x item.minecraft.apple, ");
        assertEquals(expected, PlayerInfoProvider.getPlayerInfo());
        assertEquals(expected, parallaxlib.getPlayerInfo());

        Minecraft.m_91087_().f_91074_ = null;
        // health and food are the Integer 0 here, and Map.equals would not match a Float 0.0.
        Map<String, Object> placeholders = Map.of("name", "Unknown Player", "health", 0, "food", 0, "effects", "None", "inventory", "Empty");
        assertEquals(placeholders, PlayerInfoProvider.getPlayerInfo());
        assertEquals(placeholders, parallaxlib.getPlayerInfo());
    }
}
