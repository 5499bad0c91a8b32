// Stand-in of the host game (Minecraft): only what Savorwise and the example host call.
package net.minecraft.world.effect;

import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;

public final class MobEffectUtil {
    /** The duration as m:ss (h:mm:ss from an hour) at the given tick rate. */
    public static Component formatDuration(MobEffectInstance effect, float scale, float tickrate) {
        int seconds = Mth.floor(Mth.floor(effect.getDuration() * scale) / tickrate);
        int h = seconds / 3600, m = seconds / 60 % 60, s = seconds % 60;
        return Component.literal(h > 0 ? String.format("%d:%02d:%02d", h, m, s) : String.format("%d:%02d", m, s));
    }
}
