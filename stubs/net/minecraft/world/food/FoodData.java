// Stand-in for Minecraft's FoodData (the game is not rebuilt): a player's food level, 0 to 20.
package net.minecraft.world.food;

public class FoodData {
    private volatile int foodLevel = 20;

    public int m_38702_() {
        return foodLevel;
    }

    public void m_38705_(int foodLevel) {
        this.foodLevel = foodLevel;
    }
}
