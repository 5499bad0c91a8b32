// Stand-in of the host game (Minecraft): only what Savorwise and the example host call.
package net.minecraft.server.level;

import java.util.OptionalInt;
import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundOpenScreenPacket;
import net.minecraft.network.protocol.game.ClientboundSystemChatPacket;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.ChestMenu;

public class ServerPlayer extends net.minecraft.world.entity.player.Player {
    private final ServerLevel level;
    /** The connection to this player's client; null while disconnected. */
    public ServerGamePacketListenerImpl connection;
    private int containerCounter;

    public ServerPlayer(ServerLevel level, UUID uuid) {
        super(uuid);
        this.level = level;
    }

    @Override public ServerLevel level() { return level; }

    /** Chat, or the action bar when overlay is true. */
    public void sendSystemMessage(Component message, boolean overlay) {
        if (connection != null) connection.send(new ClientboundSystemChatPacket(message, overlay));
    }

    public void sendSystemMessage(Component message) { sendSystemMessage(message, false); }

    public OptionalInt openMenu(MenuProvider provider) {
        containerCounter = containerCounter % 100 + 1;
        containerMenu = provider.createMenu(containerCounter, getInventory(), this);
        if (connection != null) connection.send(new ClientboundOpenScreenPacket(containerCounter,
                containerMenu instanceof ChestMenu chest ? chest.getType() : null, provider.getDisplayName()));
        return OptionalInt.of(containerCounter);
    }
}
