// Stand-in of the host game (Minecraft): only what Savorwise and the example host call.
package net.minecraft.core.particles;

import net.minecraft.resources.Identifier;

/** Particle types stand as their ids. */
public final class ParticleTypes {
    public static final Identifier HAPPY_VILLAGER = Identifier.withDefaultNamespace("happy_villager");
}
