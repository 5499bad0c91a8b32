// Stand-in of the host game (Minecraft): only what Savorwise and the example host call.
package net.minecraft.network.protocol.game;

import net.minecraft.resources.Identifier;
import net.minecraft.network.protocol.Packet;

public record ClientboundLevelParticlesPacket(Identifier particle, double x, double y, double z, int count) implements Packet {}
