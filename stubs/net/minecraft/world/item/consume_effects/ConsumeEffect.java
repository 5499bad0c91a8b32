// Stand-in of the host game (Minecraft): only what Savorwise and the example host call.
package net.minecraft.world.item.consume_effects;

public interface ConsumeEffect {}
