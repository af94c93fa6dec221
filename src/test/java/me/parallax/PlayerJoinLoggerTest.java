/*
 * Posts a login event for a prepared server player on the server thread and checks the logger's
 * two phases. First a notice is logged during the event. After a delay of a few seconds come a
 * single stats line and lines for effects and inventory. The quick round trip through the server
 * executor shows the handler returned without holding that thread for the delay.
 */
package me.parallax;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

class PlayerJoinLoggerTest {
    @Test
    void loginLogsStatsLaterWithoutBlockingTheServerThread() throws Exception {
        ServerPlayer player = TestServer.player("Joiner");
        player.m_21153_(15.0F);
        player.m_36324_().m_38705_(12);
        player.m_7292_(new MobEffectInstance(ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation("speed")), 1500, 1, false, true));
        player.m_150109_().m_6836_(0, new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("stone")), 5));
        player.m_150109_().m_6836_(7, new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("apple")), 2));

        TestServer.SERVER.execute(() -> MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player)));
        // An empty task queued behind the event must finish within a second, which could not
        // happen if the handler slept on the server thread.
        CompletableFuture.runAsync(() -> { }, TestServer.SERVER).get(1, TimeUnit.SECONDS);
        assertTrue(TestServer.LOG.contains("Player Joiner joined, gathering real stats in a few seconds..."));

        Thread.sleep(3500);
        // Filtering by this player's prefix and expecting exactly one match shows the stats are
        // logged once. Speed amplifier 1 reads as Level 2, and 1500 ticks read as 1m 15s.
        assertEquals(List.of("Player Loaded: Name = Joiner, Health = 15.0, Food = 12"),
                TestServer.LOG.stream().filter(line -> line.startsWith("Player Loaded: Name = Joiner")).toList());
        assertTrue(TestServer.LOG.contains("Active Effects: effect.minecraft.speed (Level 2, Time Left: 1m 15s), "));
        assertTrue(TestServer.LOG.contains("Inventory: Slot 0: 5x block.minecraft.stone, Slot 7: 2x item.minecraft.apple, "));
    }
}
