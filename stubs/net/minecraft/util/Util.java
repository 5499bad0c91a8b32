// Stand-in of the host game (Minecraft): only what Savorwise and the example host call.
package net.minecraft.util;

public final class Util {
    /** Milliseconds of a monotonic clock. */
    public static long getMillis() { return System.nanoTime() / 1_000_000L; }
}
