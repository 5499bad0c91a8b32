// Stand-in of the host game (Minecraft): only what Savorwise and the example host call.
package net.minecraft.world.entity.ai.attributes;

public record Attribute(String descriptionId, double defaultValue) {}
