// Stand-in of the host game (Minecraft): only what Savorwise and the example host call.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.world.level.ItemLike;

public class Item implements ItemLike {
    final String name;
    final Map<DataComponentType<?>, Object> components = new HashMap<>();

    /** An item with its English name. */
    public Item(String name) { this.name = name; }

    /** Sets a default component, as Item.Properties would. */
    public <T> Item component(DataComponentType<T> type, T value) {
        components.put(type, value);
        return this;
    }

    @Override public Item asItem() { return this; }
    public ItemStack getDefaultInstance() { return new ItemStack(this); }

    public interface TooltipContext {
        TooltipContext EMPTY = new TooltipContext() {};
    }
}
