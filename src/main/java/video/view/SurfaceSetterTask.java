/*
 * A Runnable that, when run, hands the VideoMediaView's current surface, possibly null, to its
 * controller, and skips this if no controller is bound.
 */
package video.view;

import android.view.Surface;

public final class SurfaceSetterTask implements Runnable {
    public final VideoMediaView videoView;

    public SurfaceSetterTask(VideoMediaView view) {
        videoView = view;
    }

    @Override
    public final void run() {
        final Surface surface = videoView.getSurface();
        if (videoView.controller != null) {
            videoView.controller.setSurface(surface);
        }
    }
}
