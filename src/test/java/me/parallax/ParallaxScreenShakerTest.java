/*
 * Runs the screenshaker command through the server's dispatcher and compares each player's
 * position text before, during and after the run. A run moves the player while it lasts and puts
 * them back at the start when it ends. A stop ends the run early and leaves the player where they
 * were at that moment. Restarting partway through keeps the player moving past the first run's
 * end, and afterwards the executor's queue must be empty. Refused commands move nobody and send no
 * feedback, whether refused for permission level, seconds out of range or an unknown name.
 */
package me.parallax;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;

import org.junit.jupiter.api.Test;

class ParallaxScreenShakerTest {
    private final CommandDispatcher<CommandSourceStack> dispatcher = TestServer.SERVER.dispatcher;
    /**
     * JUnit makes a new instance for each test method by default, so each test collects only its
     * own feedback.
     */
    private final List<String> feedback = new CopyOnWriteArrayList<>();
    /**
     * Level 2 passes the command's requirement; the level-0 guest source below is refused.
     */
    private final CommandSourceStack operator = new CommandSourceStack(TestServer.SERVER, 2, message -> feedback.add(message.getString()));

    private static String position(ServerPlayer player) {
        return player.m_20182_().toString();
    }

    @Test
    void shakesThePlayerThenPutsThemBack() throws Exception {
        ServerPlayer player = TestServer.player("Shaken");
        String start = position(player);
        dispatcher.execute("screenshaker Shaken 1 0.6", operator);
        // Halfway through a one-second run the player has moved; at 1.4 s, after the run, they are
        // back at the start.
        Thread.sleep(500);
        assertNotEquals(start, position(player));
        Thread.sleep(900);
        assertEquals(start, position(player));
        assertEquals(List.of("Rapid teleport jittering player Shaken for 1 seconds"), feedback);
    }

    @Test
    void defaultIntensityShakesAndStopEndsItEarly() throws Exception {
        ServerPlayer player = TestServer.player("Stopped");
        String start = position(player);
        dispatcher.execute("screenshaker Stopped 2", operator);
        Thread.sleep(300);
        dispatcher.execute("screenshaker stop Stopped", operator);
        // The position read 0.1 s after stop must stay the same for the next 0.3 s, while the
        // two-second run would still be going.
        Thread.sleep(100);
        String stoppedAt = position(player);
        assertNotEquals(start, stoppedAt);
        Thread.sleep(300);
        assertEquals(stoppedAt, position(player));
        assertEquals(List.of("Rapid teleport jittering player Stopped for 2 seconds with default intensity",
                "Stopped jitter effect on player Stopped"), feedback);
    }

    @Test
    void aRestartShakesPastTheEarlierEndAndEveryTaskEndsWithItsShake() throws Exception {
        ServerPlayer player = TestServer.player("Restarted");
        String start = position(player);
        dispatcher.execute("screenshaker Restarted 1", operator);
        Thread.sleep(500);
        dispatcher.execute("screenshaker Restarted 1", operator);
        // At 1.2 s the first run would be over, yet the restart keeps the player moving; the
        // restarted run, begun at 0.5 s, has ended by 1.9 s.
        Thread.sleep(700);
        assertNotEquals(start, position(player));
        Thread.sleep(700);
        // Reads the private static executor by reflection; an empty queue means no shake task
        // outlived its run.
        Field executor = ParallaxScreenShaker.class.getDeclaredField("executor");
        executor.setAccessible(true);
        assertEquals(List.of(), List.copyOf(((ScheduledThreadPoolExecutor) executor.get(null)).getQueue()));
    }

    @Test
    void refusedCommandsMoveNobody() throws Exception {
        ServerPlayer player = TestServer.player("Still");
        String start = position(player);
        CommandSourceStack guest = new CommandSourceStack(TestServer.SERVER, 0, message -> feedback.add(message.getString()));
        assertThrows(CommandSyntaxException.class, () -> dispatcher.execute("screenshaker Still 1", guest));
        // Seconds of 0 and 61 are rejected, while 1 and 2 are accepted in the tests above.
        assertThrows(CommandSyntaxException.class, () -> dispatcher.execute("screenshaker Still 0", operator));
        assertThrows(CommandSyntaxException.class, () -> dispatcher.execute("screenshaker Still 61", operator));
        assertEquals("No player was found",
                assertThrows(CommandSyntaxException.class, () -> dispatcher.execute("screenshaker Nobody 3", operator)).getMessage());
        // The pause gives any task that was wrongly started time to move the player before the
        // position is checked.
        Thread.sleep(200);
        assertEquals(start, position(player));
        assertEquals(List.of(), feedback);
    }
}
