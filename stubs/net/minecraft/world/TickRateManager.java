// Stand-in of the host game (Minecraft): only what Savorwise and the example host call.
package net.minecraft.world;

public class TickRateManager {
    private float tickrate = 20.0F;

    public float tickrate() { return tickrate; }
    public void setTickRate(float tickrate) { this.tickrate = tickrate; }
}
