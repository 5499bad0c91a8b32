// Stand-in of the host game (Minecraft): only what Savorwise and the example host call.
package net.minecraft.client.gui.screens.inventory.tooltip;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.neoforged.neoforge.client.event.RegisterClientTooltipComponentFactoriesEvent;

public interface ClientTooltipComponent {
    int getHeight(Font font);

    int getWidth(Font font);

    default void extractImage(Font font, int x, int y, int width, int height, GuiGraphicsExtractor graphics) {}

    default void extractText(GuiGraphicsExtractor graphics, Font font, int x, int y) {}

    /** The drawable for a tooltip image, made by the factory registered for its class. */
    static ClientTooltipComponent create(TooltipComponent image) {
        return RegisterClientTooltipComponentFactoriesEvent.create(image);
    }
}
