/*
 * Declares one world-render event, LAST, whose listeners take a Context.
 */
package com.renretra.savorwise.port;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Camera;
import net.minecraft.client.renderer.MultiBufferSource;

public final class WorldRenderEvents {
    public static final Event<Last> LAST = new Event<>();

    /**
     * Bundles the pose stack, camera and buffer source passed to each listener.
     */
    public record Context(PoseStack matrixStack, Camera camera, MultiBufferSource consumers) {
    }

    public interface Last {
        void onLast(Context ctx);
    }
}
