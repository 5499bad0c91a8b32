/*
 * Keeps, for each player UUID, a sorted set of distinct food item ids eaten, stored in one JSON
 * file in the world folder, and turns its size into extra max health. of loads the file lazily the
 * first time a given server is seen and seeds players not yet listed; taste adds an entry,
 * rewrites the whole file and calls hearts, which brings the health modifier in line with the
 * count. foods lists every registry item that counts as food, used both by the journal book and by
 * Cravings, and open draws that list as a paged chest menu through Gui.
 */
package com.renretra.savorwise;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

import net.minecraft.ChatFormatting;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.storage.LevelResource;

/** The palate journal: which foods a player has tasted, and what that rewards. */
public final class Journal {

    /** Tasting this many distinct foods buys the next gourmet heart. */
    public static final int[] STEPS = {5, 11, 18, 26, 34};

    /**
     * Shared by all players and keyed by UUID string; the tree types keep the saved JSON sorted,
     * and a load replaces the whole map.
     */
    private static Map<String, TreeSet<String>> tasted = new TreeMap<>();
    /**
     * The server whose file tasted was read from; a different server instance triggers a reload.
     */
    private static MinecraftServer loaded;

    private Journal() {}

    private static Path file(MinecraftServer server) {
        // Lives in the world's root folder, so each world keeps its own journal.
        return server.getWorldPath(LevelResource.ROOT).resolve("savorwise-journal.json");
    }

    private static TreeSet<String> of(ServerPlayer p) {
        MinecraftServer server = p.level().getServer();
        // Reference comparison: a new server object discards the old map before reading.
        if (loaded != server) {
            loaded = server;
            tasted = new TreeMap<>();
            try {
                if (Files.exists(file(server))) {
                    Map<String, TreeSet<String>> read = new GsonBuilder().create()
                        .fromJson(Files.readString(file(server)),
                            new TypeToken<TreeMap<String, TreeSet<String>>>() {}.getType());
                    // A null JSON result leaves the fresh empty map.
                    if (read != null) tasted = read;
                }
            } catch (Exception e) {
                // A read error is logged and the file is read again at the next lookup; until
                // then taste does not write over it.
                loaded = null;
                System.err.println("[Savorwise] Could not read " + file(server) + ": " + e);
            }
        }
        // A player missing from the map gets a set seeded from Savorwise.diet, whose entries are
        // treated as item paths and prefixed with minecraft:, skipping empty ones; this entry
        // reaches disk only with the next taste.
        return tasted.computeIfAbsent(p.getStringUUID(), k -> {
            // seed a new entry with the recent diet
            TreeSet<String> first = new TreeSet<>();
            for (String path : Savorwise.diet(p)) if (!path.isEmpty()) first.add("minecraft:" + path);
            return first;
        });
    }

    public static int count(ServerPlayer p) { return of(p).size(); }

    /** Gourmet hearts earned by a count of distinct foods. */
    public static int step(int foods) {
        // Counts thresholds reached, e.g. 12 foods pass 5 and 11 for 2, and 34 or more give the
        // maximum of 5.
        int n = 0;
        for (int need : STEPS) if (foods >= need) n++;
        return n;
    }

    /** Record a taste, celebrate the milestone, and re-apply the heart. */
    public static boolean taste(ServerPlayer p, ItemStack food) {
        TreeSet<String> mine = of(p);
        // Taken before the add so that crossing a threshold can be detected.
        int before = step(mine.size());
        // A food already in the set changes nothing and writes nothing.
        if (!mine.add(BuiltInRegistries.ITEM.getKey(food.getItem()).toString())) return false;
        MinecraftServer server = p.level().getServer();
        try {
            // Writes the whole map for all players, unless the file could not be read; a write
            // failure is only logged and the in-memory entry stays.
            if (loaded == server)
                Files.writeString(file(server), new GsonBuilder().setPrettyPrinting().create().toJson(tasted));
        } catch (Exception e) {
            System.err.println("[Savorwise] Could not write " + file(server) + ": " + e);
        }
        int now = step(mine.size());
        hearts(p);
        // Crossing a threshold shows a title; otherwise an action-bar line follows, e.g. 7 foods
        // read (7 of 11 for the next heart), and past the last step only the count is shown.
        if (now > before) {
            Gui.title(p, Component.literal("Gourmet").withStyle(ChatFormatting.GOLD),
                Component.literal(mine.size() + " foods: one more heart for good")
                    .withStyle(ChatFormatting.YELLOW));
            Gui.ping(p, SoundEvents.UI_TOAST_CHALLENGE_COMPLETE, 1.0F);
        } else {
            p.sendSystemMessage(Component.literal("New taste: ").append(food.getHoverName())
                .append(" (" + mine.size() + (now < STEPS.length
                    ? " of " + STEPS[now] + " for the next heart)" : ")"))
                .withStyle(ChatFormatting.GREEN), true);
        }
        return true;
    }

