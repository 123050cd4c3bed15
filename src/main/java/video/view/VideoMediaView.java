/*
 * Video playback view that holds a centred TextureVideoView and acts as the EngineCore's
 * VideoHost. The texture starts hidden and appears through showSurface. Size updates arrive from
 * the engine via onVideoSizeChanged or from a ReadableMap via setVideoMeta, and both resize the
 * texture view. Work that needs a surface goes through runWhenSurfaceReady, which runs it at once
 * when a valid surface and a controller exist and otherwise queues it in pendingActions.
 * VideoSurfaceListener flushes that queue when the texture becomes available. The transformer and
 * parent layout are held through weak references.
 */
package video.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.Surface;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.bytedance.common.utility.UIUtils;
import com.zenlafen.base.log.LynxLog;
import com.zenlafen.react.bridge.ReadableMap;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import video.player2.EngineCore;
import video.player2.PlaybackListener;
import video.player2.Transformer;
import video.player.VideoItem;

public final class VideoMediaView extends BaseMediaView implements EngineCore.VideoHost {
    public ArrayList<Runnable> pendingActions = new ArrayList<>();
    public WeakReference<ViewGroup> parentLayoutRef;
    public WeakReference<Transformer> transformerRef;
    public boolean flushing = false;
    public volatile boolean playTriggered = false;
    public TextureVideoView textureView;
    public int videoWidth = 0;
    public int videoHeight = 0;

    public VideoMediaView(@NonNull Context context) {
        super(context, 0);
        setClipChildren(false);
        // -1 is MATCH_PARENT and gravity 17 is CENTER, so the texture fills the view and stays
        // centred when onMeasure sizes it differently.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
        textureView = new TextureVideoView(context);
        textureView.setAlpha(getAdjustAlpha());
        setBackgroundColor(Color.BLACK);
        layoutParams.gravity = 17;
        addView(textureView, layoutParams);
        // 8 is GONE; the texture stays hidden until showSurface makes it visible.
        UIUtils.setViewVisibility(textureView, 8);
        // This goes to TextureVideoView's overridden setter, so VideoSurfaceListener receives
        // events relayed by TextureViewListener rather than replacing it.
        textureView.setSurfaceTextureListener(new VideoSurfaceListener(this));
    }

    @Override
    public void onVideoSizeChanged(final int width, final int height) {
            if (textureView.videoWidth != width || textureView.videoHeight != height) {
                textureView.videoWidth = width;
                textureView.videoHeight = height;
                // Clearing the cached measured size and requesting a layout makes the texture
                // remeasure for the new aspect ratio.
                textureView.measuredWidth = 0;
                textureView.measuredHeight = 0;
                textureView.requestLayout();
            }

    }

    @Override
    public void keepScreenOn() {
        setKeepScreenOn(true);
    }

    @Override
    public void runOnSurface(@NonNull final Runnable runner) {
        runWhenSurfaceReady(runner);
    }

    @Override
    public void showSurface() {
        UIUtils.setViewVisibility(textureView, 0);
    }

    public final void runWhenSurfaceReady(final Runnable task) {
        Surface surface = getSurface();
        // The surface is handed to the controller before the task runs, so the task finds the
        // engine already attached to it.
        if (surface != null && surface.isValid() && controller != null) {
            controller.setSurface(surface);
            task.run();
        } else {
            // The list is recreated if it is null, and tasks stay queued in order until the
            // surface listener flushes them.
            if (pendingActions == null) {
                pendingActions = new ArrayList<>();
            }
            pendingActions.add(task);
        }
    }

    @Override
    public void bindModel(@NonNull VideoItem vm, PlaybackListener listener) {
        super.bindModel(vm, listener);
        if (controller != null) {
            controller.controllerHost = this;
        }
    }

    public final void play() {
        if (!isReady()) return;
        if (!isPrepared()) return;
        if (controller.isPlaying() && !controller.playRequested) return;
        controller.play();
         // If the controller has no surface yet, a surface-setting task is run now or queued until
         // the texture is available.
         if (!controller.surfaceSet){
            runWhenSurfaceReady(new Runnable() {
                @Override
                public void run() {
                    Surface surface = getSurface();
                    if (controller != null) {
                        controller.setSurface(surface);
                    }
                }
            });

         }
        LynxLog.c(2, "VideoMediaView", "Did trigger VideoController play in VideoMediaView");
        if (!playTriggered) {
            playTriggered = true;
        }
    }

