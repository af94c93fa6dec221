// Stand-in for Minecraft's ServerPlayer (the game is not rebuilt): a player on the server.
package net.minecraft.server.level;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public ServerPlayer(MinecraftServer server, String name) {
        super(server, name);
    }
}
