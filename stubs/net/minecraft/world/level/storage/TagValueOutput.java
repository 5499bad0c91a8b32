// Stand-in of the host game (Minecraft): only what Savorwise and the example host call.
package net.minecraft.world.level.storage;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.ProblemReporter;

/** Save output that collects values into a CompoundTag. */
public final class TagValueOutput {
    private final CompoundTag tag = new CompoundTag();

    public static TagValueOutput createWithoutContext(ProblemReporter reporter) { return new TagValueOutput(); }

    public void putInt(String key, int value) { tag.put(key, value); }
    public void putFloat(String key, float value) { tag.put(key, value); }
    public CompoundTag buildResult() { return tag; }
}
