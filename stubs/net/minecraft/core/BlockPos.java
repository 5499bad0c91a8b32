// Stand-in of the host game (Minecraft): only what Savorwise and the example host call.
package net.minecraft.core;

public record BlockPos(int x, int y, int z) {}
