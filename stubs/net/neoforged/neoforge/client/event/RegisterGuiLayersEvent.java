// Stand-in of the host loader (NeoForge): only what Savorwise and the example host call.
package net.neoforged.neoforge.client.event;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.resources.Identifier;
import net.neoforged.bus.api.Event;
import net.neoforged.neoforge.client.gui.GuiLayer;
import net.neoforged.neoforge.client.gui.VanillaGuiLayers;

/** Places mod layers among the game's HUD layers; draw paints them all in order. */
public class RegisterGuiLayersEvent extends Event {
    private static final List<Identifier> ORDER = new ArrayList<>(List.of(
            VanillaGuiLayers.HOTBAR, VanillaGuiLayers.PLAYER_HEALTH, VanillaGuiLayers.FOOD_LEVEL));
    private static final Map<Identifier, GuiLayer> LAYERS = new LinkedHashMap<>();

    public void registerBelow(Identifier other, Identifier id, GuiLayer layer) { add(ORDER.indexOf(other), id, layer); }

    public void registerAbove(Identifier other, Identifier id, GuiLayer layer) { add(ORDER.indexOf(other) + 1, id, layer); }

    private static void add(int at, Identifier id, GuiLayer layer) {
        ORDER.add(at, id);
        LAYERS.put(id, layer);
    }

    /** Names each layer in drawing order; the game's own layers are only named. */
    public static void draw(GuiGraphicsExtractor graphics) {
        for (Identifier id : ORDER) {
            System.out.println("layer " + id);
            if (LAYERS.containsKey(id)) LAYERS.get(id).render(graphics, DeltaTracker.ZERO);
        }
    }
}
