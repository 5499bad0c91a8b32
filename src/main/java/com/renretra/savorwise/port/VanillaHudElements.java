/*
 * Ids of the game's own HUD layers that mod elements attach to.
 */
package com.renretra.savorwise.port;

import net.minecraft.resources.Identifier;
import net.neoforged.neoforge.client.gui.VanillaGuiLayers;

public final class VanillaHudElements {
    public static final Identifier FOOD_BAR = VanillaGuiLayers.FOOD_LEVEL;
    public static final Identifier HEALTH_BAR = VanillaGuiLayers.PLAYER_HEALTH;
    public static final Identifier HOTBAR = VanillaGuiLayers.HOTBAR;
}
