/*
 * A list of listeners in registration order; the start hands each NeoForge event on to them.
 */
package com.renretra.savorwise.port;

import java.util.ArrayList;
import java.util.List;

public final class Event<T> {
    private final List<T> listeners = new ArrayList<>();

    public void register(T listener) {
        listeners.add(listener);
    }

    public List<T> all() {
        return listeners;
    }
}
