/*
 * Snapshots the local client player into a new map under the keys name, health, food, effects and
 * inventory, with effects and inventory flattened into display text; when f_91074_ is null every
 * key gets a placeholder instead.
 */
package me.parallax;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;

public class PlayerInfoProvider {

    public static Map<String, Object> getPlayerInfo() {
        Map<String, Object> playerInfo = new HashMap<>();
        Minecraft minecraft = Minecraft.m_91087_();

        if (minecraft.f_91074_ != null) {
            playerInfo.put("name", minecraft.f_91074_.m_7755_().getString());
            playerInfo.put("health", minecraft.f_91074_.m_21223_());
            playerInfo.put("food", minecraft.f_91074_.m_36324_().m_38702_());

            // Active effects
            StringBuilder effects = new StringBuilder();
            for (MobEffectInstance effect : minecraft.f_91074_.m_21220_()) {
                // Divided by 20 and truncated: 1500 gives 75 seconds, shown as "1m 15s", while 900
                // gives 45, shown as "45s".
                int durationSeconds = effect.m_19557_() / 20;
                String durationStr = durationSeconds >= 60
                        ? (durationSeconds / 60) + "m " + (durationSeconds % 60) + "s"
                        : durationSeconds + "s";
                // The level printed is m_19564_() plus one, so 0 prints "Level 1"; every entry,
                // the last included, ends with ", ".
                effects.append(effect.m_19544_().m_19481_())
                        .append(" (Level ").append(effect.m_19564_() + 1)
                        .append(", Time Left: ").append(durationStr).append("), ");
            }
            playerInfo.put("effects", effects.length() > 0 ? effects.toString() : "None");

            // Inventory
            StringBuilder inventory = new StringBuilder();
            // Slots whose stack reports m_41619_() are skipped, but the printed index is the real
            // slot index, so numbers can jump.
            for (int i = 0; i < minecraft.f_91074_.m_150109_().m_6643_(); i++) {
                ItemStack stack = minecraft.f_91074_.m_150109_().m_8020_(i);
                if (!stack.m_41619_()) {
                    inventory.append("Slot ").append(i).append(": ")
                            .append(stack.m_41613_()).append("x ")
                            .append(stack.m_41720_().m_5524_()).append(", ");
                }
            }
            playerInfo.put("inventory", inventory.length() > 0 ? inventory.toString() : "Empty");
        } else {
            // Default values when player is null
            playerInfo.put("name", "Unknown Player");
            // Integer 0 here, whereas the other branch stores whatever m_21223_() returns, so
            // readers of health must accept either type.
            playerInfo.put("health", 0);
            playerInfo.put("food", 0);
            playerInfo.put("effects", "None");
            playerInfo.put("inventory", "Empty");
        }
        return playerInfo;
    }
}
