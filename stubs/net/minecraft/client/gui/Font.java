// Stand-in of the host game (Minecraft): only what Savorwise and the example host call.
package net.minecraft.client.gui;

/** A fixed-width font: 6 px a character, 4 px a space. */
public class Font {
    public int width(String text) {
        int w = 0;
        for (char c : text.toCharArray()) w += c == ' ' ? 4 : 6;
        return w;
    }
}
