package net.minecraftforge.registries;

import java.util.*;

import net.minecraft.resources.*;

/** Forge stand-in: a registry of values by id. */
public class ForgeRegistry<V> {
    private final Map<V, ResourceLocation> keys = new LinkedHashMap<>();

    /**
     * No id-to-value lookup, unlike Forge.
     */
    public void register(ResourceLocation key, V value) { keys.put(value, key); }
    public ResourceLocation getKey(V value) { return keys.get(value); }
}
