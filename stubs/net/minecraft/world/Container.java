// Stand-in of the host game (Minecraft): only what Savorwise and the example host call.
package net.minecraft.world;

import net.minecraft.world.item.ItemStack;

public interface Container {
    int getContainerSize();

    ItemStack getItem(int slot);
}
