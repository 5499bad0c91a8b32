// Stand-in of the host game (Minecraft): only what Savorwise and the example host call.
package net.minecraft.world.item.component;

import java.util.List;

import net.minecraft.network.chat.Component;

public record ItemLore(List<? extends Component> lines) {}
