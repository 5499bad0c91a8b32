// Stand-in of the host game (Minecraft): only what Savorwise and the example host call.
package net.minecraft.client;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

/** The client of an integrated game: its player is the server's player. All null while not in a world. */
public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public ClientLevel level;
    public Player player;
    public MultiPlayerGameMode gameMode;
    public Entity cameraEntity;
    public ClientPacketListener connection;

    public static Minecraft getInstance() { return INSTANCE; }

    public Entity getCameraEntity() { return cameraEntity; }
    public ClientPacketListener getConnection() { return connection; }
}
