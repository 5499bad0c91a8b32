// Stand-in of the host loader (NeoForge): only what Savorwise and the example host call.
package net.neoforged.neoforge.event;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.Event;

/** Posted for each creative tab while its items are listed. */
public class BuildCreativeModeTabContentsEvent extends Event {
    private final ResourceKey<CreativeModeTab> tab;
    private final CreativeModeTab.ItemDisplayParameters parameters;
    private final Entries entries = new Entries();

    public BuildCreativeModeTabContentsEvent(ResourceKey<CreativeModeTab> tab, CreativeModeTab.ItemDisplayParameters parameters) {
        this.tab = tab;
        this.parameters = parameters;
    }

    public ResourceKey<CreativeModeTab> getTabKey() { return tab; }
    public CreativeModeTab.ItemDisplayParameters getParameters() { return parameters; }
    public Entries getEntries() { return entries; }
    public void accept(ItemStack stack, CreativeModeTab.TabVisibility visibility) { entries.stacks.add(stack); }

    /** The tab's stacks in order. */
    public static class Entries {
        public final List<ItemStack> stacks = new ArrayList<>();

        public void putAfter(ItemStack after, ItemStack stack, CreativeModeTab.TabVisibility visibility) {
            int at = stacks.size();
            for (int i = 0; i < stacks.size(); i++) if (stacks.get(i).is(after.getItem())) at = i + 1;
            stacks.add(at, stack);
        }
    }
}
