package app.drabetia.callback;

import com.pribelor.business.drabetia.manager.DrabeTiaAudioStateController;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

/**
 * 可以播放语音的框架
 */
public interface StudyAudioCallback {

    /**
     * Callers must pass a non-null JSON object.
     */
    void dispatchJson(@NotNull JSONObject jsonNode) ;

    void release();

    /**
     * Implementations must return a controller and never null, as the annotation requires.
     */
    @NotNull
    DrabeTiaAudioStateController getAudioStateController();
}
