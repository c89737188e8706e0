package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

/** Minecraft stand-in: an entity, in its level from when it is made until discarded. */
public class Entity {
    private final UUID uuid = UUID.randomUUID();
    public final Level level;
    public Vec3 position;

    /**
     * Constructing an entity adds it to the level here; Minecraft needs addFreshEntity for that.
     */
    public Entity(Level level, Vec3 position) { this.level = level; this.position = position; level.entities.add(this); }

    public UUID m_20148_() { return uuid; }
    public BlockPos m_20183_() { return new BlockPos((int) Math.floor(position.x()), (int) Math.floor(position.y()), (int) Math.floor(position.z())); }
    public boolean m_6084_() { return level.entities.contains(this); }
    public void m_146870_() { level.entities.remove(this); }
}
