// Stand-in for Brigadier's LiteralCommandNode (the host's library, not rebuilt here).
package com.mojang.brigadier.tree;

public class LiteralCommandNode<S> {
    private final String literal;

    public LiteralCommandNode(String literal) {
        this.literal = literal;
    }

    public String getLiteral() {
        return literal;
    }
}
