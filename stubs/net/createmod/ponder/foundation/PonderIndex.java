package net.createmod.ponder.foundation;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.createmod.ponder.api.registration.PonderPlugin;
import net.createmod.ponder.api.registration.PonderSceneRegistrationHelper;
import net.createmod.ponder.api.registration.PonderTagRegistrationHelper;

/** Ponder stand-in: keeps the plugins added to Ponder and the tags and storyboards they register. */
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
