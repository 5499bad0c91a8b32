/*
 * Tracks what each player eats, rewards a varied diet with Health Boost, suggests the best hotbar
 * food and streams saturation and exhaustion to clients. One server tick handler drives it: every
 * tick it checks for finished meals, every 100 ticks it refreshes the diet reward, and every 4
 * ticks it sends changed food stats. The diet is stored on the player as one entity tag listing up
 * to 24 item names joined by bars. Two static maps keyed by player UUID hold the last stats sent
 * and the food being used on the previous tick. The /food command joins the hotbar report, the
 * diet line and the craving line into one chat message.
 */
package com.renretra.savorwise;

import com.renretra.savorwise.port.ModInitializer;
import com.renretra.savorwise.port.PayloadTypeRegistry;
import com.renretra.savorwise.port.ServerPlayConnectionEvents;
import com.renretra.savorwise.port.ServerPlayNetworking;
import com.renretra.savorwise.port.ServerTickEvents;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.Commands;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.ProblemReporter;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.Consumable;
import net.minecraft.world.item.consume_effects.ApplyStatusEffectsConsumeEffect;
import net.minecraft.world.item.consume_effects.ConsumeEffect;
import net.minecraft.world.item.consume_effects.TeleportRandomlyConsumeEffect;
import net.minecraft.world.level.storage.TagValueOutput;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

/** Say what you need. Don't starve. Don't poison yourself. And eat well. */
public final class Savorwise implements ModInitializer {
    public static final String ID = "savorwise";

    /** Saturation and exhaustion sent to the client. */
    public record Sync(float saturation, float exhaustion) implements CustomPacketPayload {
        public static final Type<Sync> TYPE = new Type<>(Identifier.fromNamespaceAndPath(ID, "sync"));
        /**
         * Saturation is written before exhaustion and read back in the same order, so both sides
         * must keep that order.
         */
        public static final StreamCodec<RegistryFriendlyByteBuf, Sync> CODEC = StreamCodec.of(
                (buf, s) -> buf.writeFloat(s.saturation).writeFloat(s.exhaustion),
                buf -> new Sync(buf.readFloat(), buf.readFloat())
        );
        public Type<Sync> type() {
            return TYPE;
        }
    }

    /**
     * Holds the last Sync actually sent to each player, not the last one computed, so slow drift
     * still triggers a send once it adds up to 0.01.
     */
    private static final Map<UUID, Sync> SENT = new HashMap<>();

    @Override
    public void onInitialize() {
        // The payload type must be registered before any send, or clients cannot decode it.
        PayloadTypeRegistry.clientboundPlay().register(Sync.TYPE, Sync.CODEC);

        ServerTickEvents.END_SERVER_TICK.register(server -> {
            // finished meals first, then the periodic nourish, then the sync to clients that changed
            for (ServerPlayer p : server.getPlayerList().getPlayers()) watchMeal(p);
            // Every 100 ticks is well inside the 240-tick Health Boost that nourish applies, so a
            // player with a diet tier never loses the effect between refreshes.
            if (server.getTickCount() % 100 == 0) {
                server.getPlayerList().getPlayers().forEach(Savorwise::nourish);
            }
            // The early return only skips the sync; watchMeal above has already run, and it needs
            // every tick to see the last remaining-tick count before use stops.
            if (server.getTickCount() % 4 != 0) return;
            for (ServerPlayer p : server.getPlayerList().getPlayers()) {
                if (!ServerPlayNetworking.canSend(p, Sync.TYPE)) continue;
                Sync now = new Sync(p.getFoodData().getSaturationLevel(), exhaustion(p));
                Sync last = SENT.get(p.getUUID());
                // Both values must be within 0.01 of the last send to skip, so a change in either
                // one resends both.
                if (last != null && Math.abs(last.saturation - now.saturation) < 0.01f
                        && Math.abs(last.exhaustion - now.exhaustion) < 0.01f) continue;
                SENT.put(p.getUUID(), now);
                ServerPlayNetworking.send(p, now);
            }
        });

        // Drops the cached Sync so a reconnecting player gets a fresh send on the next sync tick.
        ServerPlayConnectionEvents.DISCONNECT.register((handler, server) -> SENT.remove(handler.player.getUUID()));

        NeoForge.EVENT_BUS.addListener((RegisterCommandsEvent ev) ->
                ev.getDispatcher().register(Commands.literal("food")
                        .executes(c -> {
                            // getPlayerOrException fails for a non-player source such as the
                            // console, so the command works only for players.
                            String text = report(c.getSource().getPlayerOrException())
                                    + " " + dietLine(c.getSource().getPlayerOrException())
                                    + Cravings.line(c.getSource().getPlayerOrException());
                            c.getSource().sendSuccess(() -> Component.literal(text), false);
                            return 1;
                        })
                        .then(Commands.literal("journal").executes(c -> {
                            Journal.open(c.getSource().getPlayerOrException(), 0);
                            return 1;
                        }))));
    }

