/*
 * Platform listener for TextureVideoView that owns the Surface wrapping the SurfaceTexture and
 * relays each event to the view's surfaceListener. With reuse on, an available texture either
 * builds a new Surface or keeps the existing one and reattaches the retained texture, and
 * surfaceReady records that a Surface is held. In that mode, destroy returns false so the platform
 * keeps the texture for a later restore.
 */
package video.view;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;

import com.zenlafen.base.log.LynxLog;

public final class TextureViewListener implements TextureView.SurfaceTextureListener {
    public final TextureVideoView videoView;

    public TextureViewListener(TextureVideoView view) {
        videoView = view;
    }

    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        LynxLog.c(2, "TextureVideoView", "onSurfaceTextureAvailable width = " + width + " height = " + height);
        if (videoView.reuseSurfaceTexture) {
            // A held Surface is released first if it was never marked ready or has become invalid,
            // so the branch below builds a new one.
            if (videoView.surface != null && (!videoView.surfaceReady || !videoView.surface.isValid())) {
                videoView.surface.release();
                videoView.surface = null;
                videoView.surfaceTexture = null;
            }
            if (videoView.surface == null) {
                videoView.surface = new Surface(surfaceTexture);
                videoView.surfaceTexture = surfaceTexture;
            } else {
                try {
                    // If the kept texture is gone or released, the new one is adopted. If it is
                    // alive but detached, it is reattached instead of using the new texture. Any
                    // exception falls back to the new texture.
                    if (videoView.surfaceTexture == null || videoView.surfaceTexture.isReleased()) {
                        videoView.surfaceTexture = surfaceTexture;
                        videoView.surface = new Surface(surfaceTexture);
                    } else if (videoView.surfaceTexture != videoView.getSurfaceTexture()) {
                        videoView.setSurfaceTexture(videoView.surfaceTexture);
                    }
                } catch (Exception e) {
                    LynxLog.c(4, "TextureVideoView", "onSurfaceTextureAvailable encounter exception " + e.getMessage());
                    videoView.surfaceTexture = surfaceTexture;
                    videoView.surface = new Surface(surfaceTexture);
                }
            }
            videoView.surfaceReady = true;
        } else {
            videoView.surface = new Surface(surfaceTexture);
            videoView.surfaceTexture = surfaceTexture;
        }
        if (videoView.surfaceListener != null) {
            // The listener receives the retained texture, which can differ from the argument when
            // a kept texture was reattached.
            videoView.surfaceListener.onSurfaceTextureAvailable(videoView.surfaceTexture, width, height);
        }
    }

    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // With reuse on, only a Surface never marked ready is released here, so a ready one
        // survives the destroy.
        if (videoView.reuseSurfaceTexture && !videoView.surfaceReady && videoView.surface != null) {
            videoView.surface.release();
            videoView.surface = null;
            videoView.surfaceTexture = null;
        }
        if (videoView.surfaceListener != null) {
            videoView.surfaceListener.onSurfaceTextureDestroyed(surfaceTexture);
        }
        if (!videoView.reuseSurfaceTexture) {
            if (!videoView.reuseSurfaceTexture && videoView.surface != null) {
                videoView.surface.release();
                videoView.surface = null;
            }
            videoView.surfaceReady = false;
            videoView.surface = null;
            videoView.surfaceTexture = null;
        }
        // True lets the platform release the texture; false keeps it for restoreSurfaceTexture.
        return !videoView.reuseSurfaceTexture;
    }

    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        if (videoView.surfaceListener != null) {
            videoView.surfaceListener.onSurfaceTextureSizeChanged(surfaceTexture, width, height);
        }
    }

    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
        if (videoView.surfaceListener != null) {
            videoView.surfaceListener.onSurfaceTextureUpdated(surfaceTexture);
        }
    }
}
