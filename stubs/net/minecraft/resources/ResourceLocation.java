package net.minecraft.resources;

/** Minecraft stand-in: a namespaced id such as {@code smart_worldshaper:smart_worldshaper}. */
public record ResourceLocation(String namespace, String path) {
    @Override
    public String toString() { return namespace + ":" + path; }
}
