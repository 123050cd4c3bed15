/*
 * Holds the state shared by the audio and video playback views: the bound VideoItem, the
 * EngineCore built for it, and the callbacks and data source that are copied onto that controller.
 * bindModel must run before any other action. Until then isReady fails and each operation returns
 * early, with getDuration giving -1. The engine-callback and info-listener setters update both the
 * stored field and any live controller. The data source is only stored and is copied at the next
 * bindModel. Playback controls reach controller.engine only when it is non-null.
 */
package video.view;

import android.content.Context;
import android.text.TextUtils;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.zenlafen.base.log.LynxLog;
import com.ss.ttm.player.PlaybackParams;
import com.ss.ttvideoengine.DataSource;
import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.VideoEngineCallback;
import com.ss.ttvideoengine.VideoEngineInfoListener;
import com.ss.ttvideoengine.model.VideoRef;

import media.engine.MediaCallback;
import video.player2.EngineCore;
import video.player2.PlaybackListener;
import video.player.VideoItem;

public class BaseMediaView extends FrameLayout {
    public VideoItem model;
    public EngineCore controller;
    public VideoEngineCallback engineCallback;
    public VideoEngineInfoListener infoListener;
    public MediaCallback mediaCallback;
    public DataSource dataSource;

    public BaseMediaView(@NonNull Context context) {
        super(context, null, 0);
    }

    public BaseMediaView(Context context, int i) {
        super(context, null, 0);
    }

    public final boolean isReady() {
        if (model == null || controller == null) {
            LynxLog.c(4, "BaseMediaView", "setUpController first before any action");
            return false;
        }
        return true;
    }

    public final boolean isPrepared() {
        return controller != null && controller.prepared;
    }

    public void bindModel(@NonNull VideoItem vm, PlaybackListener listener) {
        // Rebinding the same model instance keeps the existing controller. Any other model gets a
        // fresh EngineCore built from this view's context.
        if (model == vm) {
            return;
        }
        controller = new EngineCore(getContext(), vm);
        controller.engineProvider = listener;
        if (engineCallback != null) {
            controller.callback = engineCallback;
        }
        if (infoListener != null) {
            controller.infoListener = infoListener;
        }
        if (dataSource != null) {
            controller.dataSource = dataSource;
        }
        model = vm;
    }

    public void setMediaVideoEngineCallback(MediaCallback callback) {
        this.mediaCallback = callback;
    }

    public void setVideoEngineCallback(VideoEngineCallback callback) {
        this.engineCallback = callback;
        if (controller != null) {
            controller.callback = callback;
        }
    }

    public void setVideoEngineInfoListener(VideoEngineInfoListener listener) {
        this.infoListener = listener;
        if (controller != null) {
            controller.infoListener = listener;
        }
    }

    public void setDataSource(DataSource source) {
        this.dataSource = source;
    }

    public int getDuration() {
        if (!isReady()) return -1;
        if (controller.engine != null) {
            return controller.engine.getDuration();
        }
        // Zero means a model is bound but the engine does not exist yet, which is distinct from -1
        // for an unbound view.
        return 0;
    }

    public void setLoop(boolean loop) {
        if (!isReady()) return;
        if (controller.engine != null) {
            controller.engine.setLooping(loop);
        }
    }

    public void setMute(boolean mute) {
        if (!isReady()) return;
        if (controller.engine != null) {
            controller.engine.setIsMute(mute);
        }
    }

    public void setSpeed(float speed) {
        if (!isReady()) return;
        if (controller.engine != null) {
            // A speed of -1 in the controller's shared playbackParams is replaced with 1.0 before
            // the requested speed is set. The same params object is then passed to the engine, so
            // its other fields carry over.
            if (controller.playbackParams.getSpeed() == -1.0f) {
                controller.playbackParams.setSpeed(1.0f);
            }
            PlaybackParams params = controller.playbackParams;
            params.setSpeed(speed);
            controller.engine.setPlaybackParams(params);
        }
    }

    public void setResolution(String resolutionName) {
        if (!isReady()) return;
        // The name is compared with each Resolution's video-type string. A name that matches none
        // leaves Standard, and Standard is what gets configured.
        Resolution resolution = Resolution.Standard;
        for (Resolution r : Resolution.values()) {
            if (TextUtils.equals(resolutionName, r.toString(VideoRef.TYPE_VIDEO))) {
                resolution = r;
                break;
            }
        }
        if (controller.engine != null) {
            controller.engine.configResolution(resolution);
        }
    }

    public final void pause() {
        if (!isReady()) return;
        if (controller.engine != null) {
            controller.engine.pause();
        }
    }
}
