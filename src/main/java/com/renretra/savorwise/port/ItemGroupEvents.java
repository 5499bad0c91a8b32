/*
 * Lets code attach listeners to creative tabs by tab key, then runs them when NeoForge builds each
 * tab's contents. modifyEntriesEvent returns the event for a tab, creating it on first request.
 * build looks up the tab being built and gives each listener an Entries wrapper around the
 * NeoForge event. Listeners only take effect if they are attached before that tab is built.
 */
package com.renretra.savorwise.port;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;

public final class ItemGroupEvents {
    private static final Map<ResourceKey<CreativeModeTab>, Event<ModifyEntries>> EVENTS = new HashMap<>();

    public static Event<ModifyEntries> modifyEntriesEvent(ResourceKey<CreativeModeTab> tab) {
        // Calls with the same key share one event, so listeners for a tab build up in one place.
        return EVENTS.computeIfAbsent(tab, k -> new Event<>());
    }

    static void build(BuildCreativeModeTabContentsEvent e) {
        Event<ModifyEntries> event = EVENTS.get(e.getTabKey());
        // Tabs that no one asked for are skipped.
        if (event != null) {
            event.all().forEach(l -> l.modifyEntries(new Entries(e)));
        }
    }

    public interface ModifyEntries {
        void modifyEntries(Entries entries);
    }

    public record Entries(BuildCreativeModeTabContentsEvent event) {
        /**
         * Items added through this wrapper appear both in the tab and in search.
         */
        private static final CreativeModeTab.TabVisibility BOTH = CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS;

        /**
         * Chains the insertions, so addAfter(a, x, y) puts x right after a and y right after x,
         * keeping the given order.
         */
        public void addAfter(ItemLike anchor, ItemLike... items) {
            ItemStack after = new ItemStack(anchor);
            for (ItemLike id : items) {
                ItemStack stack = new ItemStack(id);
                event.getEntries().putAfter(after, stack, BOTH);
                after = stack;
            }
        }

        public void accept(ItemLike item) {
            event.accept(new ItemStack(item), BOTH);
        }

        public void accept(ItemStack item) {
            event.accept(item, BOTH);
        }

        public CreativeModeTab.ItemDisplayParameters getContext() {
            return event.getParameters();
        }
    }
}
