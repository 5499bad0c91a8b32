/*
 * Reads an item stack's vanilla food data into a flat record with absolute saturation, eating time
 * in seconds and a list of effects, each with its chance.
 */
package com.renretra.savorwise;

import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;

public record FoodProperties(int nutrition, float saturation, boolean canAlwaysEat,
                             float eatSeconds, List<PossibleEffect> effects) {
    public record PossibleEffect(MobEffectInstance effect, float probability) {}

    public static FoodProperties of(ItemStack stack) {
        net.minecraft.world.food.FoodProperties f = stack.getItem().getFoodProperties();
        // Items without food data give null, so callers must check before use.
        if (f == null) {
            return null;
        }
        List<PossibleEffect> effects = new ArrayList<>();
        for (Pair<MobEffectInstance, Float> pair : f.getEffects()) {
            effects.add(new PossibleEffect(pair.getFirst(), pair.getSecond()));
        }
        // Saturation is absolute: nutrition 6 with modifier 0.6 gives 6 × 0.6 × 2 = 7.2. Fast food
        // takes 0.8 s to eat and other food takes 1.6 s.
        return new FoodProperties(f.getNutrition(), f.getNutrition() * f.getSaturationModifier() * 2f,
                f.canAlwaysEat(), f.isFastFood() ? 0.8f : 1.6f, effects);
    }
}
