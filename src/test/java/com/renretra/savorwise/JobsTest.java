/*
 * Runs the example host in this JVM for each scenario, feeding a script of actions as standard
 * input and capturing standard output. run swaps System.in and System.out around one call of
 * Host.main on the test's temporary world folder, and after cuts the captured text into the
 * section printed after one echoed action. A test may call run twice on the same folder to see
 * what survives a restart. The assertions match the exact text the host prints for packets, menus,
 * effects and HUD sprites.
 */
package com.renretra.savorwise;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Each job run from the mod's start through the example host, as a player types it. */
class JobsTest {
    /**
     * A fresh empty folder for each test, shared by every run call inside that test.
     */
    @TempDir Path world;

    /** Runs the example host on the world folder with the given actions; returns what it printed. */
    String run(String... actions) throws Exception {
        InputStream in = System.in;
        PrintStream out = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        // Actions are joined with newlines; the last needs no newline, and the end of input stops
        // the host, so no quit is added.
        System.setIn(new ByteArrayInputStream(String.join("\n", actions).getBytes(StandardCharsets.UTF_8)));
        System.setOut(new PrintStream(buf, true, StandardCharsets.UTF_8));
        try {
            example.Host.main(new String[]{world.toString()});
        } finally {
            System.setIn(in);
            System.setOut(out);
        }
        return buf.toString(StandardCharsets.UTF_8);
    }

    /** The lines printed after an action, up to the next one. */
    static String after(String out, String action) {
        // Skips the echo, which is '> ' plus the action plus a newline, three characters beyond
        // the action's length; only the first echo of that action is used.
        String rest = out.substring(out.indexOf("> " + action + "\n") + action.length() + 3);
        // The section stops at the next echo, or runs to the end for the last action.
        return rest.contains("> ") ? rest.substring(0, rest.indexOf("> ")) : rest;
    }

    @Test
    void foodReport() throws Exception {
        // The first /food shows a full player before any change; the last /food is checked through
        // endsWith, since after would find the first.
        String out = run("/food", "console /food", "give 1 bread", "give 2 cooked_beef", "food 6 0", "/food");
        assertTrue(after(out, "/food").startsWith("chat: Hunger 20/20, saturation 5.0, exhaustion 0.0 of 4. You are full. Diet: 0 different foods"));
        assertTrue(after(out, "console /food").contains("error: A player is required"));
        assertTrue(out.endsWith("Eat: Steak (hotbar slot 2). Diet: 0 different foods in your last 24 meals, 8 more for +2. Craving: Tropical Fish, streak 0.\n"));
    }

    @Test
    void journalMenuPagesAndIgnoresPanes() throws Exception {
        // Twelve registered foods fill indices 0 to 11, and opening the journal plus three clicks
        // fill 12 to 15.
        String[] actions = new String[16];
        for (int i = 0; i < 12; i++) actions[i] = "register mod:f" + i + " 2 1";
        System.arraycopy(new String[]{"/food journal", "click 50", "click 53", "click 45 shift"}, 0, actions, 12, 4);
        String out = run(actions);
        String first = after(out, "/food journal");
        assertTrue(first.contains("menu: Food journal (generic_9x6)"));
        assertTrue(first.contains("slot 39: minecraft:tropical_fish \"Tropical Fish\" (gray) | 1 hunger | Not tasted yet"));
        assertTrue(first.contains("slot 49: minecraft:cake \"0 of 52 foods tasted\" (gold)"));
        assertTrue(first.contains("slot 53: minecraft:arrow \"More\""));
        // Clicking slot 50 prints nothing, so no packet was sent.
        assertEquals("", after(out, "click 50"));
        String second = after(out, "click 53");
        assertTrue(second.contains("slot 45: minecraft:arrow \"Back\"") && second.contains("slot 53: minecraft:gray_stained_glass_pane"));
        assertTrue(second.contains("sound: minecraft:item.book.page_turn"));
        // A shift-click on Back shows the page with More again.
        assertTrue(after(out, "click 45 shift").contains("slot 53: minecraft:arrow \"More\""));
    }

    @Test
    void mealsBuildTheDietTier() throws Exception {
        String[] foods = {"bread", "apple", "cooked_beef", "carrot", "cookie", "melon_slice", "cooked_cod", "dried_kelp"};
        StringBuilder actions = new StringBuilder("select 1\ngive 1 bread\nfood 2 0\neat 10\neffects\n");
        for (String f : foods) actions.append("give 1 ").append(f).append("\nfood 2 0\neat\n");
        // The first effects echo is the one after 'eat 10', so after checks that an interrupted
        // meal grants no Health Boost.
        String out = run((actions + "effects\ntick 100\n/food").split("\n"));
        assertFalse(after(out, "eat 10").contains("New taste"));
        assertFalse(after(out, "effects").contains("Health Boost"));
        assertTrue(out.contains("action bar: A varied diet: 8 different foods, +2 hearts (green)"));
        assertTrue(out.contains("effect Health Boost level 1, 240 ticks"));
        assertTrue(after(out, "/food").contains("Diet: 8 different foods in your last 24 meals (+2 hearts), 4 more for +4."));
    }

