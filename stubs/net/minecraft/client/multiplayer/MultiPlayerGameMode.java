// Stand-in of the host game (Minecraft): only what Savorwise and the example host call.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.world.level.GameType;

public class MultiPlayerGameMode {
    /** Survival and adventure players can be hurt, and only they see health and food bars. */
    public boolean canHurtPlayer() {
        GameType type = Minecraft.getInstance().player.gameMode();
        return type == GameType.SURVIVAL || type == GameType.ADVENTURE;
    }
}
