/*
 * Registers the client-side handlers that turn Savorwise food data into tooltip lines, a custom
 * tooltip image and HUD overlays. The network receiver stores the latest Sync payload in the
 * static synced field, and the disconnect handler clears it. The HUD renderers read that field for
 * server-side saturation and exhaustion, and fall back to the client's food data or to zero when
 * it is null. Each HUD element starts from shown() and returns early when it gives null. The food
 * and health previews draw only for food returned by held(), and their alpha comes from pulse().
 */
package com.renretra.savorwise.client;

import com.renretra.savorwise.Savorwise;
import com.renretra.savorwise.port.ClientModInitializer;
import com.renretra.savorwise.port.ClientPlayConnectionEvents;
import com.renretra.savorwise.port.ClientPlayNetworking;
import com.renretra.savorwise.port.ClientTooltipComponentCallback;
import com.renretra.savorwise.port.HudElementRegistry;
import com.renretra.savorwise.port.ItemTooltipCallback;
import com.renretra.savorwise.port.VanillaHudElements;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.minecraft.ChatFormatting;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.Identifier;
import net.minecraft.util.ARGB;
import net.minecraft.util.Mth;
import net.minecraft.util.Util;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffectUtil;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.UseRemainder;

/** Client presentation: food tooltips, effect lines, and HUD previews of exhaustion, food,
 *  saturation, health and the best hotbar food. Previews are drawn pulse-tinted. */
public final class SavorwiseClient implements ClientModInitializer {

    private static final Identifier FOOD_EMPTY = Identifier.withDefaultNamespace("hud/food_empty");
    private static final Identifier FOOD_HALF = Identifier.withDefaultNamespace("hud/food_half");
    private static final Identifier FOOD_FULL = Identifier.withDefaultNamespace("hud/food_full");
    private static final Identifier HEART_FULL = Identifier.withDefaultNamespace("hud/heart/full");
    private static final Identifier HEART_HALF = Identifier.withDefaultNamespace("hud/heart/half");
    /**
     * These sprites live in the savorwise namespace, so SAT_FULL resolves to
     * savorwise:hud/saturation_full.
     */
    private static final Identifier SAT_FULL = id("saturation_full");
    private static final Identifier SAT_HALF = id("saturation_half");
    private static final Identifier BEST = id("best");

    /** saturation text color */
    private static final int GOLD = 0xFFFFD34A;
    /** tint for food that would overflow the bar */
    private static final int WASTE = 0xFFFFA060;

    private static Identifier id(String sprite) {
        return Identifier.fromNamespaceAndPath("savorwise", "hud/" + sprite);
    }

    /** The food preview component — shanks + gold count; registered render-side. */
    public record FoodTip(int nutrition, float saturation) implements TooltipComponent {}

    /**
     * Holds the last Sync payload from the server. It is null before any payload arrives and after
     * a disconnect, so every reader must handle null.
     */
    static Savorwise.Sync synced;

    @Override
    public void onInitializeClient() {
        // Each payload replaces the previous one whole; no fields are merged.
        ClientPlayNetworking.registerGlobalReceiver(Savorwise.Sync.TYPE,
                (sync, context) -> synced = sync);
        ClientPlayConnectionEvents.DISCONNECT.register(
                (handler, client) -> synced = null);

        ClientTooltipComponentCallback.register(FoodTip.class, FoodTipView::new);

        ItemTooltipCallback.EVENT.register(
                (stack, context, flag, lines) -> effectLines(stack, lines));

        // Attached before the vanilla food bar so the shanks draw over the faint exhaustion fill.
        HudElementRegistry.attachElementBefore(VanillaHudElements.FOOD_BAR,
                Identifier.fromNamespaceAndPath("savorwise", "exhaustion"),
                        SavorwiseClient::exhaustionBar);
        HudElementRegistry.attachElementAfter(VanillaHudElements.FOOD_BAR,
                Identifier.fromNamespaceAndPath("savorwise", "food"),
                        SavorwiseClient::foodOverlay);
        HudElementRegistry.attachElementAfter(VanillaHudElements.HEALTH_BAR,
                Identifier.fromNamespaceAndPath("savorwise", "health"),
                        SavorwiseClient::healthPreview);
        HudElementRegistry.attachElementAfter(VanillaHudElements.HOTBAR,
                Identifier.fromNamespaceAndPath("savorwise", "best"),
                        SavorwiseClient::bestMarker);
    }

