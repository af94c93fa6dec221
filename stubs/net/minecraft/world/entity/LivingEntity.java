// Stand-in for Minecraft's Entity and LivingEntity (the game is not rebuilt): a named creature with a
// position, health and active effects.
package net.minecraft.world.entity;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.phys.Vec3;

public class LivingEntity {
    private final MinecraftServer server;
    private final Component name;
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    private volatile Vec3 position = new Vec3(0.0D, 64.0D, 0.0D);
    private volatile float health = 20.0F;
    public float f_19789_;

    public LivingEntity(MinecraftServer server, String name) {
        this.server = server;
        this.name = Component.m_237113_(name);
    }

    public Component m_7755_() {
        return name;
    }

    public MinecraftServer m_20194_() {
        return server;
    }

    public Vec3 m_20182_() {
        return position;
    }

    public double m_20185_() {
        return position.m_7096_();
    }

    public double m_20186_() {
        return position.m_7098_();
    }

    public double m_20189_() {
        return position.m_7094_();
    }

    public void m_6021_(double x, double y, double z) {
        position = new Vec3(x, y, z);
    }

    /** Fall distance, reset to nothing. */
    public void m_183634_() {
        f_19789_ = 0.0F;
    }

    public boolean m_6084_() {
        return !m_213877_() && health > 0.0F;
    }

    /** A server-side entity is removed once it has left the server's world. */
    public boolean m_213877_() {
        return server != null && !server.players.contains(this);
    }

    public float m_21223_() {
        return health;
    }

    public void m_21153_(float health) {
        this.health = health;
    }

    /** A new effect replaces an active one of the same kind. */
    public void m_7292_(MobEffectInstance effect) {
        effects.put(effect.m_19544_(), effect);
    }

    public Collection<MobEffectInstance> m_21220_() {
        return effects.values();
    }
}
