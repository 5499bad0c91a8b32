// Stand-in of the host game (Minecraft): only what Savorwise and the example host call.
package net.minecraft.world.entity;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.Consumable;
import net.minecraft.world.item.component.UseRemainder;
import net.minecraft.world.item.consume_effects.ApplyStatusEffectsConsumeEffect;
import net.minecraft.world.item.consume_effects.ConsumeEffect;

/**
 * Only max health is set up as an attribute, and active effects just count down one per tick
 * without acting, while the game's effects work on the entity as they run.
 */
public class LivingEntity extends Entity {
    private final Map<Holder<Attribute>, AttributeInstance> attributes = new LinkedHashMap<>();
    private final Map<Holder<MobEffect>, MobEffectInstance> effects = new LinkedHashMap<>();
    private final Random random = new Random();
    private float health = 20.0F;
    private ItemStack useItem = ItemStack.EMPTY;
    private int useItemRemaining;

    public LivingEntity(UUID uuid) {
        super(uuid);
        attributes.put(Attributes.MAX_HEALTH, new AttributeInstance(Attributes.MAX_HEALTH.value()));
    }

    public AttributeInstance getAttribute(Holder<Attribute> attribute) { return attributes.get(attribute); }
    public double getAttributeValue(Holder<Attribute> attribute) { return attributes.get(attribute).getValue(); }
    public float getHealth() { return health; }
    public float getMaxHealth() { return (float) getAttributeValue(Attributes.MAX_HEALTH); }
    public void setHealth(float health) { this.health = Math.max(0.0F, Math.min(health, getMaxHealth())); }
    /**
     * This is always 0 here, even after absorption is added, while the game returns the entity's
     * current absorption hearts.
     */
    public float getAbsorptionAmount() { return 0.0F; }
    public boolean isAlive() { return health > 0.0F; }
    /** A living mount's hearts take the place of the rider's bars. */
    public boolean showVehicleHealth() { return true; }

    /** Adds the effect, replacing one of the same kind. */
    public boolean addEffect(MobEffectInstance effect) {
        // The game merges a new effect into one of the same kind, keeping the stronger or longer
        // one, while this stub replaces it outright.
        effects.put(effect.getEffect(), effect);
        return true;
    }

    public Map<Holder<MobEffect>, MobEffectInstance> getActiveEffectsMap() { return effects; }

    public ItemStack getMainHandItem() { return ItemStack.EMPTY; }
    public ItemStack getOffhandItem() { return ItemStack.EMPTY; }
    public boolean isUsingItem() { return !useItem.isEmpty(); }
    public ItemStack getUseItem() { return useItem; }
    public int getUseItemRemainingTicks() { return useItemRemaining; }

    /** Starts using the main hand item for its consume time. */
    public void startUsingItem() {
        Consumable c = getMainHandItem().get(DataComponents.CONSUMABLE);
        if (c == null) return;
        useItem = getMainHandItem();
        useItemRemaining = c.consumeTicks();
    }

    public void releaseUsingItem() { useItem = ItemStack.EMPTY; }

    @Override public void tick() {
        super.tick();
        for (Iterator<MobEffectInstance> it = effects.values().iterator(); it.hasNext(); ) if (!it.next().tick()) it.remove();
        if (isUsingItem() && --useItemRemaining == 0) completeUsingItem();
    }

    /** Applies what the used item gives, takes one from the stack and leaves its remainder. */
    protected void completeUsingItem() {
        ItemStack used = useItem;
        useItem = ItemStack.EMPTY;
        for (ConsumeEffect e : used.get(DataComponents.CONSUMABLE).onConsumeEffects()) {
            if (e instanceof ApplyStatusEffectsConsumeEffect apply && random.nextFloat() < apply.probability()) {
                for (MobEffectInstance i : apply.effects()) addEffect(new MobEffectInstance(i.getEffect(), i.getDuration(), i.getAmplifier()));
            }
        }
        UseRemainder left = used.get(DataComponents.USE_REMAINDER);
        used.shrink(1);
        if (used.isEmpty() && left != null) replaceUsedItem(left.convertInto().create());
    }

    protected void replaceUsedItem(ItemStack stack) {}
}
