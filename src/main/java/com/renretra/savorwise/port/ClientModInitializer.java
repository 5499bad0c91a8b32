/*
 * The client side of a mod, created and run by the start on the client only.
 */
package com.renretra.savorwise.port;

public interface ClientModInitializer {
    void onInitializeClient();
}
