/*
 * Builds server-side chest menus whose slots hold display icons: open fills a container from a
 * slot-to-icon map and opens a Menu that blocks item movement and passes each click on a non-pane
 * slot to a Click handler. A handler can call open again to switch pages, and doing so from one of
 * these menus plays a page turn instead of the chest sound. icon, lore, glint and frame prepare
 * the map beforehand, while ping and title send packets to one player only.
 */
package com.renretra.savorwise;

import java.util.List;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSetSubtitleTextPacket;
import net.minecraft.network.protocol.game.ClientboundSetTitleTextPacket;
import net.minecraft.network.protocol.game.ClientboundSetTitlesAnimationPacket;
import net.minecraft.network.protocol.game.ClientboundSoundPacket;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.inventory.ContainerInput;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemLore;

/**
 * Chest-style menus and the small touches around them: titles,
 * page-turn sounds, filler panes and glinting entries.
 */
public final class Gui {

    /** What a menu click does: the player, slot, button and shift. */
    public interface Click {
        void click(ServerPlayer player, int slot, int button, boolean shift);
    }

    /**
     * Filler item placed by frame; clicks on slots holding it never reach the handler.
     */
    static final Item PANE = BuiltInRegistries.ITEM.getValue(
        Identifier.parse("minecraft:gray_stained_glass_pane"));

    /** Read only chest menu that forwards clicks to the given handler. */
    static final class Menu extends ChestMenu {
        private final Click handler;

        Menu(int id, Inventory inventory, Container container, int rows, Click handler) {
            // Rows 6 and 4 get their matching menu types; any other count gets the 9x3 type.
            super(rows == 6 ? MenuType.GENERIC_9x6
                : rows == 4 ? MenuType.GENERIC_9x4 : MenuType.GENERIC_9x3,
                id, inventory, container, rows);
            this.handler = handler;
        }

        @Override
        public void clicked(int slot, int button, ContainerInput type, Player player) {
            // super.clicked is not called, so nothing is picked up or moved; only slots inside the
            // container reach the handler, not the player's inventory below it, and a QUICK_MOVE
            // click is passed on as shift.
            if (slot >= 0 && slot < getContainer().getContainerSize()
                && player instanceof ServerPlayer sp && !getContainer().getItem(slot).is(PANE))
                handler.click(sp, slot, button, type == ContainerInput.QUICK_MOVE);
            // Resends the slot contents so any move the client predicted is undone on screen.
            broadcastChanges();
        }

        @Override
        public ItemStack quickMoveStack(Player player, int slot) {
            // Returning empty makes shift-clicks move nothing.
            return ItemStack.EMPTY;
        }

        @Override
        public boolean canDragTo(Slot slot) {
            // Stops an item from being drag-spread across the menu slots.
            return false;
        }
    }

    /**
     * Open a menu, or flip to another page. Coming from one of these menus
     * plays a page turn instead of the chest sound.
     */
    public static SimpleContainer open(ServerPlayer player, Component title, int rows,
                                       Map<Integer, ItemStack> icons, Click handler) {
        // Slots run from 0 to 9*rows-1, nine per row.
        SimpleContainer box = new SimpleContainer(9 * rows);
        icons.forEach(box::setItem);
        // Read before openMenu, which replaces containerMenu; read afterwards it would always be
        // the new menu.
        boolean turning = player.containerMenu instanceof Menu;
        player.openMenu(new SimpleMenuProvider(
            (id, inventory, p) -> new Menu(id, inventory, box, rows, handler), title));
        if (turning) ping(player, SoundEvents.BOOK_PAGE_TURN, 1.0F);
        else ping(player, SoundEvents.ENDER_CHEST_OPEN, 1.3F);
        // The returned container backs the open menu, so a caller can change icons in it later.
        return box;
    }

    /** A clean icon with an unitalicised name and optional lore. */
    public static ItemStack icon(Item item, Component name, List<Component> lore) {
        ItemStack s = new ItemStack(item);
        // Custom names render in italics by default and the style clears that; the name is copied
        // so the caller's component is not restyled.
        s.set(DataComponents.CUSTOM_NAME, name.copy().withStyle(st -> st.withItalic(false)));
        lore(s, lore);
        return s;
    }

    /** Replace an icon's lore, unitalicised. */
    public static void lore(ItemStack s, List<Component> lore) {
        // Each line is copied and unitalicised, and the new list replaces any lore already on the
        // stack.
        s.set(DataComponents.LORE, new ItemLore(lore.stream()
            .map(c -> c.copy().withStyle(st -> st.withItalic(false))).toList()));
    }

    /** Fill a row range with blank panes, leaving other slots untouched. */
    public static void frame(Map<Integer, ItemStack> icons, int fromRow, int toRow) {
        // putIfAbsent keeps icons placed earlier, so fill order does not matter; e.g. rows 5 to 6
        // cover slots 45 to 53.
        for (int i = fromRow * 9; i < toRow * 9; i++)
            icons.putIfAbsent(i, icon(PANE, Component.literal(" "), List.of()));
    }

    /** Give an icon the enchantment glint, as if enchanted. */
    public static ItemStack glint(ItemStack s) {
        // Changes and returns the same stack, so it can wrap an icon inline.
        s.set(DataComponents.ENCHANTMENT_GLINT_OVERRIDE, true);
        return s;
    }

    /** A short sound played for one player. */
    public static void ping(ServerPlayer p, SoundEvent sound, float pitch) {
        // Sent straight over this player's connection, so only they hear it, at their own position
        // and volume 0.6; nothing is sent while the connection is null.
        if (p.connection != null) p.connection.send(new ClientboundSoundPacket(
            Holder.direct(sound), SoundSource.MASTER,
            p.getX(), p.getY(), p.getZ(), 0.6F, pitch, 0));
    }

    /** A big title with a subtitle. */
    public static void title(ServerPlayer p, Component title, Component subtitle) {
        if (p.connection == null) return;
        // Fade in 8, stay 40 and fade out 14 ticks; the subtitle goes first so it is already set
        // when the title packet brings up the display.
        p.connection.send(new ClientboundSetTitlesAnimationPacket(8, 40, 14));
        p.connection.send(new ClientboundSetSubtitleTextPacket(subtitle));
        p.connection.send(new ClientboundSetTitleTextPacket(title));
    }
}
