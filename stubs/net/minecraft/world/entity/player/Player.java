package net.minecraft.world.entity.player;

import java.util.*;

import net.minecraft.network.chat.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

/** Minecraft stand-in: a player, its inventory, creative flag and messages shown. */
public class Player extends Entity {
    private final Inventory inventory = new Inventory();
    public final List<Component> messages = new ArrayList<>();
    public boolean creative;

    /**
     * Concrete here, built from level and position alone; Minecraft's Player is abstract.
     */
    public Player(Level level, Vec3 position) { super(level, position); }

    public void m_5661_(Component message, boolean actionBar) { messages.add(message); }
    public boolean m_7500_() { return creative; }
    public Inventory m_150109_() { return inventory; }
}
