// Stand-in of the host game (Minecraft): only what Savorwise and the example host call.
package net.minecraft.world.entity.ai.attributes;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;

/** A base value plus modifiers by id. */
public class AttributeInstance {
    private final double base;
    private final Map<Identifier, AttributeModifier> modifiers = new LinkedHashMap<>();

    public AttributeInstance(Attribute attribute) { base = attribute.defaultValue(); }

    public AttributeModifier getModifier(Identifier id) { return modifiers.get(id); }
    public void addOrReplacePermanentModifier(AttributeModifier modifier) { modifiers.put(modifier.id(), modifier); }
    public void removeModifier(Identifier id) { modifiers.remove(id); }
    public Collection<AttributeModifier> getModifiers() { return modifiers.values(); }

    public double getValue() {
        double value = base;
        for (AttributeModifier m : modifiers.values()) value += m.amount();
        return value;
    }
}
