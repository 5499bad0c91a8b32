// Stand-in of the host game (Minecraft): only what Savorwise and the example host call.
package net.minecraft.world.item;

public final class CreativeModeTab {
    public enum TabVisibility { PARENT_AND_SEARCH_TABS, PARENT_TAB_ONLY, SEARCH_TAB_ONLY }

    public record ItemDisplayParameters(boolean hasPermissions) {}
}
