package net.minecraftforge.registries;

import java.util.*;

import net.minecraft.resources.*;

/** Forge stand-in: a registered value, present once registration has run. */
public class RegistryObject<T> {
    final ResourceLocation id;
    T value;

    RegistryObject(ResourceLocation id) { this.id = id; }

    public T get() { return Objects.requireNonNull(value, () -> "Registry Object not present: " + id); }
}
