// Stand-in of the host game (Minecraft): only what Savorwise and the example host call.
package net.minecraft.commands;

import java.util.function.Supplier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

/** Who runs a command: a player, or the console when player is null. */
public record CommandSourceStack(ServerPlayer player) {
    public ServerPlayer getPlayerOrException() throws CommandSyntaxException {
        if (player == null) throw new CommandSyntaxException("A player is required to run this command here");
        return player;
    }

    /** Feedback goes to the player's chat, or to the console's output. */
    public void sendSuccess(Supplier<Component> message, boolean broadcast) {
        if (player != null) player.sendSystemMessage(message.get());
        else System.out.println("[console] " + message.get().getString());
    }
}
