// Stand-in of the host game (Minecraft): only what Savorwise and the example host call.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.component.Consumable;
import net.minecraft.world.item.component.UseRemainder;
import net.minecraft.world.item.consume_effects.ApplyStatusEffectsConsumeEffect;
import net.minecraft.world.item.consume_effects.ConsumeEffect;
import net.minecraft.world.item.consume_effects.TeleportRandomlyConsumeEffect;

/** The game's items that the mod and the example use; the foods carry vanilla's values. */
public final class Items {
    /**
     * Items are registered under the default namespace, and each food gets food and consumable
     * components plus, when given, a remainder and consume effects; the game's consumables also
     * carry an eating sound and animation, which these lack.
     */
    public static final Item AIR = item("air", "Air");
    public static final Item ARROW = item("arrow", "Arrow");
    public static final Item BOWL = item("bowl", "Bowl");
    /**
     * Cake is a plain item here, while in the game it is a block item that is placed rather than
     * eaten.
     */
    public static final Item CAKE = item("cake", "Cake");
    public static final Item GLASS_BOTTLE = item("glass_bottle", "Glass Bottle");
    public static final Item GRAY_STAINED_GLASS_PANE = item("gray_stained_glass_pane", "Gray Stained Glass Pane");
    public static final Item APPLE = food("apple", "Apple", 4, 2.4F);
    public static final Item BAKED_POTATO = food("baked_potato", "Baked Potato", 5, 6.0F);
    public static final Item BEEF = food("beef", "Raw Beef", 3, 1.8F);
    public static final Item BEETROOT = food("beetroot", "Beetroot", 1, 1.2F);
    public static final Item BEETROOT_SOUP = food("beetroot_soup", "Beetroot Soup", 6, 7.2F, false, 1.6F, BOWL);
    public static final Item BREAD = food("bread", "Bread", 5, 6.0F);
    public static final Item CARROT = food("carrot", "Carrot", 3, 3.6F);
    public static final Item CHICKEN = food("chicken", "Raw Chicken", 2, 1.2F, false, 1.6F, null,
            effects(0.3F, effect(MobEffects.HUNGER, 600, 0)));
    public static final Item CHORUS_FRUIT = food("chorus_fruit", "Chorus Fruit", 4, 2.4F, true, 1.6F, null,
            new TeleportRandomlyConsumeEffect(16.0F));
    public static final Item COD = food("cod", "Raw Cod", 2, 0.4F);
    public static final Item COOKED_BEEF = food("cooked_beef", "Steak", 8, 12.8F);
    public static final Item COOKED_CHICKEN = food("cooked_chicken", "Cooked Chicken", 6, 7.2F);
    public static final Item COOKED_COD = food("cooked_cod", "Cooked Cod", 5, 6.0F);
    public static final Item COOKED_MUTTON = food("cooked_mutton", "Cooked Mutton", 6, 9.6F);
    public static final Item COOKED_PORKCHOP = food("cooked_porkchop", "Cooked Porkchop", 8, 12.8F);
    public static final Item COOKED_RABBIT = food("cooked_rabbit", "Cooked Rabbit", 5, 6.0F);
    public static final Item COOKED_SALMON = food("cooked_salmon", "Cooked Salmon", 6, 9.6F);
    public static final Item COOKIE = food("cookie", "Cookie", 2, 0.4F);
    public static final Item DRIED_KELP = food("dried_kelp", "Dried Kelp", 1, 0.6F, false, 0.8F, null);
    public static final Item ENCHANTED_GOLDEN_APPLE = food("enchanted_golden_apple", "Enchanted Golden Apple", 4, 9.6F, true, 1.6F, null,
            effects(1.0F, effect(MobEffects.REGENERATION, 400, 1), effect(MobEffects.RESISTANCE, 6000, 0),
                    effect(MobEffects.FIRE_RESISTANCE, 6000, 0), effect(MobEffects.ABSORPTION, 2400, 3)));
    public static final Item GLOW_BERRIES = food("glow_berries", "Glow Berries", 2, 0.4F);
    public static final Item GOLDEN_APPLE = food("golden_apple", "Golden Apple", 4, 9.6F, true, 1.6F, null,
            effects(1.0F, effect(MobEffects.REGENERATION, 100, 1), effect(MobEffects.ABSORPTION, 2400, 0)));
    public static final Item GOLDEN_CARROT = food("golden_carrot", "Golden Carrot", 6, 14.4F);
    /**
     * The game's honey bottle also removes poison when drunk, while here it only feeds and leaves
     * a glass bottle.
     */
    public static final Item HONEY_BOTTLE = food("honey_bottle", "Honey Bottle", 6, 1.2F, false, 2.0F, GLASS_BOTTLE);
    public static final Item MELON_SLICE = food("melon_slice", "Melon Slice", 2, 1.2F);
    public static final Item MUSHROOM_STEW = food("mushroom_stew", "Mushroom Stew", 6, 7.2F, false, 1.6F, BOWL);
    public static final Item MUTTON = food("mutton", "Raw Mutton", 2, 1.2F);
    public static final Item POISONOUS_POTATO = food("poisonous_potato", "Poisonous Potato", 2, 1.2F, false, 1.6F, null,
            effects(0.6F, effect(MobEffects.POISON, 100, 0)));
    public static final Item PORKCHOP = food("porkchop", "Raw Porkchop", 3, 1.8F);
    public static final Item POTATO = food("potato", "Potato", 1, 0.6F);
    public static final Item PUFFERFISH = food("pufferfish", "Pufferfish", 1, 0.2F, false, 1.6F, null,
            effects(1.0F, effect(MobEffects.HUNGER, 300, 2), effect(MobEffects.NAUSEA, 300, 0), effect(MobEffects.POISON, 1200, 1)));
    public static final Item PUMPKIN_PIE = food("pumpkin_pie", "Pumpkin Pie", 8, 4.8F);
    public static final Item RABBIT = food("rabbit", "Raw Rabbit", 3, 1.8F);
    public static final Item RABBIT_STEW = food("rabbit_stew", "Rabbit Stew", 10, 12.0F, false, 1.6F, BOWL);
    public static final Item ROTTEN_FLESH = food("rotten_flesh", "Rotten Flesh", 4, 0.8F, false, 1.6F, null,
            effects(0.8F, effect(MobEffects.HUNGER, 600, 0)));
    public static final Item SALMON = food("salmon", "Raw Salmon", 2, 0.4F);
    public static final Item SPIDER_EYE = food("spider_eye", "Spider Eye", 2, 3.2F, false, 1.6F, null,
            effects(1.0F, effect(MobEffects.POISON, 100, 0)));
    public static final Item SUSPICIOUS_STEW = food("suspicious_stew", "Suspicious Stew", 6, 7.2F, true, 1.6F, BOWL);
    public static final Item SWEET_BERRIES = food("sweet_berries", "Sweet Berries", 2, 0.4F);
    public static final Item TROPICAL_FISH = food("tropical_fish", "Tropical Fish", 1, 0.2F);

