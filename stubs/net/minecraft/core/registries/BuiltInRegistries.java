// Stand-in of the host game (Minecraft): only what Savorwise and the example host call.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

public final class BuiltInRegistries {
    public static final Registry<Item> ITEM = new Registry<>();

    static { Items.bootstrap(); }
}