    /** Hunger, saturation and exhaustion, and what on the hotbar to eat next. */
    public static String report(ServerPlayer p) {
        FoodData f = p.getFoodData();
        List<ItemStack> bar = new ArrayList<>();
        // Slots 0 to 8 are the hotbar, and best returns an index into this list, shown to the
        // player as slot + 1.
        for (int i = 0; i < 9; i++) bar.add(p.getInventory().getItem(i));
        int slot = best(bar, f.getFoodLevel());
        return String.format(Locale.ROOT, "Hunger %d/20, saturation %.1f, exhaustion %.1f of 4",
                f.getFoodLevel(), f.getSaturationLevel(), exhaustion(p))
                + (slot >= 0 ? ". Eat: " + bar.get(slot).getHoverName().getString() + " (hotbar slot " + (slot + 1) + ")."
                : f.getFoodLevel() >= 20 ? ". You are full." : ". Nothing on your hotbar is worth eating.");
    }

    public static final int DIET_MEALS = 24;
    /**
     * Ascending variety thresholds; each one cleared adds one diet tier, worth two hearts.
     */
    public static final int[] DIET_TIERS = {8, 12, 16};
    /**
     * Each value is a copy of the food stack in use and its remaining use ticks as an Integer,
     * from the previous tick.
     */
    private static final Map<UUID, Object[]> EATING = new HashMap<>();

    public static List<String> diet(ServerPlayer p) {
        for (String t : p.entityTags()) {
            if (t.startsWith("savorwise.diet=")) {
                // substring(15) strips the "savorwise.diet=" prefix; an empty list splits into one
                // empty string, which callers filter out.
                return new ArrayList<>(Arrays.asList(t.substring(15).split("[|]")));
            }
        }
        return new ArrayList<>();
    }

    public static int variety(ServerPlayer p) {
        // Counts distinct non-empty names, so eating the same food twice adds nothing.
        return (int) diet(p).stream().filter(x -> !x.isEmpty()).distinct().count();
    }

    /** How many thresholds the variety has cleared. */
    public static int dietTier(ServerPlayer p) {
        int v = variety(p), tier = 0;
        // For example, variety 13 clears 8 and 12 but not 16, giving tier 2.
        for (int need : DIET_TIERS) if (v >= need) tier++;
        return tier;
    }

    public static int ate(ServerPlayer p, ItemStack food) {
        Journal.taste(p, food);
        Cravings.satisfy(p, food);
        int before = dietTier(p);
        List<String> d = diet(p);
        d.removeIf(String::isEmpty);
        // Only the registry path is stored, without its namespace.
        d.add(BuiltInRegistries.ITEM.getKey(food.getItem()).getPath());
        while (d.size() > DIET_MEALS) d.remove(0);
        // Iterates over a copy because removeTag changes the tag set being looped over.
        for (String t : new ArrayList<>(p.entityTags())) if (t.startsWith("savorwise.diet=")) p.removeTag(t);
        p.addTag("savorwise.diet=" + String.join("|", d));
        int after = dietTier(p);
        if (after != before) {
            // A tier change is applied right away instead of waiting for the next 100-tick
            // refresh.
            nourish(p);
            // The true flag shows the message above the hotbar instead of in chat.
            p.sendSystemMessage(Component.literal(after > before
                    ? "A varied diet: " + variety(p) + " different foods, +" + (after * 2) + " hearts"
                    : "Your diet grew plain: +" + (after * 2) + " hearts")
                    .withStyle(after > before ? ChatFormatting.GREEN : ChatFormatting.GOLD), true);
        }
        return variety(p);
    }

