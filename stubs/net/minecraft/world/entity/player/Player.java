package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/** Minecraft stand-in: a player with an inventory, a creative flag and the messages shown to it. */
public class Player extends Entity {
    private final Inventory inventory = new Inventory();
    public final List<Component> messages = new ArrayList<>();
    public boolean creative;

    public Player(Level level, Vec3 position) { super(level, position); }

    public void m_5661_(Component message, boolean actionBar) { messages.add(message); }
    public boolean m_7500_() { return creative; }
    public Inventory m_150109_() { return inventory; }
}
