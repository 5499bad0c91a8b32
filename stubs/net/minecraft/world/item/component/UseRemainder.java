// Stand-in of the host game (Minecraft): only what Savorwise and the example host call.
package net.minecraft.world.item.component;

import net.minecraft.world.item.ItemStackTemplate;

public record UseRemainder(ItemStackTemplate convertInto) {}