    /** Touching this class registers every item above. */
    public static void bootstrap() {}

    /**
     * Items here carry a fixed English name, while the game's items show a name translated from
     * their description id.
     */
    private static Item item(String path, String name) {
        return Registry.register(BuiltInRegistries.ITEM, Identifier.withDefaultNamespace(path), new Item(name));
    }

    private static Item food(String path, String name, int nutrition, float saturation) {
        return food(path, name, nutrition, saturation, false, 1.6F, null);
    }

    private static Item food(String path, String name, int nutrition, float saturation, boolean always,
                             float seconds, Item remainder, ConsumeEffect... effects) {
        Item item = item(path, name).component(DataComponents.FOOD, new FoodProperties(nutrition, saturation, always))
                .component(DataComponents.CONSUMABLE, new Consumable(seconds, List.of(effects)));
        return remainder == null ? item : item.component(DataComponents.USE_REMAINDER, new UseRemainder(new ItemStackTemplate(remainder)));
    }

    private static ConsumeEffect effects(float chance, MobEffectInstance... effects) {
        return new ApplyStatusEffectsConsumeEffect(List.of(effects), chance);
    }

    private static MobEffectInstance effect(Holder<MobEffect> effect, int ticks, int amplifier) {
        return new MobEffectInstance(effect, ticks, amplifier);
    }
}
