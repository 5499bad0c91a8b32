// Stand-in of the host game (Minecraft): only what Savorwise and the example host call.
package net.minecraft.network.chat;

public interface Component {
    /** The plain text, translated, with the siblings appended. */
    String getString();

    Style getStyle();

    MutableComponent copy();

    static MutableComponent literal(String text) { return new MutableComponent(text, null, new Object[0]); }

    static MutableComponent translatable(String key, Object... args) { return new MutableComponent(null, key, args); }
}
