// Stand-in of the host game (Minecraft): only what Savorwise and the example host call.
package net.minecraft.client;

public interface DeltaTracker {
    DeltaTracker ZERO = new DeltaTracker() {};
}
