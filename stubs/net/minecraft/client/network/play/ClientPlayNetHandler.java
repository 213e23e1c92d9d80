// Stand-in for Minecraft 1.16.5's ClientPlayNetHandler, the client's connection (the host, not rebuilt here).
package net.minecraft.client.network.play;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.command.ISuggestionProvider;

public class ClientPlayNetHandler {
    private CommandDispatcher<ISuggestionProvider> dispatcher = new CommandDispatcher<>();

    public CommandDispatcher<ISuggestionProvider> func_195515_i() {
        return dispatcher;
    }

    /** Host side: the server sends its command tree, and the game makes a new dispatcher of it. */
    public void receiveCommandTree() {
        dispatcher = new CommandDispatcher<>();
    }
}
