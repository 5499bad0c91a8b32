/*
 * A packet that writes itself into a buffer and reports its type.
 */
package com.renretra.savorwise.port;

import net.minecraft.network.FriendlyByteBuf;

public interface FabricPacket {
    void write(FriendlyByteBuf buf);

    PacketType<?> getType();
}
