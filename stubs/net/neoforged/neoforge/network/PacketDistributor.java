// Stand-in of the host loader (NeoForge): only what Savorwise and the example host call.
package net.neoforged.neoforge.network;

import net.minecraft.client.Minecraft;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.network.protocol.game.ClientboundCustomPayloadPacket;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class PacketDistributor {
    /**
     * Encodes the payload with its registered codec, as the wire would carry it; the integrated
     * client decodes it and hands it to its handler.
     */
    @SuppressWarnings("unchecked")
    public static <T extends CustomPacketPayload> void sendToPlayer(ServerPlayer player, T payload) {
        PayloadRegistrar.Registered<T> reg = PayloadRegistrar.toClient((CustomPacketPayload.Type<T>) payload.type());
        if (reg == null) throw new IllegalStateException("Unregistered payload " + payload.type().id());
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf();
        reg.codec().encode(buf, payload);
        T received = reg.codec().decode(buf);
        player.connection.send(new ClientboundCustomPayloadPacket(received, buf.writerIndex()));
        reg.handler().handle(received, new IPayloadContext(Minecraft.getInstance().player));
    }
}
