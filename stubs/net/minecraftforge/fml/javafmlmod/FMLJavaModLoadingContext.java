package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.api.IEventBus;

/** Forge stand-in: the context of the mod being loaded, with its mod bus, and Forge's loading of a mod. */
public class FMLJavaModLoadingContext {
    private static FMLJavaModLoadingContext current;
    private final IEventBus modEventBus = new IEventBus();

    public static FMLJavaModLoadingContext get() { return current; }
    public IEventBus getModEventBus() { return modEventBus; }

    /** Loads a mod as Forge does: constructs its {@code @Mod} class, then fires registration on its mod bus. */
    public static Object loadMod(Class<?> modClass) throws ReflectiveOperationException {
        current = new FMLJavaModLoadingContext();
        Object mod = modClass.getConstructor().newInstance();
        current.modEventBus.post();
        return mod;
    }
}
