// Stand-in of the host game (Minecraft): only what Savorwise and the example host call.
package net.minecraft.server;

import java.nio.file.Path;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.storage.LevelResource;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

/** A server for one world folder with its overworld and players. */
public class MinecraftServer {
    private final Path world;
    private final ServerLevel overworld = new ServerLevel(this);
    private final PlayerList players = new PlayerList();
    private int tickCount;

    public MinecraftServer(Path world) { this.world = world; }

    public Path getWorldPath(LevelResource resource) { return world.resolve(resource.id()).normalize(); }
    public ServerLevel overworld() { return overworld; }
    public PlayerList getPlayerList() { return players; }
    public int getTickCount() { return tickCount; }

    /** One game tick: the clock, then each player, then the tick-end event. */
    public void tickServer() {
        tickCount++;
        overworld.tick();
        for (ServerPlayer p : players.getPlayers()) p.tick();
        NeoForge.EVENT_BUS.post(new ServerTickEvent.Post(this));
    }
}
