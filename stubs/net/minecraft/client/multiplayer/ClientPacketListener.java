// Stand-in of the host game (Minecraft): only what Savorwise and the example host call.
package net.minecraft.client.multiplayer;

/** The client's end of the connection. */
public class ClientPacketListener {}
