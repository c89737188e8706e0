package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.api.*;

/** Forge stand-in: the loading mod's context and mod bus, and the loading itself. */
public class FMLJavaModLoadingContext {
    private static FMLJavaModLoadingContext current;
    private final IEventBus modEventBus = new IEventBus();

    public static FMLJavaModLoadingContext get() { return current; }
    public IEventBus getModEventBus() { return modEventBus; }

    /** Loads a mod as Forge does: constructs its {@code @Mod} class, then fires registration on its mod bus. */
    public static void loadMod(Class<?> modClass) throws ReflectiveOperationException {
        // One static context, replaced per load, unlike Forge's per-mod context.
        current = new FMLJavaModLoadingContext();
        modClass.getConstructor().newInstance();
        current.modEventBus.post();
    }
}
