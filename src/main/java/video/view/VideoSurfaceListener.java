/*
 * Caller-side texture listener for VideoMediaView that keeps the controller's surface and engine
 * options in step with the texture. When the texture is available, it gives the controller the
 * view's current Surface and passes the width and height to the engine as options 341 and 342. It
 * then runs any tasks queued by runWhenSurfaceReady. On destruction it clears the controller's
 * surface.
 */
package video.view;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;

import java.util.ArrayList;

public final class VideoSurfaceListener implements TextureView.SurfaceTextureListener {
    public final VideoMediaView videoView;

    public VideoSurfaceListener(VideoMediaView view) {
        videoView = view;
    }

    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        if (videoView.controller != null) {
            videoView.controller.setSurface(videoView.getSurface());
            if (videoView.controller.engine != null && videoView.controller.engine != null) {
                videoView.controller.engine.setIntOption(341, width);
                videoView.controller.engine.setIntOption(342, height);
            }
        }
        // The flushing flag blocks re-entry. Tasks run over a copy of the queue, and the queue is
        // cleared only after all of them have run.
        if (!videoView.flushing) {
            if (videoView.pendingActions != null && !videoView.pendingActions.isEmpty()) {
                videoView.flushing = true;
                Surface surface = videoView.getSurface();
                if (videoView.controller != null) {
                    videoView.controller.setSurface(surface);
                }
                for (Runnable task : new ArrayList<>(videoView.pendingActions)) {
                    task.run();
                }
                videoView.pendingActions.clear();
                videoView.flushing = false;
            }
        }
    }

    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        if (videoView.controller != null) {
            videoView.controller.setSurface(null);
        }
        // TextureViewListener calls this but ignores the result and returns its own value to the
        // platform.
        return true;
    }

    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        if (videoView.controller != null && videoView.controller.engine != null && videoView.controller.engine != null) {
            videoView.controller.engine.setIntOption(341, width);
            videoView.controller.engine.setIntOption(342, height);
        }
    }

    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
        // Do nothing
    }
}
