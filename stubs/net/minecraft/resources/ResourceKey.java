// Stand-in of the host game (Minecraft): only what Savorwise and the example host call.
package net.minecraft.resources;

public record ResourceKey<T>(Identifier location) {}
