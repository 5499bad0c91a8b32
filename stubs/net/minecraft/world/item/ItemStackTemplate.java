// Stand-in of the host game (Minecraft): only what Savorwise and the example host call.
package net.minecraft.world.item;

public record ItemStackTemplate(Item item) {
    public ItemStack create() { return new ItemStack(item); }
}
