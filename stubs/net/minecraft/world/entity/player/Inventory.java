// Stand-in of the host game (Minecraft): only what Savorwise and the example host call.
package net.minecraft.world.entity.player;

import java.util.Arrays;

import net.minecraft.world.item.ItemStack;

/** 36 slots, 0 to 8 being the hotbar, and the offhand. */
public class Inventory {
    private final ItemStack[] items = new ItemStack[36];
    public ItemStack offhand = ItemStack.EMPTY;
    public int selected;

    public Inventory() { Arrays.fill(items, ItemStack.EMPTY); }

    public ItemStack getItem(int slot) { return items[slot]; }
    public void setItem(int slot, ItemStack stack) { items[slot] = stack; }
    public ItemStack getSelectedItem() { return items[selected]; }
}
