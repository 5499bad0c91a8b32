// Stand-in of the host loader (NeoForge): only what Savorwise and the example host call.
package net.neoforged.neoforge.client.event;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.neoforged.bus.api.Event;

public class RegisterClientTooltipComponentFactoriesEvent extends Event {
    private static final Map<Class<?>, Function<TooltipComponent, ClientTooltipComponent>> FACTORIES = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T extends TooltipComponent> void register(Class<T> type, Function<? super T, ? extends ClientTooltipComponent> factory) {
        FACTORIES.put(type, (Function<TooltipComponent, ClientTooltipComponent>) factory);
    }

    public static ClientTooltipComponent create(TooltipComponent image) {
        Function<TooltipComponent, ClientTooltipComponent> factory = FACTORIES.get(image.getClass());
        if (factory == null) throw new IllegalArgumentException("Unknown TooltipComponent " + image);
        return factory.apply(image);
    }
}
