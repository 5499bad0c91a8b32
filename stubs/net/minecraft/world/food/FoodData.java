// Stand-in of the host game (Minecraft): only what Savorwise and the example host call.
package net.minecraft.world.food;

import net.minecraft.world.level.storage.TagValueOutput;

public class FoodData {
    private int foodLevel = 20;
    private float saturationLevel = 5.0F;
    private float exhaustionLevel;
    private int tickTimer;

    /** Adds the food's nutrition up to 20 and its saturation up to the new food level. */
    public void eat(FoodProperties food) {
        foodLevel = Math.max(0, Math.min(20, foodLevel + food.nutrition()));
        saturationLevel = Math.max(0, Math.min(foodLevel, saturationLevel + food.saturation()));
    }

    public int getFoodLevel() { return foodLevel; }
    public void setFoodLevel(int level) { foodLevel = level; }
    public float getSaturationLevel() { return saturationLevel; }
    public void setSaturation(float saturation) { saturationLevel = saturation; }
    public void addExhaustion(float exhaustion) { exhaustionLevel = Math.min(exhaustionLevel + exhaustion, 40.0F); }
    public boolean needsFood() { return foodLevel < 20; }

    public void addAdditionalSaveData(TagValueOutput out) {
        out.putInt("foodLevel", foodLevel);
        out.putInt("foodTickTimer", tickTimer);
        out.putFloat("foodSaturationLevel", saturationLevel);
        out.putFloat("foodExhaustionLevel", exhaustionLevel);
    }
}
