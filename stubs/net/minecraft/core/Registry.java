// Stand-in of the host game (Minecraft): only what Savorwise and the example host call.
package net.minecraft.core;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;

/** Entries by id in registration order; an unknown id gives the first entry, the default. */
public final class Registry<T> implements Iterable<T> {
    private final Map<Identifier, T> byId = new LinkedHashMap<>();
    private final Map<T, Identifier> ids = new LinkedHashMap<>();

    public static <T> T register(Registry<T> registry, Identifier id, T value) {
        registry.byId.put(id, value);
        registry.ids.put(value, id);
        return value;
    }

    public Identifier getKey(T value) { return ids.get(value); }
    public T getValue(Identifier id) { return byId.getOrDefault(id, byId.values().iterator().next()); }
    @Override public Iterator<T> iterator() { return byId.values().iterator(); }
}
