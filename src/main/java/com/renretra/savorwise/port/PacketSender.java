/*
 * Sends a packet that writes itself; the destination depends on the implementation.
 */
package com.renretra.savorwise.port;

public interface PacketSender {
    void sendPacket(FabricPacket packet);
}
