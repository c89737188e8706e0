package net.minecraft.nbt;

/** Minecraft stand-in: named data. */
public class CompoundTag extends java.util.HashMap<String, Object> {
}
