// Stand-in of the host game (Minecraft): only what Savorwise and the example host call.
package net.minecraft.world.level;

public abstract class Level {}
