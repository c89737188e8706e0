package net.createmod.ponder.api.registration;

import java.util.List;

import net.createmod.ponder.api.scene.SceneBuilder;
import net.createmod.ponder.api.scene.SceneBuildingUtil;
import net.createmod.ponder.foundation.PonderIndex;

/** Ponder stand-in: files a plugin's storyboards in the Ponder index. */
public class PonderSceneRegistrationHelper<T> {
    @SafeVarargs
    public final void addStoryBoard(T component, String schematicPath, StoryBoard storyBoard, T... tags) {
        PonderIndex.STORYBOARDS.add(new Entry(component, schematicPath, storyBoard, List.of(tags)));
    }

    public interface StoryBoard {
        void program(SceneBuilder scene, SceneBuildingUtil util);
    }

    public record Entry(Object component, String schematicPath, StoryBoard storyBoard, List<?> tags) {
        /** Plays the storyboard on a new scene, as Ponder does when the scene is opened. */
        public SceneBuilder play() {
            SceneBuilder scene = new SceneBuilder();
            storyBoard.program(scene, new SceneBuildingUtil(scene));
            return scene;
        }
    }
}
