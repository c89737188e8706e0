package net.minecraftforge.eventbus.api;

import java.util.ArrayList;
import java.util.List;

/** Forge stand-in: a mod bus, reduced to the registration that Forge fires once the mod is constructed. */
public class IEventBus {
    private final List<Runnable> listeners = new ArrayList<>();

    public void addListener(Runnable listener) { listeners.add(listener); }
    public void post() { listeners.forEach(Runnable::run); }
}
