// Stand-in of Brigadier, the game's command library (not served): only what the /food command calls.
package com.mojang.brigadier.context;

public record CommandContext<S>(S getSource) {}
