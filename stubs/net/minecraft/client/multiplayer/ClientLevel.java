// Stand-in of the host game (Minecraft): only what Savorwise and the example host call.
package net.minecraft.client.multiplayer;

import net.minecraft.world.TickRateManager;

public class ClientLevel {
    private final TickRateManager tickRateManager = new TickRateManager();

    public TickRateManager tickRateManager() { return tickRateManager; }
}
