// Stand-in of the host game (Minecraft): only what Savorwise and the example host call.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final int containerId;

    protected AbstractContainerMenu(int containerId) { this.containerId = containerId; }

    /** A click on a slot of this menu. The stand-in moves no items itself. */
    public void clicked(int slot, int button, ContainerInput input, Player player) {}

    public abstract ItemStack quickMoveStack(Player player, int slot);

    public boolean canDragTo(Slot slot) { return true; }

    /** Sends changed slots to the client; the stand-in client reads the menu directly. */
    public void broadcastChanges() {}
}
