// Stand-in of the host loader (NeoForge): only what Savorwise and the example host call.
package net.neoforged.neoforge.event.entity.player;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

/** Posted while a stack's tooltip lines are built; listeners add to the list. */
public class ItemTooltipEvent extends PlayerEvent {
    private final ItemStack stack;
    private final List<Component> lines;
    private final TooltipFlag flags;
    private final Item.TooltipContext context;

    public ItemTooltipEvent(ItemStack stack, Player player, List<Component> lines, TooltipFlag flags, Item.TooltipContext context) {
        super(player);
        this.stack = stack;
        this.lines = lines;
        this.flags = flags;
        this.context = context;
    }

    public ItemStack getItemStack() { return stack; }
    public List<Component> getToolTip() { return lines; }
    public TooltipFlag getFlags() { return flags; }
    public Item.TooltipContext getContext() { return context; }
}
