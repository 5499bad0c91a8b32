/*
 * Records payload types sent to clients during play, each with the codec that writes and reads
 * it. The start registers them with NeoForge when payload handlers are registered.
 */
package com.renretra.savorwise.port;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class PayloadTypeRegistry {
    private static final PayloadTypeRegistry CLIENTBOUND_PLAY = new PayloadTypeRegistry();

    record Entry<T extends CustomPacketPayload>(CustomPacketPayload.Type<T> type,
                                                StreamCodec<RegistryFriendlyByteBuf, T> codec) {
        /** Payloads that arrive go to the receivers registered through ClientPlayNetworking. */
        void registerTo(PayloadRegistrar registrar) {
            registrar.playToClient(type, codec, ClientPlayNetworking::receive);
        }
    }

    final List<Entry<?>> entries = new ArrayList<>();

    public static PayloadTypeRegistry clientboundPlay() {
        return CLIENTBOUND_PLAY;
    }

    public <T extends CustomPacketPayload> void register(CustomPacketPayload.Type<T> type,
                                                         StreamCodec<RegistryFriendlyByteBuf, T> codec) {
        entries.add(new Entry<>(type, codec));
    }
}
