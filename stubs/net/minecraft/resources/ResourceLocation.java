/*
 * Any text is accepted here; Minecraft throws on invalid namespace or path characters.
 */
package net.minecraft.resources;

/** Minecraft stand-in: a namespaced id. */
public record ResourceLocation(String namespace, String path) {
    @Override
    public String toString() { return namespace + ":" + path; }
}
