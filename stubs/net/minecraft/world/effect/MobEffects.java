// Stand-in of the host game (Minecraft): only what Savorwise and the example host call.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;

/**
 * Each effect here is a direct holder outside any registry, while the game registers every effect
 * and hands out registry reference holders.
 */
public final class MobEffects {
    public static final Holder<MobEffect> HASTE = of("haste", MobEffectCategory.BENEFICIAL);
    public static final Holder<MobEffect> NAUSEA = of("nausea", MobEffectCategory.HARMFUL);
    public static final Holder<MobEffect> REGENERATION = of("regeneration", MobEffectCategory.BENEFICIAL);
    public static final Holder<MobEffect> RESISTANCE = of("resistance", MobEffectCategory.BENEFICIAL);
    public static final Holder<MobEffect> FIRE_RESISTANCE = of("fire_resistance", MobEffectCategory.BENEFICIAL);
    public static final Holder<MobEffect> HUNGER = of("hunger", MobEffectCategory.HARMFUL);
    public static final Holder<MobEffect> POISON = of("poison", MobEffectCategory.HARMFUL);
    public static final Holder<MobEffect> HEALTH_BOOST = of("health_boost", MobEffectCategory.BENEFICIAL);
    public static final Holder<MobEffect> ABSORPTION = of("absorption", MobEffectCategory.BENEFICIAL);
    public static final Holder<MobEffect> LUCK = of("luck", MobEffectCategory.BENEFICIAL);

    private static Holder<MobEffect> of(String name, MobEffectCategory category) {
        return Holder.direct(new MobEffect("effect.minecraft." + name, category));
    }
}
