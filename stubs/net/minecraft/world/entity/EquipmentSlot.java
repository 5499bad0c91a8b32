// Stand-in of the host game (Minecraft): only what Savorwise and the example host call.
package net.minecraft.world.entity;

public enum EquipmentSlot { MAINHAND, OFFHAND, FEET, LEGS, CHEST, HEAD }