    public final void attachTransformer(Boolean isLoop) {
        if (!isReady()) return;
        // transformAttached is set before attach, so a transformer is attached at most once per
        // controller. Nothing happens if the weak reference has been cleared.
        if (controller.transformAttached) return;
        if (transformerRef != null) {
            Transformer transformer = transformerRef.get();
            if (transformer != null) {
                controller.transformAttached = true;
                transformer.attach(this, isLoop);
                if (mediaCallback != null) {
                    mediaCallback.onPlayStart(true);
                }
            }
        }
    }

    public static int getIntMeta(String key, String name, ReadableMap meta) {
        // A missing key, or a value that cannot be read as an int, yields 0, which
        // setVideoMetaInternal rejects as an invalid dimension.
        if (!meta.hasKey(key)) {
            LynxLog.c(3, "VideoMediaView", "setVideoMeta: Missing '" + name + "' key");
            return 0;
        }

        try {
            return meta.getInt(key);
        } catch (IllegalArgumentException | NullPointerException | ClassCastException e) {
            LynxLog.c(4, "VideoMediaView", "setVideoMeta: Failed to retrieve '" + name + "'. Error: " + e.getMessage() + ", Type: " + e.getClass().getSimpleName());
            return 0;
        }
    }

    private void setVideoMetaInternal(ReadableMap meta) {
        int width = getIntMeta("vwidth", "vwidth", meta);
        int height = getIntMeta("vheight", "vheight", meta);

        if (width > 0 && height > 0) {
            // Repeating the same size is ignored, and the texture view is relaid out only when its
            // own stored size differs.
            if (width == videoWidth && height == videoHeight) return;
            videoWidth = width;
            videoHeight = height;
            if (textureView != null) {
                if (textureView.videoWidth != width || textureView.videoHeight != height) {
                    textureView.videoWidth = width;
                    textureView.videoHeight = height;
                    textureView.measuredWidth = 0;
                    textureView.measuredHeight = 0;
                    textureView.requestLayout();
                }
                LynxLog.c(2, "VideoMediaView", "setVideoMeta: Success. Set video size to " + videoWidth + "x" + videoHeight);
            }
        } else {
            LynxLog.c(3, "VideoMediaView", "setVideoMeta: Invalid video dimensions. Width: " + width + ", Height: " + height);
        }
    }

    public void setVideoMeta(ReadableMap meta) {
        if (meta == null) {
            LynxLog.c(3, "VideoMediaView", "setVideoMeta: videoMeta is null");
            return;
        }
        setVideoMetaInternal(meta);
    }

    public ViewGroup getParentLayout() {
        // setParentLayout must have been called first; this returns null once the layout has been
        // collected.
        return parentLayoutRef.get();
    }

    public void setParentLayout(ViewGroup layout) {
        parentLayoutRef = new WeakReference<>(layout);
    }

    public Surface getSurface() {
        return textureView != null ? textureView.getSurface() : null;
    }

    private float getAdjustAlpha() {
        int sdkVer = Build.VERSION.SDK_INT;
        final String model = Build.MODEL;

        boolean isAblePone = model.equals("TAH-AN00") || model.equals("TAH-N29")
                || model.equals("RLI-AN00") || model.equals("RLI-N29")
                || model.equals("TAH-AN00m") || model.equals("RHA-AN00m")
                || model.equals("MRX-AL09") || model.equals("MRX-AL19")
                || model.equals("MRX-AN19") || model.equals("MRX-W09")
                || model.equals("IN2010") || model.equals("SM-G9650")
                || model.equals("MRX-W19");

        // Alpha is 1.0 only on API level 29 for the listed device models, and 0.99 everywhere
        // else.
        if (sdkVer == 29 && isAblePone) {
            return 1.0F;
        } else {
            return 0.99F;
        }
    }

    public void setTextureLayout(int mode) {
        if (textureView != null) {
            textureView.setVideoViewLayout(mode);
        }
    }

    public void setTransformer(Transformer transformer) {
        this.transformerRef = new WeakReference<>(transformer);
    }

    @Override
    public void onCompletion() {
        if (mediaCallback != null) {
            mediaCallback.onCompletion();
        }
    }

}
