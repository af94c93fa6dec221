// Stand-in for Minecraft's client (the game is not rebuilt): the local player, the sound manager and
// the client thread, which is an Executor as in the game.
package net.minecraft.client;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.sounds.SoundManager;

public class Minecraft implements Executor {
    private static final Minecraft INSTANCE = new Minecraft();
    private final ScheduledExecutorService clientThread =
            Executors.newSingleThreadScheduledExecutor(task -> new Thread(task, "Render thread"));
    private final SoundManager soundManager = new SoundManager();
    /** The local player; null while not in a world, until the host sets it. */
    public volatile LocalPlayer f_91074_;

    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    public SoundManager m_91106_() {
        return soundManager;
    }

    /** Runs the task on the client thread, after those handed in before it. */
    @Override
    public void execute(Runnable task) {
        clientThread.execute(task);
    }

    /** Runs the client tick on the client thread twenty times a second. */
    public void runTicks(Runnable tick) {
        clientThread.scheduleAtFixedRate(tick, 50, 50, TimeUnit.MILLISECONDS);
    }
}
