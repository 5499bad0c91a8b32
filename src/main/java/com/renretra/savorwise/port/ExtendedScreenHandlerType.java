/*
 * A menu type built from a factory that also receives a packet buffer, so menus can be created
 * from data sent when the screen opens.
 */
package com.renretra.savorwise.port;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.neoforge.network.IContainerFactory;

public final class ExtendedScreenHandlerType<T extends AbstractContainerMenu> extends MenuType<T> {
    public ExtendedScreenHandlerType(Factory<T> factory) {
        // The factory's create method is cast to NeoForge's buffer-aware container factory, and
        // the type uses the vanilla feature set.
        super((IContainerFactory<T>) factory::create, FeatureFlags.VANILLA_SET);
    }

    public interface Factory<T extends AbstractContainerMenu> {
        T create(int syncId, Inventory inv, FriendlyByteBuf buf);
    }
}
