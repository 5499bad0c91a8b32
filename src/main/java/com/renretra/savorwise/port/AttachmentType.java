/*
 * Describes one kind of per-entity value: its id, a codec for saving it, whether it is kept across
 * death, and a weakly keyed map of each entity's current value.
 */
package com.renretra.savorwise.port;

import com.mojang.serialization.Codec;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public final class AttachmentType<A> {
    final ResourceLocation id;
    final Codec<A> codec;
    final boolean copyOnDeath;
    final Map<Entity, A> values = new WeakHashMap<>();

    AttachmentType(ResourceLocation id, Codec<A> codec, boolean copyOnDeath) {
        this.id = id;
        this.codec = codec;
        this.copyOnDeath = copyOnDeath;
    }

    public ResourceLocation identifier() {
        return id;
    }
}
