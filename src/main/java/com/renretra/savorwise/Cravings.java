/*
 * Picks one food per player per in game day from the journal's food list, stores it as an entity
 * tag on the player, and rewards eating it. Each public reader calls craving first, which rolls a
 * tag from an earlier day over to a fresh pick before anything is read, so once a food exists the
 * tag describes today. satisfy marks the tag done and raises the streak, while remind and line
 * only show it. The public on flag gates satisfy, remind and line.
 */
package com.renretra.savorwise;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/** Cravings: one food a day that is rewarded when eaten, with a streak for days in a row. */
public final class Cravings {

    /**
     * Checked by satisfy, remind and line; craving itself still picks and saves while this is
     * false.
     */
    public static boolean on = true;

    /**
     * Prefix of the single player tag that holds the state as item|day|streak|done, for example
     * the prefix followed by minecraft:apple|12|3|0.
     */
    static final String TAG = "savorwise.crave=";

    private Cravings() {}

    /** The stored craving as item, day, streak and done flag, or null if none is stored. */
    static String[] saved(ServerPlayer p) {
        // Only the first tag with the prefix is read; the bracketed pipe splits on a literal bar,
        // since a bare | would be a regex alternation.
        for (String t : p.entityTags())
            if (t.startsWith(TAG)) return t.substring(TAG.length()).split("[|]");
        return null;
    }

    static void save(ServerPlayer p, String item, long day, int streak, boolean done) {
        // Iterates a copy because removeTag changes the tag set being walked; removing every match
        // leaves exactly one state tag after the add.
        for (String t : new ArrayList<>(p.entityTags()))
            if (t.startsWith(TAG)) p.removeTag(t);
        p.addTag(TAG + item + "|" + day + "|" + streak + "|" + (done ? 1 : 0));
    }

    /** The in game day: advances once per 24000 overworld clock ticks. */
    public static long day(ServerPlayer p) {
        // Integer division, so a clock time of 50000 gives day 2; the count comes from the
        // overworld, so it is shared by every player on the server.
        return p.level().getServer().overworld().getOverworldClockTime() / 24000L;
    }

    /** Today's craving: random but deterministic, one per in game day. */
    public static Item craving(ServerPlayer p) {
        long day = day(p);
        String[] s = saved(p);
        // A tag from today returns its stored item, so the pick holds all day; otherwise the
        // streak carries over only from a met craving dated exactly yesterday, e.g. done 1 with
        // streak 4 on day 9 keeps 4 on day 10 but gives 0 on day 11.
        if (s != null && s.length == 4 && Long.parseLong(s[1]) == day)
            return BuiltInRegistries.ITEM.getValue(Identifier.parse(s[0]));
        // new day: the streak carries over only if yesterday's craving was met
        int streak = s != null && s.length == 4 && s[3].equals("1")
            && Long.parseLong(s[1]) == day - 1 ? Integer.parseInt(s[2]) : 0;
        List<Item> foods = Journal.foods();
        // With no foods nothing is saved and any old tag stays as it was.
        if (foods.isEmpty()) return null;
        // Seeded by the player's UUID and the day, so a player gets the same pick for a given day
        // as long as the food list and its order do not change.
        Random r = new Random(p.getUUID().getLeastSignificantBits() * 31L + day);
        Item pick = foods.get(r.nextInt(foods.size()));
        // The new tag starts as not done and carries the streak worked out above.
        save(p, BuiltInRegistries.ITEM.getKey(pick).toString(), day, streak, false);
        return pick;
    }

    public static int streak(ServerPlayer p) {
        // Called for its side effect of rolling the tag over to today before it is read.
        craving(p);
        String[] s = saved(p);
        return s == null ? 0 : Integer.parseInt(s[2]);
    }

    public static boolean done(ServerPlayer p) {
        // Same rollover as in streak, so yesterday's met craving reads as not done today.
        craving(p);
        String[] s = saved(p);
        return s != null && s[3].equals("1");
    }

    /** Called when the player finishes eating. True if the craving was met. */
    public static boolean satisfy(ServerPlayer p, ItemStack food) {
        if (!on) return false;
        Item want = craving(p);
        if (want == null || done(p) || !food.is(want)) return false;
        // The tag already carries yesterday's count when that craving was met, so days in a row
        // count 1, 2, 3 and so on.
        int streak = streak(p) + 1;
        save(p, BuiltInRegistries.ITEM.getKey(want).toString(), day(p), streak, true);
        FoodData f = p.getFoodData();
        // Adds 6 saturation but caps it at the current food level, e.g. food 10 with saturation 7
        // gives 10, not 13.
        f.setSaturation(Math.min(f.getFoodLevel(), f.getSaturationLevel() + 6));
        p.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 20 * 10, 0));
        if (streak >= 3) p.addEffect(new MobEffectInstance(MobEffects.HASTE, 20 * 300, 0));
        if (streak >= 7) p.addEffect(new MobEffectInstance(MobEffects.LUCK, 20 * 600, 0));
        // Particles and sound go out through the level, so nearby players see and hear them too;
        // the true on the message puts it on the action bar.
        p.level().sendParticles(ParticleTypes.HAPPY_VILLAGER, p.getX(), p.getY() + 1.2,
            p.getZ(), 12, 0.4, 0.4, 0.4, 0);
        p.level().playSound(null, p.blockPosition(), SoundEvents.PLAYER_BURP,
            SoundSource.PLAYERS, 0.8F, 1.2F);
        p.sendSystemMessage(Component.literal("Craving satisfied! Streak " + streak
            + (streak >= 7 ? ": Regeneration, Haste and Luck"
            : streak >= 3 ? ": Regeneration and Haste" : ": Regeneration"))
            .withStyle(ChatFormatting.GOLD), true);
        return true;
    }

    /** Once a minute while hungry: a little message with the day's craving. */
    public static void remind(ServerPlayer p) {
        // Passes only at food level 14 or below and during the first 100 ticks of each 1200-tick
        // window of the player's tick count; if called every tick, the text shows for up to 5
        // seconds a minute.
        if (!on || p.getFoodData().getFoodLevel() > 14 || p.tickCount % 1200 >= 100) return;
        Item want = craving(p);
        if (want == null || done(p)) return;
        p.sendSystemMessage(Component.literal("You crave "
            + want.getDefaultInstance().getHoverName().getString())
            .withStyle(ChatFormatting.YELLOW), true);
    }

    /** One line describing today's craving. */
    public static String line(ServerPlayer p) {
        // Empty when cravings are off or there is no food to crave.
        if (!on) return "";
        Item want = craving(p);
        if (want == null) return "";
        return "Craving: " + want.getDefaultInstance().getHoverName().getString()
            + (done(p) ? " (satisfied)" : "") + ", streak " + streak(p) + ".";
    }
}
