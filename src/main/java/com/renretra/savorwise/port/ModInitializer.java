/*
 * The common side of a mod, created and run by the start on both sides.
 */
package com.renretra.savorwise.port;

public interface ModInitializer {
    void onInitialize();
}
