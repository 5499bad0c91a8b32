/*
 * Pairs a packet id with a reader that rebuilds the packet from a buffer. create is the only way
 * to build a type, and it also records the type by id in Net.TYPES.
 */
package com.renretra.savorwise.port;

import java.util.function.Function;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;

public final class PacketType<T extends FabricPacket> {
    private final ResourceLocation id;
    private final Function<FriendlyByteBuf, T> reader;

    private PacketType(ResourceLocation id, Function<FriendlyByteBuf, T> reader) {
        this.id = id;
        this.reader = reader;
    }

    public static <P extends FabricPacket> PacketType<P> create(ResourceLocation id, Function<FriendlyByteBuf, P> reader) {
        PacketType<P> type = new PacketType<>(id, reader);
        Net.TYPES.put(id, type);
        return type;
    }

    public ResourceLocation getId() {
        return id;
    }

    /**
     * Reading uses the function given at creation, which consumes the buffer.
     */
    public T read(FriendlyByteBuf buf) {
        return reader.apply(buf);
    }
}
