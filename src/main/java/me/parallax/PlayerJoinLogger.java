/*
 * Logs each server player's login at once, then three seconds later logs their name, the values
 * behind health and food, active effects and non-empty inventory slots in three lines. The delay
 * comes from CompletableFuture.delayedExecutor, which after the wait passes the gathering task to
 * player.m_20194_() as executor, so the event handler returns at once. onPlayerJoin is an instance
 * method, so it only receives events through a registered instance.
 */
package me.parallax;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PlayerJoinLogger {

    private static final Logger LOGGER = LoggerFactory.getLogger("ParallaxLib-PlayerJoinLogger");

    @SubscribeEvent
    public void onPlayerJoin(PlayerEvent.PlayerLoggedInEvent event) {
        // Only ServerPlayer entities are handled; any other entity in the event is ignored.
        if (event.getEntity() instanceof ServerPlayer player) {
            LOGGER.info("Player {} joined, gathering real stats in a few seconds...", player.m_7755_().getString());

            // Run 3 seconds later on the server thread, without blocking it meanwhile
            CompletableFuture.runAsync(() -> {
                // Now safely fetch the real stats
                float health = player.m_21223_();
                int food = player.m_36324_().m_38702_();
                String name = player.m_7755_().getString();

                StringBuilder effects = new StringBuilder();
                player.m_21220_().forEach(effect -> {
                    // Same text as in PlayerInfoProvider: 1500 divided by 20 is 75 seconds, shown
                    // as "1m 15s", and the level is m_19564_() plus one.
                    int durationSeconds = effect.m_19557_() / 20;
                    String durationStr = durationSeconds >= 60
                            ? (durationSeconds / 60) + "m " + (durationSeconds % 60) + "s"
                            : durationSeconds + "s";
                    effects.append(effect.m_19544_().m_19481_())
                            .append(" (Level ").append(effect.m_19564_() + 1)
                            .append(", Time Left: ").append(durationStr).append("), ");
                });
                String effectList = (effects.length() > 0) ? effects.toString() : "None";

                StringBuilder inventory = new StringBuilder();
                // Every slot index is visited and empty ones skipped, so printed slot numbers keep
                // the real positions.
                for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
                    ItemStack stack = player.m_150109_().m_8020_(i);
                    if (!stack.m_41619_()) {
                        inventory.append("Slot ").append(i).append(": ")
                                .append(stack.m_41613_()).append("x ")
                                .append(stack.m_41720_().m_5524_()).append(", ");
                    }
                }
                // Empty effect or inventory text is replaced by "None" or "Empty" before logging.
                String inventoryList = (inventory.length() > 0) ? inventory.toString() : "Empty";

                // Logging out
                LOGGER.info("Player Loaded: Name = {}, Health = {}, Food = {}", name, health, food);
                LOGGER.info("Active Effects: {}", effectList);
                LOGGER.info("Inventory: {}", inventoryList);
            }, CompletableFuture.delayedExecutor(3L, TimeUnit.SECONDS, player.m_20194_()));
        }
    }
}
