/*
 * Records HUD elements to draw just before or just after one of the game's layers. The start
 * registers them, in this order, as NeoForge GUI layers.
 */
package com.renretra.savorwise.port;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.Identifier;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;

public final class HudElementRegistry {
    record Element(boolean before, Identifier anchor, Identifier id, HudRenderCallback element) {
        void registerTo(RegisterGuiLayersEvent event) {
            if (before) event.registerBelow(anchor, id, element::onHudRender);
            else event.registerAbove(anchor, id, element::onHudRender);
        }
    }

    static final List<Element> ELEMENTS = new ArrayList<>();

    public static void attachElementBefore(Identifier anchor, Identifier id, HudRenderCallback element) {
        ELEMENTS.add(new Element(true, anchor, id, element));
    }

    public static void attachElementAfter(Identifier anchor, Identifier id, HudRenderCallback element) {
        ELEMENTS.add(new Element(false, anchor, id, element));
    }
}
