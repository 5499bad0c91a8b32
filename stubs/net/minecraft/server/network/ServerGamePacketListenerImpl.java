// Stand-in of the host game (Minecraft): only what Savorwise and the example host call.
package net.minecraft.server.network;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

/** A player's connection: keeps what is sent until the host takes it. */
public class ServerGamePacketListenerImpl {
    public final ServerPlayer player;
    public final List<Packet> sent = new ArrayList<>();

    public ServerGamePacketListenerImpl(ServerPlayer player) { this.player = player; }

    public void send(Packet packet) { sent.add(packet); }

    /** Whether the client takes this payload: every payload registered to clients. */
    public boolean hasChannel(CustomPacketPayload.Type<?> type) { return PayloadRegistrar.toClient(type) != null; }
}
