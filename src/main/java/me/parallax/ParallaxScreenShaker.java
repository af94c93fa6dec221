/*
 * Builds the /screenshaker command, which nudges a target player by random offsets for a set
 * number of seconds and then returns them to where they stood at the start; a stop branch ends the
 * nudging early. Each shake owns an AtomicBoolean stored in activeShakes under its player, and
 * stopJitter removes and clears it, which the repeating task checks before each round. A
 * one-thread scheduled executor fires the repeating task every 50 ms and a one-shot end task after
 * the duration. Changes to the player are passed to server.execute so they run on the server
 * thread, not the executor thread.
 */
package me.parallax;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;

import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec3;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ParallaxScreenShaker {
    private static final Logger LOGGER = LogManager.getLogger();
    private static final Random random = new Random();
    /**
     * One pool thread runs the repeating and end tasks of every shake; those tasks only check
     * flags, cancel futures and queue work on the server.
     */
    private static final ScheduledExecutorService executor = Executors.newScheduledThreadPool(1);
    /**
     * Holds the flag of each player's current shake; a concurrent map because command handlers add
     * and remove entries while the executor thread reads and removes them.
     */
    private static final Map<ServerPlayer, AtomicBoolean> activeShakes = new ConcurrentHashMap<>();

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        LOGGER.info("Registering ParallaxScreenShaker command");

        // Duration is bounded 1 to 60 by its argument type, so the end task is always scheduled 1
        // to 60 seconds out; intensity has no bounds, so zero gives no movement and a negative
        // value only mirrors the offsets.
        dispatcher.register(Commands.m_82127_("screenshaker")
                .requires(source -> source.m_6761_(2))
                // command utilization is /screenshaker <target> <duration> [intensity]
                .then(Commands.m_82129_("target", EntityArgument.m_91466_())
                        .then(Commands.m_82129_("duration", IntegerArgumentType.integer(1, 60))
                                .then(Commands.m_82129_("intensity", DoubleArgumentType.doubleArg())
                                        .executes(context -> {
                                            ServerPlayer player = EntityArgument.m_91474_(context, "target");
                                            int seconds = IntegerArgumentType.getInteger(context, "duration");
                                            double intensity = DoubleArgumentType.getDouble(context, "intensity");

                                            startRapidTeleportJitter(player, seconds, intensity);

                                            context.getSource().m_81354_(
                                                    Component.m_237113_("Rapid teleport jittering player " +
                                                            player.m_7755_().getString() +
                                                            " for " + seconds + " seconds"),
                                                    true
                                            );
                                            return 1;
                                        })
                                )
                                .executes(context -> {
                                    ServerPlayer player = EntityArgument.m_91474_(context, "target");
                                    int seconds = IntegerArgumentType.getInteger(context, "duration");
                                    // With this value each round's X and Z offsets fall in -0.3 to
                                    // 0.3 and Y in -0.15 to 0.15.
                                    double defaultIntensity = 0.6D;

                                    startRapidTeleportJitter(player, seconds, defaultIntensity);

                                    context.getSource().m_81354_(
                                            Component.m_237113_("Rapid teleport jittering player " +
                                                    player.m_7755_().getString() +
                                                    " for " + seconds + " seconds with default intensity"),
                                            true
                                    );
                                    return 1;
                                })
                        )
                )
                // Stop command utilization is /screenshaker stop <target>
                .then(Commands.m_82127_("stop")
                        .then(Commands.m_82129_("target", EntityArgument.m_91466_())
                                .executes(context -> {
                                    ServerPlayer player = EntityArgument.m_91474_(context, "target");
                                    // Only clears the flag; the already scheduled end task still
                                    // resets the player to the start position when the original
                                    // duration elapses, since the removed entry makes its identity
                                    // check pass.
                                    stopJitter(player);

                                    context.getSource().m_81354_(
                                            Component.m_237113_("Stopped jitter effect on player " +
                                                    player.m_7755_().getString()),
                                            true
                                    );
                                    return 1;
                                })
                        )
                )
        );
    }

    private static void startRapidTeleportJitter(ServerPlayer player, int seconds, double intensity) {
        // Ending an earlier shake first leaves one live flag per player; once the new flag is
        // stored below, the earlier shake's end task finds a different flag and skips its reset.
        stopJitter(player);

        // Taken before any offset of this shake, though it may already be shifted if an earlier
        // shake was running.
        final Vec3 originalPos = player.m_20182_();
        LOGGER.debug("Original position: {}", originalPos);

        final MinecraftServer server = player.m_20194_();
        if (server == null) {
            // Returns before storing a flag or scheduling anything, so nothing runs for this
            // player.
            LOGGER.error("Failed to get server instance for player {}", player.m_7755_().getString());
            return;
        }

        // A fresh object per shake; the end task compares it to the map entry by identity, not
        // value.
        final AtomicBoolean isActive = new AtomicBoolean(true);
        activeShakes.put(player, isActive);

        Runnable teleportTask = new Runnable() {
            @Override
            public void run() {
                // A cleared flag turns the remaining rounds into no-ops until the end task cancels
                // the future.
                if (!isActive.get() || !player.m_6084_() || player.m_213877_()) {
                    return;
                }

                // Execute on the server thread
                server.execute(() -> {
                    // Rechecked on the server thread because the player may change between
                    // queueing and running; the flag is not rechecked here.
                    if (player.m_6084_() && !player.m_213877_()) {
                        // Multiple micro-teleports per tick
                        for (int i = 0; i < 20; i++) {
                            // Twenty offsets per 50 ms round, each (r - 0.5) times intensity with
                            // r in [0,1): at intensity 1.0, X and Z move up to ±0.5 and Y up to
                            // ±0.25. They add to the current values, not to originalPos, so the
                            // player can drift across rounds.
                            double offsetX = (random.nextDouble() - 0.5D) * intensity;
                            double offsetY = (random.nextDouble() - 0.5D) * intensity * 0.5D;
                            double offsetZ = (random.nextDouble() - 0.5D) * intensity;

                            player.m_6021_(
                                    player.m_20185_() + offsetX,
                                    player.m_20186_() + offsetY,
                                    player.m_20189_() + offsetZ
                            );

                            // reset fall distance
                            player.m_183634_();
                        }
                    }
                });
            }
        };

        // An initial delay of 0 runs the first round at once; cancel(false) later stops further
        // runs without interrupting one in progress.
        ScheduledFuture<?> jitter = executor.scheduleAtFixedRate(teleportTask, 0, 50, TimeUnit.MILLISECONDS);

        // stop and reset player position to originalPos
        executor.schedule(() -> {
            // The repeating task ends here, whether this shake ran its course or was stopped early.
            jitter.cancel(false);
            // A newer shake of this player holds its own flag and reset, and is left to run.
            if (activeShakes.getOrDefault(player, isActive) != isActive) return;
            // Clears this shake's entry when it is still current, so a finished shake leaves
            // nothing in activeShakes.
            stopJitter(player);
            // make sure this executes on the server thread
            server.execute(() -> {
                if (player.m_6084_() && !player.m_213877_()) {
                    LOGGER.debug("Resetting player position to original location");
                    player.m_6021_(originalPos.m_7096_(), originalPos.m_7098_(), originalPos.m_7094_());
                    player.m_183634_();
                }
            });
        }, seconds, TimeUnit.SECONDS);
    }

    private static void stopJitter(ServerPlayer player) {
        // remove yields null when no shake is stored, making a stop on an idle player a no-op.
        AtomicBoolean isActive = activeShakes.remove(player);
        if (isActive != null) {
            isActive.set(false);
        }
    }
}
