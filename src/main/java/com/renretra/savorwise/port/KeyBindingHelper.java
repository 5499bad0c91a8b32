/*
 * Collects key mappings in a package-visible list and returns each one unchanged, so it can be
 * stored in a field.
 */
package com.renretra.savorwise.port;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.KeyMapping;

public final class KeyBindingHelper {
    static final List<KeyMapping> KEYS = new ArrayList<>();

    public static KeyMapping registerKeyBinding(KeyMapping key) {
        KEYS.add(key);
        return key;
    }
}