    @Test
    void cravingRewardsAndStreak() throws Exception {
        // day 1 then day 3 skips day 2, so the second /food, the last action, must end with streak
        // 0.
        String out = run("food 10 0", "tick 1200", "give 1 tropical_fish", "eat", "effects", "day 1", "/food", "day 3", "/food");
        assertTrue(after(out, "tick 1200").contains("action bar: You crave Tropical Fish (yellow)"));
        String eat = after(out, "eat");
        assertTrue(eat.contains("sound: minecraft:entity.player.burp"));
        assertTrue(eat.contains("action bar: Craving satisfied! Streak 1: Regeneration (gold)"));
        assertTrue(after(out, "effects").contains("effect Regeneration level 1"));
        assertTrue(after(out, "/food").contains("streak 1."));
        assertTrue(out.endsWith("streak 0.\n"), "a missed day breaks the streak");
    }

    @Test
    void journalSurvivesRestartAndGivesGourmetHearts() throws Exception {
        String out = run("give 1 bread", "food 2 0", "eat", "give 1 apple", "eat", "give 1 carrot", "eat",
                "give 1 cookie", "eat", "give 1 melon_slice", "eat", "effects");
        assertTrue(out.contains("action bar: New taste: Bread (1 of 5 for the next heart) (green)"));
        assertTrue(out.contains("title: Gourmet") && out.contains("sound: minecraft:ui.toast.challenge_complete"));
        assertTrue(after(out, "effects").contains("health 20.0 of 22.0"));
        assertTrue(Files.readString(world.resolve("savorwise-journal.json")).contains("minecraft:bread"));
        // A second run on the same folder reads the journal saved by the first.
        String again = run("/food journal", "tick 100", "effects");
        assertTrue(again.contains("slot 5: minecraft:bread \"Bread\" (white) glint | 5 hunger | Tasted"));
        assertTrue(after(again, "effects").contains("health 20.0 of 22.0"));
    }

    @Test
    void journalFileThatCannotBeReadIsNotWrittenOver() throws Exception {
        String broken = "{\"other\": [\"minecraft:apple\"], \"x\": [";
        Files.writeString(world.resolve("savorwise-journal.json"), broken);
        // The unreadable file stays byte for byte as written, even after a meal.
        run("give 1 bread", "food 2 0", "eat");
        assertEquals(broken, Files.readString(world.resolve("savorwise-journal.json")));
    }

    @Test
    void syncSendsChangesAndResendsAfterDisconnect() throws Exception {
        // A payload does not appear on every tick: none in 'tick 8' with nothing changed, none in
        // the single tick after the food change, one within the next three, and the same values
        // are sent again after reconnect.
        String out = run("tick 4", "tick 8", "food 10 3 2", "tick 1", "tick 3", "disconnect", "reconnect", "tick 6");
        assertTrue(after(out, "tick 4").contains("payload: Sync[saturation=5.0, exhaustion=0.0] (8 bytes)"));
        assertEquals("", after(out, "tick 8"));
        assertEquals("", after(out, "tick 1"));
        assertTrue(after(out, "tick 3").contains("payload: Sync[saturation=3.0, exhaustion=2.0] (8 bytes)"));
        assertTrue(after(out, "tick 6").contains("payload: Sync[saturation=3.0, exhaustion=2.0]"));
    }

    @Test
    void tooltipLinesOnlyForFood() throws Exception {
        String out = run("tooltip pufferfish", "tooltip arrow");
        String puffer = after(out, "tooltip pufferfish");
        assertTrue(puffer.contains("tooltip: Eat time: 1.6 s (gray)\ntooltip: Nutrition per second: 0.6 (gray)"));
        assertTrue(puffer.contains("tooltip:  Poison II (1:00) (red)"));
        // A non-food stack gets no added lines, only its name.
        assertEquals("tooltip: Arrow\n", after(out, "tooltip arrow"));
    }

    @Test
    void tooltipImageDrawsFoodTip() throws Exception {
        String out = after(run("tooltip pufferfish"), "tooltip pufferfish");
        assertTrue(out.contains("tooltip image 43x11"));
        assertTrue(out.contains("sprite savorwise:hud/saturation_full"));
    }

    @Test
    void hudLayersPreviewAndHideInCreative() throws Exception {
        String out = run("give 1 bread", "give 3 cooked_beef", "food 10 0", "tick 4", "hud", "gamemode creative", "hud");
        String hud = after(out, "hud");
        assertTrue(hud.contains("layer savorwise:best\n  sprite savorwise:hud/best at 111,219"));
        assertTrue(hud.contains("sprite minecraft:hud/food_half at 186,201 size 9x9"));
        // The action text spans two echoes, so after finds the second hud, drawn in creative,
        // instead of the first.
        String creative = after(out, "gamemode creative\n> hud");
        assertFalse(creative.contains("sprite"));
    }
}
