// Stand-in of the host game (Minecraft): only what Savorwise and the example host call.
package net.minecraft.util;

public final class ARGB {
    /** The colour with its alpha byte replaced. */
    public static int color(int alpha, int rgb) { return (alpha & 0xFF) << 24 | rgb & 0xFFFFFF; }
}
