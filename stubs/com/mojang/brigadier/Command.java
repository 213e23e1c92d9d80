// Stand-in for Brigadier's Command (the host's library, not rebuilt here).
package com.mojang.brigadier;

import com.mojang.brigadier.context.CommandContext;

public interface Command<S> {
    /**
     * Brigadier's run also declares CommandSyntaxException; this one throws nothing checked.
     */
    int run(CommandContext<S> context);
}
