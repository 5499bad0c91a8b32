// Stand-in of the host game (Minecraft): only what Savorwise and the example host call.
package net.minecraft;

public enum ChatFormatting { WHITE, GRAY, DARK_GRAY, GREEN, RED, GOLD, YELLOW, BLUE }
