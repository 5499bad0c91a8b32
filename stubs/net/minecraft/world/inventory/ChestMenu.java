// Stand-in of the host game (Minecraft): only what Savorwise and the example host call.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * No slots are added, rows and inventory are ignored, and quick moves always return empty.
 */
public class ChestMenu extends AbstractContainerMenu {
    private final MenuType<?> type;
    private final Container container;

    public ChestMenu(MenuType<?> type, int containerId, Inventory inventory, Container container, int rows) {
        super(containerId);
        this.type = type;
        this.container = container;
    }

    public Container getContainer() { return container; }
    public MenuType<?> getType() { return type; }
    @Override public ItemStack quickMoveStack(Player player, int slot) { return ItemStack.EMPTY; }
}
