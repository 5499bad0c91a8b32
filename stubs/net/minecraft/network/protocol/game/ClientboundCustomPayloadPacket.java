// Stand-in of the host game (Minecraft): only what Savorwise and the example host call.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.network.protocol.Packet;

public record ClientboundCustomPayloadPacket(CustomPacketPayload payload, int bytes) implements Packet {}
