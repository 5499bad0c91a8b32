/*
 * Event hook letting listeners enable custom elytra flight for a living entity.
 */
package com.renretra.savorwise.port;

import net.minecraft.world.entity.LivingEntity;

public final class EntityElytraEvents {
    public static final Event<Custom> CUSTOM = new Event<>();

    public static boolean custom(LivingEntity entity, boolean tick) {
        // The first listener returning true wins; with no listeners the result is false.
        for (Custom l : CUSTOM.all()) if (l.useCustomElytra(entity, tick)) return true;
        return false;
    }

    public interface Custom {
        boolean useCustomElytra(LivingEntity e, boolean tick);
    }
}
