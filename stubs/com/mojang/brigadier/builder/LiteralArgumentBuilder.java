// Stand-in of Brigadier, the game's command library (not served): only what the /food command calls.
package com.mojang.brigadier.builder;

import java.util.LinkedHashMap;
import java.util.Map;

import com.mojang.brigadier.Command;

/** A literal word of a command, its command and the words that may follow it. */
public class LiteralArgumentBuilder<S> {
    private final String literal;
    private Command<S> command;
    private final Map<String, LiteralArgumentBuilder<S>> children = new LinkedHashMap<>();

    protected LiteralArgumentBuilder(String literal) { this.literal = literal; }

    public static <S> LiteralArgumentBuilder<S> literal(String name) { return new LiteralArgumentBuilder<>(name); }

    public LiteralArgumentBuilder<S> executes(Command<S> command) {
        this.command = command;
        return this;
    }

    public LiteralArgumentBuilder<S> then(LiteralArgumentBuilder<S> child) {
        children.put(child.literal, child);
        return this;
    }

    public String getLiteral() { return literal; }
    public Command<S> getCommand() { return command; }
    public LiteralArgumentBuilder<S> child(String word) { return children.get(word); }
}
