package net.createmod.ponder.api.registration;

import java.util.*;
import java.util.function.*;

import net.createmod.ponder.api.scene.*;
import net.createmod.ponder.foundation.*;

/** Ponder stand-in: files a plugin's storyboards in the Ponder index. */
public class PonderSceneRegistrationHelper<T> {
    @SafeVarargs
    public final void addStoryBoard(T component, String schematicPath, BiConsumer<SceneBuilder, SceneBuildingUtil> storyBoard, T... tags) {
        PonderIndex.STORYBOARDS.add(new Entry(component, schematicPath, storyBoard, List.of(tags)));
    }

    public record Entry(Object component, String schematicPath, BiConsumer<SceneBuilder, SceneBuildingUtil> storyBoard, List<?> tags) {
        /** Plays the storyboard on a new scene, as Ponder does when the scene is opened. */
        public SceneBuilder play() {
            SceneBuilder scene = new SceneBuilder();
            // Nothing is loaded from schematicPath here, so the scene starts empty; Ponder builds
            // the scene's world from that schematic.
            storyBoard.accept(scene, new SceneBuildingUtil(scene));
            return scene;
        }
    }
}
