package net.minecraft.world.phys;

/** Minecraft stand-in: a point in the world. */
public record Vec3(double x, double y, double z) {
}
