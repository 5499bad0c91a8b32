// Stand-in of the host game (Minecraft): only what Savorwise and the example host call.
package net.minecraft.sounds;

public enum SoundSource { MASTER, PLAYERS }
