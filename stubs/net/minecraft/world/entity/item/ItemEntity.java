package net.minecraft.world.entity.item;

import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

/** Minecraft stand-in: an item stack lying in the world. */
public class ItemEntity extends Entity {
    private final ItemStack stack;

    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) { super(level, new Vec3(x, y, z)); this.stack = stack; }

    public ItemStack m_32055_() { return stack; }

    /**
     * Minecraft's entity text shows class, id, level and coordinates, but this stub prints only
     * the stack and a position.
     */
    @Override
    public String toString() { return stack + " at " + m_20183_(); }
}
