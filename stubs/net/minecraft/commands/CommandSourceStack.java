// Stand-in for Minecraft's CommandSourceStack (the game is not rebuilt): who runs a command, with what
// permission level, and where its feedback goes.
package net.minecraft.commands;

import java.util.function.Consumer;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;

public class CommandSourceStack {
    private final MinecraftServer server;
    private final int permissionLevel;
    private final Consumer<Component> feedback;

    public CommandSourceStack(MinecraftServer server, int permissionLevel, Consumer<Component> feedback) {
        this.server = server;
        this.permissionLevel = permissionLevel;
        this.feedback = feedback;
    }

    public MinecraftServer m_81377_() {
        return server;
    }

    public boolean m_6761_(int level) {
        return permissionLevel >= level;
    }

    public void m_81354_(Component message, boolean allowLogging) {
        feedback.accept(message);
    }
}