    /** Tooltip lines for food: always-edible, remainder, eat time, rate, quality and the
     *  effects granted when eaten, with their chance as a percent suffix. */
    private static void effectLines(ItemStack stack, List<Component> lines) {
        // A null result marks a non-food stack, which gets no extra lines at all.
        if (Savorwise.food(stack) == null) return;
        if (Savorwise.food(stack).canAlwaysEat()) {
            lines.add(Component.literal("Can be eaten when full").withStyle(ChatFormatting.GRAY));
        }
        UseRemainder left = stack.get(DataComponents.USE_REMAINDER);
        if (left != null) {
            lines.add(Component.literal("Leaves "
                    + left.convertInto().create().getHoverName().getString() + " behind")
                    .withStyle(ChatFormatting.GRAY));
        }
        // The eat-time and rate lines are both added only when the eat time is positive; the
        // quality line is added for every food.
        float eat = Savorwise.eatSeconds(stack);
        if (eat > 0.0F) {
            lines.add(Component.translatable("savorwise.eat_time",
                    String.format(Locale.ROOT, "%.1f", eat))
                    .withStyle(ChatFormatting.GRAY));
        }
        if (eat > 0.0F) {
            lines.add(Component.translatable("savorwise.rate",
                    String.format(Locale.ROOT, "%.1f", Savorwise.perSecond(stack)))
                    .withStyle(ChatFormatting.GRAY));
        }
        lines.add(Component.translatable("savorwise.quality",
                String.format(Locale.ROOT, "%.1f", Savorwise.quality(stack)))
                .withStyle(ChatFormatting.GRAY));
        List<Savorwise.Effect> effects = Savorwise.effects(stack);
        if (effects.isEmpty()) return;
        lines.add(Component.translatable("savorwise.when_eaten")
                .withStyle(ChatFormatting.GRAY));
        // durations are formatted at the level's current tick rate
        float tickrate = Minecraft.getInstance().level == null ? 20.0F
                : Minecraft.getInstance().level.tickRateManager().tickrate();
        for (Savorwise.Effect e : effects) {
            MobEffectInstance inst = e.effect();
            MutableComponent line = Component.literal(" ")
                    .append(Component.translatable(inst.getDescriptionId()));
            if (inst.getAmplifier() > 0) {
                line.append(" ").append(Component.translatable("potion.potency."
                        + inst.getAmplifier()));
            }
            // Effects lasting 20 ticks or less are listed without a duration.
            if (inst.getDuration() > 20) {
                line.append(" (").append(MobEffectUtil.formatDuration(inst, 1.0F, tickrate))
                        .append(")");
            }
            // A chance of 0.35 adds a dark gray " 35%"; a chance of 1.0 or more adds no suffix.
            if (e.chance() < 1.0F) {
                line.append(Component.literal(" " + Math.round(e.chance() * 100) + "%")
                        .withStyle(ChatFormatting.DARK_GRAY));
            }
            // Harmful effects are red; beneficial and neutral effects are both blue.
            line.withStyle(inst.getEffect().value().getCategory() == MobEffectCategory.HARMFUL
                    ? ChatFormatting.RED : ChatFormatting.BLUE);
            lines.add(line);
        }
    }

    /** Draws the food tooltip: one shank per two nutrition (at most ten), an overflow count
     *  past 20, and a saturation icon with its value. */
    static final class FoodTipView implements ClientTooltipComponent {
        private final FoodTip tip;
        private final int shanks;
        private final String sat;

        FoodTipView(FoodTip tip) {
            this.tip = tip;
            // Each shank covers two nutrition points, rounded up. Nutrition 5 gives 3 shanks with
            // the last one drawn as a half, and nutrition 25 is capped at 10 shanks.
            this.shanks = Math.min(10, (tip.nutrition() + 1) / 2);
            this.sat = String.format(Locale.ROOT, "%.1f", tip.saturation());
        }

        @Override public int getHeight(Font font) { return 11; }

        @Override public int getWidth(Font font) {
            // Sums the shank columns and the 17 px span up to the saturation text, which matches
            // the offset extractText uses. It adds the saturation text width, plus the overflow
            // text width when nutrition passes 20.
            return shanks * 8 + 1 + 6 + 9 + 1 + font.width(sat)
                    + (tip.nutrition() > 20 ? font.width(" +" + (tip.nutrition() - 20)) : 0);
        }

        @Override public void extractImage(Font font, int x, int y, int w, int h, GuiGraphicsExtractor g) {
            for (int i = 0; i < shanks; i++) {
                int sx = x + i * 8;
                g.blitSprite(RenderPipelines.GUI_TEXTURED, FOOD_EMPTY, sx, y, 9, 9);
                // Shank i covers points 2i+1 and 2i+2 and is drawn full when 2i+1 is below the
                // nutrition. With nutrition 5, shanks 0 and 1 are full and shank 2 (5 < 5 fails)
                // is a half.
                g.blitSprite(RenderPipelines.GUI_TEXTURED,
                        i * 2 + 1 < tip.nutrition() ? FOOD_FULL : FOOD_HALF, sx, y, 9, 9);
            }
            g.blitSprite(RenderPipelines.GUI_TEXTURED, SAT_FULL,
                    x + shanks * 8 + 7, y, 9, 9);
        }

