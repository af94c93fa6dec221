// Stand-in for Minecraft's Player (the game is not rebuilt): a living entity with food and an inventory.
package net.minecraft.world.entity.player;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodData;

public class Player extends LivingEntity {
    private final FoodData foodData = new FoodData();
    private final Inventory inventory = new Inventory();

    public Player(MinecraftServer server, String name) {
        super(server, name);
    }

    public FoodData m_36324_() {
        return foodData;
    }

    public Inventory m_150109_() {
        return inventory;
    }
}
