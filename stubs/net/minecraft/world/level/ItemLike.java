// Stand-in of the host game (Minecraft): only what Savorwise and the example host call.
package net.minecraft.world.level;

import net.minecraft.world.item.Item;

public interface ItemLike {
    Item asItem();
}
