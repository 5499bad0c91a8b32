// Stand-in of the host game (Minecraft): only what Savorwise and the example host call.
package net.minecraft.client.gui;

import java.util.Locale;

import net.minecraft.resources.Identifier;

/** Draws nothing: prints each call with its position, size and ARGB colour. */
public class GuiGraphicsExtractor {
    private final int width, height;

    public GuiGraphicsExtractor(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int guiWidth() { return width; }
    public int guiHeight() { return height; }

    public void blitSprite(String pipeline, Identifier sprite, int x, int y, int w, int h) { blitSprite(pipeline, sprite, x, y, w, h, -1); }

    public void blitSprite(String pipeline, Identifier sprite, int x, int y, int w, int h, int color) {
        print("sprite %s at %d,%d size %dx%d color %08X", sprite, x, y, w, h, color);
    }

    public void fill(int x1, int y1, int x2, int y2, int color) { print("fill %d,%d to %d,%d color %08X", x1, y1, x2, y2, color); }

    public void text(Font font, String text, int x, int y, int color, boolean shadow) {
        print("text \"%s\" at %d,%d color %08X%s", text, x, y, color, shadow ? " shadow" : "");
    }

    private static void print(String format, Object... args) { System.out.println("  " + String.format(Locale.ROOT, format, args)); }
}
