// Stand-in of the host game (Minecraft): only what Savorwise and the example host call.
package net.minecraft.client.renderer;

/** Pipelines stand as their names. */
public final class RenderPipelines {
    public static final String GUI_TEXTURED = "gui_textured";
}
