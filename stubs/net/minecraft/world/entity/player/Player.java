// Stand-in of the host game (Minecraft): only what Savorwise and the example host call.
package net.minecraft.world.entity.player;

import java.util.UUID;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;

/**
 * Here canEat tests creative mode where the game tests the player's invulnerable ability, and
 * eating adds food straight to the food bar.
 */
public class Player extends LivingEntity {
    private final FoodData foodData = new FoodData();
    private final Inventory inventory = new Inventory();
    public AbstractContainerMenu containerMenu;
    private GameType gameType = GameType.SURVIVAL;

    public Player(UUID uuid) { super(uuid); }

    public FoodData getFoodData() { return foodData; }
    public Inventory getInventory() { return inventory; }
    public GameType gameMode() { return gameType; }
    public void setGameMode(GameType type) { gameType = type; }
    public boolean isSpectator() { return gameType == GameType.SPECTATOR; }
    public boolean isCreative() { return gameType == GameType.CREATIVE; }
    @Override public ItemStack getMainHandItem() { return inventory.getSelectedItem(); }
    @Override public ItemStack getOffhandItem() { return inventory.offhand; }

    /** Creative players, foods that can always be eaten and a food bar below 20 allow eating. */
    public boolean canEat(boolean canAlwaysEat) { return isCreative() || canAlwaysEat || foodData.needsFood(); }

    @Override protected void completeUsingItem() {
        FoodProperties food = getUseItem().get(DataComponents.FOOD);
        if (food != null) foodData.eat(food);
        super.completeUsingItem();
    }

    @Override protected void replaceUsedItem(ItemStack stack) { inventory.setItem(inventory.selected, stack); }
}
