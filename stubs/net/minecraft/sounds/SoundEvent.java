// Stand-in of the host game (Minecraft): only what Savorwise and the example host call.
package net.minecraft.sounds;

import net.minecraft.resources.Identifier;

public record SoundEvent(Identifier location) {}
