// Stand-in for Brigadier's CommandContext (the host's library, not rebuilt here).
package com.mojang.brigadier.context;

public class CommandContext<S> {
}