    /** Sync the max health bonus to the journal; returns the gourmet hearts. */
    public static int hearts(ServerPlayer p) {
        int hearts = step(count(p));
        // Each heart is 2 health points, so 3 hearts add 6 to max health.
        int bonus = hearts * 2;
        AttributeInstance health = p.getAttribute(Attributes.MAX_HEALTH);
        if (health == null) return hearts;
        Identifier id = Identifier.fromNamespaceAndPath("savorwise", "gourmet");
        AttributeModifier had = health.getModifier(id);
        // Nothing changes when the modifier already matches, or is absent and no bonus is due, so
        // repeated calls leave the attribute alone.
        if (had == null ? bonus == 0 : had.amount() == bonus) return hearts;
        // A fixed id means at most one gourmet modifier, replaced rather than stacked when the
        // bonus changes.
        if (bonus > 0) health.addOrReplacePermanentModifier(
            new AttributeModifier(id, bonus, AttributeModifier.Operation.ADD_VALUE));
        else health.removeModifier(id);
        // If the bonus shrank, current health is cut back to the new maximum.
        if (p.getHealth() > p.getMaxHealth()) p.setHealth(p.getMaxHealth());
        return hearts;
    }

    // ------------------------------------------------------------ the book ----

    static List<Item> foods() {
        // Every item for which Savorwise.food returns properties, in registry order; Cravings
        // picks by index into this list, so its order matters there.
        List<Item> out = new ArrayList<>();
        for (Item i : BuiltInRegistries.ITEM)
            if (Savorwise.food(new ItemStack(i)) != null) out.add(i);
        return out;
    }

    /** The journal book: paged, eaten foods glint, unknown ones stay grey. */
    public static void open(ServerPlayer p, int page) {
        List<Item> foods = foods();
        TreeSet<String> mine = of(p);
        List<String> lately = Savorwise.diet(p);
        final int perPage = 45;
        // Ceiling division with at least one page, e.g. 100 foods give 3 pages; the requested page
        // is then clamped into range.
        int pages = Math.max(1, (foods.size() + perPage - 1) / perPage);
        int at = Math.max(0, Math.min(pages - 1, page));
        Map<Integer, ItemStack> icons = new HashMap<>();
        // Slot i on the page shows food at*45+i, and a last page fills only the slots it needs.
        for (int i = 0; i < perPage && at * perPage + i < foods.size(); i++) {
            Item item = foods.get(at * perPage + i);
            ItemStack plain = new ItemStack(item);
            FoodProperties f = Savorwise.food(plain);
            Identifier id = BuiltInRegistries.ITEM.getKey(item);
            boolean known = mine.contains(id.toString());
            // Counts how often the item's path, without namespace, appears in the recent diet
            // list.
            int often = Collections.frequency(lately, id.getPath());
            List<Component> lore = new ArrayList<>();
            lore.add(Component.literal(f.nutrition() + " hunger"
                + (Savorwise.risky(plain) ? ", not good for you" : "")).withStyle(ChatFormatting.GRAY));
            lore.add(Component.literal(known
                ? "Tasted" + (often > 0 ? ", " + often + " of your last " + Savorwise.DIET_MEALS + " meals" : "")
                : "Not tasted yet").withStyle(known ? ChatFormatting.GREEN : ChatFormatting.RED));
            ItemStack icon = Gui.icon(item, plain.getHoverName().copy()
                .withStyle(known ? ChatFormatting.WHITE : ChatFormatting.GRAY), lore);
            // Tasted foods glint, while untasted ones keep a grey name and no glint.
            icons.put(i, known ? Gui.glint(icon) : icon);
        }
        int n = mine.size();
        int hearts = step(n);
        // An arrow goes in the bottom row only when a page exists in that direction.
        if (at > 0) icons.put(45, Gui.icon(Items.ARROW, Component.literal("Back")
            .withStyle(ChatFormatting.WHITE), List.of()));
        if (at < pages - 1) icons.put(53, Gui.icon(Items.ARROW, Component.literal("More")
            .withStyle(ChatFormatting.WHITE), List.of()));
        // For 12 tasted foods hearts is 2 and the next step is 18, so the second lore line reads 6
        // more for the next heart.
        icons.put(49, Gui.icon(Items.CAKE,
            Component.literal(n + " of " + foods.size() + " foods tasted")
                .withStyle(ChatFormatting.GOLD),
            List.of(
                Component.literal(hearts == 0 ? "No gourmet hearts yet"
                    : "+" + hearts + (hearts == 1 ? " heart" : " hearts") + " for good")
                    .withStyle(ChatFormatting.GRAY),
                Component.literal(hearts < STEPS.length
                    ? (STEPS[hearts] - n) + " more for the next heart"
                    : "A gourmet through and through").withStyle(ChatFormatting.GRAY),
                Component.literal(Savorwise.dietLine(p).trim()).withStyle(ChatFormatting.DARK_GRAY))));
        // Called after the arrows and cake so that panes fill only the rest of the bottom row.
        Gui.frame(icons, 5, 6);
        Gui.open(p, Component.literal("Food journal"), 6, icons, (who, slot, button, shift) -> {
            // at is captured, so the arrows reopen the neighbouring page with the page-turn sound;
            // where no arrow was placed the slot holds a pane, whose click Menu never forwards.
            if (slot == 45) open(who, at - 1);
            else if (slot == 53) open(who, at + 1);
        });
    }
}
