// Stand-in of Brigadier, the game's command library (not served): only what the /food command calls.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    public CommandSyntaxException(String message) { super(message); }
}
