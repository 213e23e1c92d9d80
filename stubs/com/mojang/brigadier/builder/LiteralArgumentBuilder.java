// Stand-in for Brigadier's LiteralArgumentBuilder (the host's library, not rebuilt here): the client's
// dispatcher only suggests, so no command is run.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.tree.LiteralCommandNode;

public class LiteralArgumentBuilder<S> {
    private final String literal;

    private LiteralArgumentBuilder(String literal) {
        this.literal = literal;
    }

    public static <S> LiteralArgumentBuilder<S> literal(String name) {
        return new LiteralArgumentBuilder<>(name);
    }

    /**
     * The command is dropped here, while Brigadier's builder keeps it for the built node.
     */
    public LiteralArgumentBuilder<S> executes(Command<S> command) {
        return this;
    }

    public LiteralCommandNode<S> build() {
        return new LiteralCommandNode<>(literal);
    }
}
