// Stand-in of the host game (Minecraft): only what Savorwise and the example host call.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.network.protocol.game.ClientboundLevelParticlesPacket;
import net.minecraft.network.protocol.game.ClientboundSoundPacket;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    private final MinecraftServer server;
    private long clockTime;

    public ServerLevel(MinecraftServer server) { this.server = server; }

    public MinecraftServer getServer() { return server; }
    public long getOverworldClockTime() { return clockTime; }
    public void setOverworldClockTime(long time) { clockTime = time; }
    public void tick() { clockTime++; }

    /** Sends the particles to every connected player. */
    public void sendParticles(Identifier type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        // Goes to every server player here, with no range check and with spread and speed dropped,
        // unlike the game, which sends only to nearby players of this level.
        for (ServerPlayer p : server.getPlayerList().getPlayers())
            if (p.connection != null) p.connection.send(new ClientboundLevelParticlesPacket(type, x, y, z, count));
    }

    /** Plays the sound for every connected player but the one given. */
    public void playSound(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        // Here there is likewise no range check, and the seed is fixed rather than random.
        for (ServerPlayer p : server.getPlayerList().getPlayers())
            if (p != except && p.connection != null) p.connection.send(new ClientboundSoundPacket(Holder.direct(sound), source,
                    pos.x() + 0.5, pos.y() + 0.5, pos.z() + 0.5, volume, pitch, 0L));
    }
}
