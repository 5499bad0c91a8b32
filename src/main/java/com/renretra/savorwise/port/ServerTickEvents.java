/*
 * END_SERVER_TICK listeners run once at the end of every server tick.
 */
package com.renretra.savorwise.port;

import net.minecraft.server.MinecraftServer;

public final class ServerTickEvents {
    public static final Event<EndTick> END_SERVER_TICK = new Event<>();

    public interface EndTick {
        void onEndTick(MinecraftServer server);
    }
}
