/*
 * Adds a food tooltip image to item stacks that have none. After getTooltipImage returns an empty
 * result, it asks Savorwise.food for the stack's food properties and returns a FoodTip built from
 * their nutrition and saturation.
 */
package com.renretra.savorwise.mixin;

import com.renretra.savorwise.Savorwise;
import com.renretra.savorwise.client.SavorwiseClient;

import java.util.Optional;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ItemStack.class)
abstract class TooltipImage {
    @Inject(method = "getTooltipImage", at = @At("RETURN"), cancellable = true)
    private void savorwise$food(CallbackInfoReturnable<Optional<TooltipComponent>> cir) {
        // Any image the stack already returns is kept untouched.
        if (cir.getReturnValue().isPresent()) return;
        // The double cast compiles because the mixin class is not declared as an ItemStack, yet at
        // runtime this is the stack itself.
        FoodProperties food = Savorwise.food((ItemStack)(Object)this);
        // A null result leaves the empty Optional in place.
        if (food != null) cir.setReturnValue(Optional.of(
                new SavorwiseClient.FoodTip(food.nutrition(), food.saturation())));
    }
}
