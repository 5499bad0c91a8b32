// Stand-in of the host game (Minecraft): only what Savorwise and the example host call.
package net.minecraft.world.effect;

public record MobEffect(String getDescriptionId, MobEffectCategory getCategory) {}
