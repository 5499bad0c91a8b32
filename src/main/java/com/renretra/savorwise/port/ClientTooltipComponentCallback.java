/*
 * Records tooltip data classes, each paired with a factory that turns that data into a client
 * tooltip component. Entries are kept in registration order in a package-visible list.
 */
package com.renretra.savorwise.port;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.world.inventory.tooltip.TooltipComponent;

public final class ClientTooltipComponentCallback {
    /**
     * The class is stored with the factory so each entry shows which data type its factory
     * accepts.
     */
    record Entry<T extends TooltipComponent>(Class<T> type,
                                             Function<T, ? extends ClientTooltipComponent> factory) {
    }

    static final List<Entry<?>> ENTRIES = new ArrayList<>();

    public static <T extends TooltipComponent> void register(Class<T> type, Function<T, ? extends ClientTooltipComponent> factory) {
        ENTRIES.add(new Entry<>(type, factory));
    }
}
