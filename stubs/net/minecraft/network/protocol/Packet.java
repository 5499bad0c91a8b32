// Stand-in of the host game (Minecraft): only what Savorwise and the example host call.
package net.minecraft.network.protocol;

/** Something sent to a client; the stand-in connection keeps it for the host to show. */
public interface Packet {}
