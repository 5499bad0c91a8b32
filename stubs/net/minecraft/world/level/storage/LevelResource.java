// Stand-in of the host game (Minecraft): only what Savorwise and the example host call.
package net.minecraft.world.level.storage;

public record LevelResource(String id) {
    public static final LevelResource ROOT = new LevelResource(".");
}