        @Override public void extractText(GuiGraphicsExtractor g, Font font, int x, int y) {
            // The saturation value is drawn 10 px right of the saturation icon, which sits at
            // shanks*8+7.
            int tx = x + shanks * 8 + 7 + 10;
            if (tip.nutrition() > 20) {
                g.text(font, " +" + (tip.nutrition() - 20),
                        tx + font.width(sat), y + 1, 0xFFFFFFFF, true);
            }
            g.text(font, sat, tx, y + 1, GOLD, true);
        }
    }

    /**
     * Returns the player whose bars are on screen, or null when the overlays should stay off. That
     * is the case with no player, no game mode, or a game mode in which the player cannot be hurt
     * and vanilla hides those bars.
     */
    private static Player shown() {
        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null || mc.gameMode == null || !mc.gameMode.canHurtPlayer()) return null;
        // When the camera follows a non-player entity, the player's bars are not what the screen
        // shows.
        if (!(mc.getCameraEntity() instanceof Player p)) return null;
        // while riding a living vehicle that shows its health, vanilla draws the mount's
        // hearts in place of the player's bars, so nothing is painted over them
        if (p.getVehicle() instanceof LivingEntity v && v.showVehicleHealth()) {
            return null;
        }
        return p;
    }

    private static float saturation(Player p) {
        // Prefers the server-synced saturation when a payload exists, and otherwise uses the
        // client's own food data.
        return synced != null ? synced.saturation() : p.getFoodData().getSaturationLevel();
    }

    private static FoodProperties held(Player p) {
        // The main hand is checked first, and the first food found decides the result. An
        // uneatable food in the main hand therefore yields null without looking at the offhand.
        for (ItemStack s : List.of(p.getMainHandItem(), p.getOffhandItem())) {
            FoodProperties f = Savorwise.food(s);
            if (f != null) return p.canEat(f.canAlwaysEat()) ? f : null;
        }
        return null;
    }

    /** alpha that pulses once a second between 0.1 and 0.8 */
    private static float pulse() {
        // The sine spans -1 to 1, so the alpha ranges 0.45 ± 0.35, from 0.1 to 0.8, over each 1000
        // ms.
        return 0.45F + 0.35F * Mth.sin((Util.getMillis() % 1000) / 1000.0F * (float) (Math.PI * 2));
    }

    private static void exhaustionBar(GuiGraphicsExtractor g, DeltaTracker delta) {
        Player p = shown();
        // exhaustion is only known from the server's sync payload
        if (p == null || synced == null) return;
        // The fill scales from 0 to 4 exhaustion across the 81 px bar. Exhaustion 2 gives 2/4*81 =
        // 40.5, which rounds to 41 px, and anything above 4 is clamped to the full width.
        int width = Math.round(Math.min(synced.exhaustion(), 4.0F) / 4.0F * 81.0F);
        // The food row's right edge is 91 px right of the screen centre, and the row sits 39 px
        // above the bottom.
        int right = g.guiWidth() / 2 + 91;
        int y = g.guiHeight() - 39;
        // faint layer behind the food bar, growing from the right with exhaustion up to 4
        if (width > 0) g.fill(right - width, y, right, y + 9, 0x50FFFFFF);
    }

    /** Saturation over the food bar, plus a pulsing preview of the food and saturation the
     *  held food would add; tinted when the food would overflow the bar. */
    private static void foodOverlay(GuiGraphicsExtractor g, DeltaTracker delta) {
        Player p = shown();
        if (p == null) return;
        int right = g.guiWidth() / 2 + 91;
        int y = g.guiHeight() - 39;
        int hunger = p.getFoodData().getFoodLevel();
        float sat = saturation(p);
        // current saturation, untinted
        drawSaturation(g, right, y, 0.0F, sat, -1);

        FoodProperties f = held(p);
        if (f == null) return;
        // The food level after eating is capped at 20; waste flags any nutrition that would go
        // past that cap.
        int after = Math.min(20, hunger + f.nutrition());
        boolean waste = hunger + f.nutrition() > 20;
        int color = ARGB.color(Math.round(pulse() * 255.0F), waste ? WASTE : 0xFFFFFFFF);
        // Starts at the shank that holds the current level so a half shank is redrawn. With hunger
        // 7 and nutrition 6, after is 13: shanks 3 to 5 draw full, shank 6 draws half (13 < 13
        // fails), and shank 7 breaks because 14 >= 13.
        for (int i = hunger / 2; i < 10; i++) {
            int half = i * 2;
            if (half >= after) break;
            if (half + 1 >= hunger) {
                g.blitSprite(RenderPipelines.GUI_TEXTURED,
                        half + 1 < after ? FOOD_FULL : FOOD_HALF,
                        right - i * 8 - 9, y, 9, 9, color);
            }
        }
        // Previewed saturation is capped at the new food level, following the same limit used in
        // healthPreview.
        drawSaturation(g, right, y, sat,
                Math.min(after, sat + f.saturation()),
                ARGB.color(Math.round(pulse() * 255.0F), -1));
    }

    /** Draws saturation icons up to {@code to}; with a tint, slots already full at
     *  {@code from} are skipped so only the gain is drawn. */
    private static void drawSaturation(GuiGraphicsExtractor g, int right, int y,
                                       float from, float to, int color) {
        for (int i = 0; i < 10; i++) {
            // This is the part of slot i that the value fills. With to = 5, slots 0 and 1 get 2
            // (full), slot 2 gets 1 (half), and slot 3 is negative and ends the loop.
            float here = Math.min(2.0F, to - i * 2);
            if (here <= 0.0F) break;
            // Only slots completely covered by from are skipped. With from = 3.5, slot 0 is
            // skipped and slot 1, which is partly filled, is redrawn with the tint.
            if (color != -1 && i * 2 + 2 <= from) continue;  // part of the current bar
            g.blitSprite(RenderPipelines.GUI_TEXTURED,
                    here >= 2.0F ? SAT_FULL : SAT_HALF, right - i * 8 - 9, y, 9, 9, color);
        }
    }

    /** Pulsing preview of the hearts the held food would heal. Skipped when max health plus
     *  absorption exceeds one row of hearts. */
    private static void healthPreview(GuiGraphicsExtractor g, DeltaTracker delta) {
        Player p = shown();
        FoodProperties f = p == null ? null : held(p);
        if (f == null) return;
        float max = (float) p.getAttributeValue(Attributes.MAX_HEALTH);
        float health = p.getHealth();
        // The preview only lays out a single row of ten hearts, so larger totals are not drawn.
        if (max + p.getAbsorptionAmount() > 20.0F) return;

        int hunger = p.getFoodData().getFoodLevel();
        int after = Math.min(20, hunger + f.nutrition());
        float sat = Math.min(after, saturation(p) + f.saturation());
        float exhaustion = synced == null ? 0.0F : synced.exhaustion();
        int now = Mth.ceil(health);
        // The heal estimate is floored to whole health points; a zero or negative gain draws
        // nothing.
        int gain = Mth.floor(Savorwise.heal(after, sat, exhaustion, health, max));
        if (gain <= 0) return;

        int left = g.guiWidth() / 2 - 91;
        int y = g.guiHeight() - 39;
        int color = ARGB.color(Math.round(pulse() * 255.0F), 0xFFFFFFFF);
        // Draws from the heart that holds the current health up to at most 20 points. With now 13
        // and gain 4, hearts 6 and 7 are full and heart 8 is a half because 17 < 17 fails.
        for (int i = now / 2; i * 2 < Math.min(20, now + gain); i++) {
            g.blitSprite(RenderPipelines.GUI_TEXTURED,
                    i * 2 + 1 < now + gain ? HEART_FULL : HEART_HALF,
                    left + i * 8, y, 9, 9, color);
        }
    }

    /** Marker over the best hotbar food while the food level is 14 or lower. */
    private static void bestMarker(GuiGraphicsExtractor g, DeltaTracker delta) {
        Player p = shown();
        if (p == null || p.isSpectator()) return;
        List<ItemStack> hotbar = new ArrayList<>();
        for (int i = 0; i < 9; i++) hotbar.add(p.getInventory().getItem(i));
        // A negative slot means no hotbar food was chosen.
        int slot = Savorwise.best(hotbar, p.getFoodData().getFoodLevel());
        // The marker appears only at a food level of 14 or lower, even when a best slot exists.
        if (slot < 0 || p.getFoodData().getFoodLevel() > 14) return;
        // Hotbar slots are 20 px apart starting 91 px left of centre. The 6x6 marker is inset 2 px
        // into the slot, 21 px above the bottom.
        g.blitSprite(RenderPipelines.GUI_TEXTURED, BEST,
                g.guiWidth() / 2 - 91 + 2 + slot * 20, g.guiHeight() - 21, 6, 6);
    }
}