    // a meal counts once the player stops using a food with at most two ticks of use left
    static void watchMeal(ServerPlayer p) {
        Object[] was = EATING.get(p.getUUID());
        // While food is in use, the snapshot is replaced every tick, so after use ends it holds
        // the last observed tick.
        if (p.isUsingItem() && food(p.getUseItem()) != null) {
            EATING.put(p.getUUID(), new Object[]{p.getUseItem().copy(), p.getUseItemRemainingTicks()});
            return;
        }
        EATING.remove(p.getUUID());
        // Only a use that ended with 2 or fewer ticks left counts; stopping early, say at 10 ticks
        // left, drops the meal. The copied stack keeps the food's identity even after the held
        // stack shrinks.
        if (was != null && ((Integer) was[1]) <= 2) ate(p, (ItemStack) was[0]);
    }

    public static void nourish(ServerPlayer p) {
        Journal.hearts(p);
        Cravings.remind(p);
        int tier = dietTier(p);
        if (tier > 0 && p.isAlive()) {
            // Amplifier tier - 1 gives one Health Boost level per tier, two hearts each, matching
            // the messages; it is ambient and shows no particles.
            p.addEffect(new MobEffectInstance(MobEffects.HEALTH_BOOST, 240, tier - 1, true, false));
        }
    }

    static String dietLine(ServerPlayer p) {
        int v = variety(p), tier = dietTier(p);
        // next is 0 once every tier is cleared, which hides the "more for" part; with variety 10
        // and tier 1, next is 12 and the line says 2 more for +4.
        int next = tier < DIET_TIERS.length ? DIET_TIERS[tier] : 0;
        return "Diet: " + v + " different foods in your last " + DIET_MEALS + " meals"
                + (tier > 0 ? " (+" + (tier * 2) + " hearts)" : "")
                + (next > 0 ? ", " + (next - v) + " more for +" + ((tier + 1) * 2) : "") + ". ";
    }

    /** Exhaustion, read back from the saved food data. */
    static float exhaustion(ServerPlayer p) {
        // Exhaustion is read by writing the food data into a fresh save output and reading the
        // "foodExhaustionLevel" key back, defaulting to 0.
        TagValueOutput out = TagValueOutput.createWithoutContext(ProblemReporter.DISCARDING);
        p.getFoodData().addAdditionalSaveData(out);
        return out.buildResult().getFloatOr("foodExhaustionLevel", 0f);
    }

    public static FoodProperties food(ItemStack stack) {
        return stack.get(DataComponents.FOOD);
    }

    public static float eatSeconds(ItemStack stack) {
        Consumable c = stack.get(DataComponents.CONSUMABLE);
        // Returns 0 unless the stack is both food and consumable, which lets perSecond treat 0 as
        // not edible.
        return food(stack) == null || c == null ? 0f : c.consumeSeconds();
    }

    public static float perSecond(ItemStack stack) {
        float s = eatSeconds(stack);
        // Nutrition per second of eating, for example 6 nutrition over 1.6 seconds gives 3.75.
        return s == 0f ? 0f : food(stack).nutrition() / s;
    }

    /** Saturation per point of nutrition. */
    public static float quality(ItemStack stack) {
        FoodProperties f = food(stack);
        // Zero nutrition returns 0 instead of dividing by zero.
        return f == null || f.nutrition() == 0 ? 0f : f.saturation() / f.nutrition();
    }

    public record Effect(MobEffectInstance effect, float chance) {}

