/*
 * Listeners on EVENT receive the graphics context and delta tracker for HUD drawing.
 */
package com.renretra.savorwise.port;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.gui.GuiGraphicsExtractor;

public interface HudRenderCallback {
    Event<HudRenderCallback> EVENT = new Event<>();
    void onHudRender(GuiGraphicsExtractor guiGraphics, DeltaTracker delta);
}
