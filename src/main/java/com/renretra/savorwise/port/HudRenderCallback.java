/*
 * Listeners on EVENT receive the graphics context and delta tracker for HUD drawing.
 */
package com.renretra.savorwise.port;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.gui.GuiGraphics;

public interface HudRenderCallback {
    Event<HudRenderCallback> EVENT = new Event<>();
    void onHudRender(GuiGraphics guiGraphics, DeltaTracker delta);
}
