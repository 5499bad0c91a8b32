// Stand-in of the host game (Minecraft): only what Savorwise and the example host call.
package net.minecraft.core.component;

public record DataComponentType<T>(String name) {}
