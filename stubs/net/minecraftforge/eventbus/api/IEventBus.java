package net.minecraftforge.eventbus.api;

import java.util.*;

/** Forge stand-in: a mod bus, reduced to its registration event. */
public class IEventBus {
    private final List<Runnable> listeners = new ArrayList<>();

    public void addListener(Runnable listener) { listeners.add(listener); }
    /**
     * Listeners get no event, unlike Forge.
     */
    public void post() { listeners.forEach(Runnable::run); }
}
