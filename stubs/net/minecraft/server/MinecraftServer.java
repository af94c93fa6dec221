// Stand-in for Minecraft's server (the game is not rebuilt): its one server thread, its online players
// and its command dispatcher.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;

public class MinecraftServer implements Executor {
    private final ExecutorService serverThread =
            Executors.newSingleThreadExecutor(task -> new Thread(task, "Server thread"));
    public final List<ServerPlayer> players = new CopyOnWriteArrayList<>();
    public final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

    /** Runs the task on the server thread, after those handed in before it; a failure is printed. */
    @Override
    public void execute(Runnable task) {
        serverThread.execute(() -> {
            try {
                task.run();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        });
    }
}
