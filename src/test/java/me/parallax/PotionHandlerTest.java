/*
 * Checks that effects are found by name whatever the case, that applyEffect builds an effect from
 * the given numbers and flags, and what is left on the player after applyEffects and an unknown
 * name.
 */
package me.parallax;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

class PotionHandlerTest {
    @Test
    void appliesEffectsByName() {
        MobEffect speed = ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation("speed"));
        // Lookup ignores case: SpEeD finds the registered speed effect.
        assertSame(speed, PotionHandler.getEffect("SpEeD"));

        LocalPlayer player = new LocalPlayer("Drinker");
        PotionHandler.applyEffect(player, "Night_Vision", 200, 1, false, true);
        MobEffectInstance nightVision = player.m_21220_().iterator().next();
        assertSame(PotionHandler.getEffect("night_vision"), nightVision.m_19544_());
        assertEquals(200, nightVision.m_19557_());
        assertEquals(1, nightVision.m_19564_());
        assertTrue(nightVision.m_19571_());
        assertFalse(nightVision.m_19572_());

        // Of the two speed effects, the one with 300 and amplifier 2 is expected to be the one
        // left; the final list shows speed once, with 300.
        PotionHandler.applyEffects(player, List.of(new MobEffectInstance(speed, 100, 0, false, true),
                new MobEffectInstance(speed, 300, 2, false, true)));
        // An unknown name throws nothing and adds nothing to the list below.
        PotionHandler.applyEffect(player, "no_such_effect", 100, 0, true, false);
        assertEquals(List.of("effect.minecraft.night_vision 200", "effect.minecraft.speed 300"),
                player.m_21220_().stream().map(effect -> effect.m_19544_().m_19481_() + " " + effect.m_19557_()).toList());
    }
}
