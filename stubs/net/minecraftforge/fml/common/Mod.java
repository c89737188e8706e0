package net.minecraftforge.fml.common;

import java.lang.annotation.*;

/** Forge stand-in: marks a mod's main class, with its mod id. */
@Retention(RetentionPolicy.RUNTIME)
public @interface Mod {
    String value();
}
