package me.parallax;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.registries.ForgeRegistries;

public class PotionHandler {

    // A map to store effect names and their corresponding mob effects
    private static final Map<String, MobEffect> EFFECT_REGISTRY = new HashMap<>();

    static {
        // Populate the map with effect names and effects
        for (MobEffect effect : ForgeRegistries.MOB_EFFECTS) {
            // Runs once, when the class is first used, so only effects registered by then can be
            // found.
            ResourceLocation effectRegistryName = ForgeRegistries.MOB_EFFECTS.getKey(effect);
            if (effectRegistryName != null) {
                // Keys come from m_135815_() alone, lowercased. When two effects give the same
                // key, only the one seen last is kept.
                EFFECT_REGISTRY.put(effectRegistryName.m_135815_().toLowerCase(), effect);
            }
        }
    }

    /**
     * Retrieve a effect by name.
     *
     * @param effectName The name of the effect (case-insensitive).
     * @return The corresponding MobEffect object, or null if not found.
     */
    public static MobEffect getEffect(String effectName) {
        // A null effectName throws NullPointerException here. The input is lowercased, so "Speed"
        // and "SPEED" match the same key.
        return EFFECT_REGISTRY.get(effectName.toLowerCase());
    }

    /**
     * Apply a effect to a living entity (e.g., zombie, player).
     *
     * @param entity     The target entity.
     * @param effectName The name of the effect.
     * @param duration   The duration of the effects in ticks (20 ticks = 1 second).
     * @param amplifier  The effect's level (0 = level I, 1 = level II, etc.).
     * @param showParticles Whether to show particles for the effect.
     * @param isAmbient  Whether the effect is ambient.
     */
    public static void applyEffect(LivingEntity entity, String effectName, int duration, int amplifier, boolean showParticles, boolean isAmbient) {
        // Get the MobEffect from the name
        MobEffect effect = getEffect(effectName);
        if (effect != null) {
            // The constructor takes isAmbient before showParticles, the reverse of this method's
            // parameter order.
            MobEffectInstance instance = new MobEffectInstance(effect, duration, amplifier, isAmbient, showParticles);

            entity.m_7292_(instance);
        } else {
            // An unknown name is only reported to stderr; nothing is applied and nothing is
            // thrown.
            System.err.println("[PotionHandler] Unknown effect name: " + effectName);
        }
    }

    /**
     * Apply a list of effects to an entity.
     *
     * @param entity  The target entity.
     * @param effects A list of MobEffectInstance objects to apply.
     */
    public static void applyEffects(LivingEntity entity, List<MobEffectInstance> effects) {
        // Effects are applied in list order, and an empty list does nothing.
        for (MobEffectInstance effect : effects) {
            entity.m_7292_(effect);
        }
    }
}
