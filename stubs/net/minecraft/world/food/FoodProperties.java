// Stand-in of the host game (Minecraft): only what Savorwise and the example host call.
package net.minecraft.world.food;

public record FoodProperties(int nutrition, float saturation, boolean canAlwaysEat) {}
