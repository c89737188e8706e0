package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.*;

/** Forge stand-in: the side the game runs on. The example and the tests run as the client. */
public class FMLEnvironment {
    /**
     * Writable here; Forge fixes it from the running side.
     */
    public static Dist dist = Dist.CLIENT;
}
