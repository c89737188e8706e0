package net.minecraft.nbt;

/** Minecraft stand-in: the named data a block entity saves and loads. */
public class CompoundTag extends java.util.HashMap<String, Object> {
}
