package net.createmod.ponder.foundation;

import java.util.*;

import net.createmod.ponder.api.registration.*;

/** Ponder stand-in: the plugins added to Ponder, and their tags and storyboards. */
public class PonderIndex {
    public static final List<PonderPlugin> PLUGINS = new ArrayList<>();
    public static final Map<Object, PonderTagRegistrationHelper.Tag> TAGS = new LinkedHashMap<>();
    public static final Map<Object, List<Object>> TAG_COMPONENTS = new LinkedHashMap<>();
    public static final List<PonderSceneRegistrationHelper.Entry> STORYBOARDS = new ArrayList<>();

    public static void addPlugin(PonderPlugin plugin) { PLUGINS.add(plugin); }

    /** Runs every added plugin's registration, as Ponder does once the game has loaded. */
    public static void registerAll() {
        for (PonderPlugin plugin : PLUGINS) {
            plugin.registerTags(new PonderTagRegistrationHelper<>());
            plugin.registerScenes(new PonderSceneRegistrationHelper<>());
        }
    }
}
