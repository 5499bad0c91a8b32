// Stand-in of the host game (Minecraft): only what Savorwise and the example host call.
package net.minecraft.world.entity;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

/**
 * Here level() gives null and tick() only counts ticks, while each game entity holds its level and
 * does far more per tick.
 */
public class Entity {
    private final UUID uuid;
    private final Set<String> tags = new HashSet<>();
    public int tickCount;
    private double x, y = 64, z;
    private Entity vehicle;

    public Entity(UUID uuid) { this.uuid = uuid; }

    public UUID getUUID() { return uuid; }
    public String getStringUUID() { return uuid.toString(); }
    public Set<String> entityTags() { return tags; }
    public boolean addTag(String tag) { return tags.add(tag); }
    public boolean removeTag(String tag) { return tags.remove(tag); }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public BlockPos blockPosition() { return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
    public Entity getVehicle() { return vehicle; }
    public void startRiding(Entity vehicle) { this.vehicle = vehicle; }
    public Level level() { return null; }

    public void tick() { tickCount++; }
}
