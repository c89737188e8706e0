package net.minecraft.server.level;

import net.minecraft.world.entity.player.*;
import net.minecraft.world.phys.*;

/** Minecraft stand-in: a player on the server, in its level. */
public class ServerPlayer extends Player {
    public ServerPlayer(ServerLevel level, Vec3 position) { super(level, position); }

    public ServerLevel m_284548_() { return (ServerLevel) level; }
}
