/*
 * Drives audio-only playback through an EngineCore while acting as its VideoHost, so the surface,
 * screen-on and video-size callbacks do nothing and runOnSurface runs each task at once. bindModel
 * lets the base class build the controller and then registers this view as the controller's host.
 * tryPlay starts playback only after a model is bound and the controller reports prepared, and
 * onCompletion forwards to mediaCallback.
 */
package video.view;

import android.content.Context;

import androidx.annotation.NonNull;

import com.zenlafen.base.log.LynxLog;

import video.player2.EngineCore;
import video.player2.PlaybackListener;
import video.player.VideoItem;

public final class AudioMediaView extends BaseMediaView implements EngineCore.VideoHost {
    public volatile boolean playTriggered = false;

    public AudioMediaView(@NonNull Context context) {
        super(context);
    }

    @Override
    public void bindModel(@NonNull VideoItem vm, PlaybackListener listener) {
        super.bindModel(vm, listener);
        if (controller != null) {
            controller.controllerHost = this;
        }
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
        // ignore
    }

    public final void tryPlay() {
        if (!isReady()) return;
        if (!isPrepared()) return;
        // An already playing controller returns early unless playRequested is still set, in which
        // case play is issued again.
        if (controller.isPlaying() && !controller.playRequested) return;
        controller.play();
        LynxLog.c(2, "AudioMediaView", "Did trigger VideoController play in AudioMediaView");
        if (!playTriggered) {
            playTriggered = true;
        }
    }

    @Override
    public void keepScreenOn() {
        // ignore
    }

    @Override
    public void onCompletion() {
        if (mediaCallback != null) {
            mediaCallback.onCompletion();
        }
    }

    @Override
    public void showSurface() {
        // ignore
    }

    @Override
    public void runOnSurface(@NonNull Runnable runner) {
        // For audio view, just run synchronously
        runner.run();
    }
}
