// Stand-in for Minecraft's LocalPlayer (the game is not rebuilt): the client's own player.
package net.minecraft.client.player;

import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
    public LocalPlayer(String name) {
        super(null, name);
    }
}
