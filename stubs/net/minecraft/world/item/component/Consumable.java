// Stand-in of the host game (Minecraft): only what Savorwise and the example host call.
package net.minecraft.world.item.component;

import java.util.List;

import net.minecraft.world.item.consume_effects.ConsumeEffect;

public record Consumable(float consumeSeconds, List<ConsumeEffect> onConsumeEffects) {
    public int consumeTicks() { return (int) (consumeSeconds * 20.0F); }
}