    public static List<Effect> effects(ItemStack stack) {
        Consumable c = stack.get(DataComponents.CONSUMABLE);
        if (c == null) return List.of();
        List<Effect> out = new ArrayList<>();
        for (ConsumeEffect e : c.onConsumeEffects()) {
            if (e instanceof ApplyStatusEffectsConsumeEffect apply) {
                // Each instance gets its group's probability; other consume-effect types are
                // ignored.
                for (MobEffectInstance i : apply.effects()) out.add(new Effect(i, apply.probability()));
            }
        }
        return out;
    }

    /** Teleports or harmful effects. */
    public static boolean risky(ItemStack stack) {
        Consumable c = stack.get(DataComponents.CONSUMABLE);
        if (c != null) {
            for (ConsumeEffect e : c.onConsumeEffects()) if (e instanceof TeleportRandomlyConsumeEffect) return true;
        }
        // A harmful effect counts however low its chance.
        return effects(stack).stream().anyMatch(e -> e.effect().getEffect().value().getCategory() == MobEffectCategory.HARMFUL);
    }

    /**
     * The hotbar slot you should eat from, or -1.
     *
     * <p>Risky foods and golden apples are skipped. A food that fits in the room left is
     * preferred, the more nutrition the better; otherwise the one wasting the least wins.
     */
    public static int best(List<ItemStack> hotbar, int hunger) {
        if (hunger >= 20) return -1;
        int room = 20 - hunger, bestSlot = -1;
        double bestScore = Double.NEGATIVE_INFINITY;
        for (int i = 0; i < hotbar.size(); i++) {
            FoodProperties f = food(hotbar.get(i));
            if (f == null || risky(hotbar.get(i)) || hotbar.get(i).is(Items.GOLDEN_APPLE) || hotbar.get(i).is(Items.ENCHANTED_GOLDEN_APPLE)) continue;
            int waste = Math.max(0, f.nutrition() - room);
            // Fitting foods score nutrition × 100 + saturation, never below 0, while wasting ones
            // score below 0, so any fit beats any waste. With hunger 15, room is 5: nutrition 4
            // and saturation 2.4 scores 402.4, while nutrition 8 wastes 3 and scores -308.
            double score = waste > 0 ? -waste * 100 - f.nutrition() : f.nutrition() * 100 + f.saturation();
            // Strictly greater keeps the earliest slot on a tie.
            if (score > bestScore) {
                bestScore = score;
                bestSlot = i;
            }
        }
        return bestSlot;
    }

    /**
     * Health regenerated from the current food state, capped at what is missing.
     *
     * <p>At full hunger with saturation, each heal spends up to six saturation's worth of
     * exhaustion; otherwise, at hunger eighteen or more, a heal costs six exhaustion. Each
     * four exhaustion takes a point of saturation or, if there is none, a point of hunger.
     *
     * @return health gained, in half-heart units
     */
    public static float heal(int hunger, float saturation, float exhaustion, float health, float maxHealth) {
        float gained = 0;
        // The 400-step cap bounds the loop, and the loop stops once the running total would fill
        // health.
        for (int step = 0; step < 400 && health + gained < maxHealth; step++) {
            float h;
            if (saturation > 0 && hunger >= 20) {            // free, at full
                float f = Math.min(saturation, 6);
                h = f / 6;                                    // a heal power's worth, in proportion
                exhaustion += f;
            } else if (hunger >= 18) {                        // paid for out of the food bar
                h = 1;
                exhaustion += 6;
            } else {
                break;                                    // nothing above the line, so nothing gained
            }
            gained += h;
            // Strictly greater than 4, so exactly 4 exhaustion carries over. For example, at
            // hunger 18, saturation 0 and exhaustion 0, one heal brings exhaustion to 6, this
            // drains it to 2 and hunger to 17, and the next step breaks, gaining 1.
            while (exhaustion > 4) {
                exhaustion -= 4;
                if (saturation > 0) {
                    saturation = Math.max(saturation - 1, 0);
                } else {
                    hunger = Math.max(hunger - 1, 0);
                }
            }
        }
        // The last step can overshoot, so the result is capped at the missing health.
        return Math.min(gained, maxHealth - health);
    }

}
