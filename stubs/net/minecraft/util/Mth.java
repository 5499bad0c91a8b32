// Stand-in of the host game (Minecraft): only what Savorwise and the example host call.
package net.minecraft.util;

public final class Mth {
    public static float sin(float radians) { return (float) Math.sin(radians); }
    public static int floor(float value) { return (int) Math.floor(value); }
    public static int ceil(float value) { return (int) Math.ceil(value); }
}
