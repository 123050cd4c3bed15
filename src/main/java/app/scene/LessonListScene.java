package app.scene;

import com.ss.android.common.imageloader.image.ImageLoadScene;

import org.jetbrains.annotations.NotNull;

public final class LessonListScene {
    @NotNull
    public static final String lessonListSceneName = ImageLoadScene.AI_LESSON_LIST.getSceneName();
}
