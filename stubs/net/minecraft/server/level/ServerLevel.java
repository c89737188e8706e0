package net.minecraft.server.level;

/** Minecraft stand-in: the server's level. */
public class ServerLevel extends net.minecraft.world.level.Level {
}
