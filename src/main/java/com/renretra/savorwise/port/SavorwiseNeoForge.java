/*
 * The mod's start: NeoForge constructs this class, given the mod event bus and the side. It
 * creates Savorwise and, on the client only, SavorwiseClient, and hands each NeoForge event on
 * to the port event that their listeners are registered with.
 */
package com.renretra.savorwise.port;

import com.renretra.savorwise.Savorwise;
import com.renretra.savorwise.client.SavorwiseClient;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.client.event.RegisterClientTooltipComponentFactoriesEvent;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

@Mod(Savorwise.ID)
public final class SavorwiseNeoForge {
    /**
     * Common setup runs first, on both sides; the lambdas below read the port registries only when
     * their events fire, so everything onInitialize and onInitializeClient put there is included
     * whichever ran first.
     */
    public SavorwiseNeoForge(IEventBus modBus, Dist dist) {
        new Savorwise().onInitialize();
        modBus.addListener(RegisterPayloadHandlersEvent.class, e -> {
            // Every recorded payload type registers under protocol version 1, each routed to the
            // receivers kept by ClientPlayNetworking.
            PayloadRegistrar registrar = e.registrar("1");
            PayloadTypeRegistry.clientboundPlay().entries.forEach(entry -> entry.registerTo(registrar));
        });
        modBus.addListener(BuildCreativeModeTabContentsEvent.class, ItemGroupEvents::build);
        // Runs after each server tick ends, passing the listeners the server that ticked.
        NeoForge.EVENT_BUS.addListener(ServerTickEvent.Post.class,
                e -> ServerTickEvents.END_SERVER_TICK.all().forEach(l -> l.onEndTick(e.getServer())));
        // Only server players reach the listeners, each given that player's own connection and
        // server.
        NeoForge.EVENT_BUS.addListener(PlayerEvent.PlayerLoggedOutEvent.class, e -> {
            if (e.getEntity() instanceof ServerPlayer p) ServerPlayConnectionEvents.DISCONNECT.all()
                    .forEach(l -> l.onPlayDisconnect(p.connection, p.level().getServer()));
        });
        // On any other side, the client setup and the client disconnect, tooltip and HUD listeners
        // are never added.
        if (dist != Dist.CLIENT) return;

        new SavorwiseClient().onInitializeClient();
        // Reads Minecraft's connection when the event fires, so the event must be posted before
        // the client connection is cleared.
        NeoForge.EVENT_BUS.addListener(ClientPlayerNetworkEvent.LoggingOut.class, e -> ClientPlayConnectionEvents.DISCONNECT
                .all().forEach(l -> l.onPlayDisconnect(Minecraft.getInstance().getConnection(), Minecraft.getInstance())));
        modBus.addListener(RegisterClientTooltipComponentFactoriesEvent.class,
                e -> ClientTooltipComponentCallback.ENTRIES.forEach(entry -> factory(e, entry)));
        NeoForge.EVENT_BUS.addListener(ItemTooltipEvent.class, e -> ItemTooltipCallback.EVENT.all()
                .forEach(l -> l.getTooltip(e.getItemStack(), e.getContext(), e.getFlags(), e.getToolTip())));
        // Layers register in the order they were attached, each below or above its anchor.
        modBus.addListener(RegisterGuiLayersEvent.class, e -> HudElementRegistry.ELEMENTS.forEach(x -> x.registerTo(e)));
    }

    /**
     * The type parameter ties the entry's type and factory to one T, which a wildcard entry taken
     * from the list cannot do on its own.
     */
    private static <T extends TooltipComponent> void factory(RegisterClientTooltipComponentFactoriesEvent e,
                                                             ClientTooltipComponentCallback.Entry<T> entry) {
        e.register(entry.type(), entry.factory());
    }
}
