/*
 * A TextureView that keeps its SurfaceTexture and Surface across visibility changes and sizes
 * itself to the video's aspect ratio. The constructor installs TextureViewListener as the platform
 * listener. setSurfaceTextureListener is overridden only to store the caller's listener in
 * surfaceListener, which TextureViewListener forwards events to. When the view becomes visible
 * again, restoreSurfaceTexture puts back the retained texture if the platform now holds a
 * different one. onMeasure reads videoWidth, videoHeight and layoutMode, which callers set before
 * requesting a layout.
 */
package video.view;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import com.zenlafen.base.log.LynxLog;

public final class TextureVideoView extends TextureView {
    public Surface surface;
    public SurfaceTexture surfaceTexture;
    public TextureView.SurfaceTextureListener surfaceListener;
    public boolean surfaceReady;
    public int videoWidth;
    public int videoHeight;
    public int layoutWidth;
    public int layoutHeight;
    public int measuredWidth;
    public int measuredHeight;
    public boolean reuseSurfaceTexture;
    public int layoutMode = 2;

    public TextureVideoView(Context context) {
        super(context, null, 0);
        setReuseSurfaceTexture(true);
        super.setSurfaceTextureListener(new TextureViewListener(this));
    }

    public final void restoreSurfaceTexture() {
        // This acts only when reuse is on, a texture is kept, a surface was marked ready and the
        // kept Surface is still valid. If the view's current texture differs, the kept one is set
        // back unless it is released, and surfaceListener is told it is available with size 0x0.
        if (this.reuseSurfaceTexture && this.surfaceTexture != null && this.surfaceReady) {
            Surface surface = this.surface;
            if (surface != null && surface.isValid()) {
                if (this.surfaceTexture != getSurfaceTexture()) {
                    SurfaceTexture surfaceTexture = this.surfaceTexture;
                    boolean isSurfaceTextureReleased = surfaceTexture == null ? true : surfaceTexture.isReleased();
                    LynxLog.c(4, "TextureVideoView", "isSurfaceTextureReleased:" + isSurfaceTextureReleased);
                    if (!isSurfaceTextureReleased) {
                        setSurfaceTexture(this.surfaceTexture);
                        TextureView.SurfaceTextureListener surfaceTextureListener = this.surfaceListener;
                        if (surfaceTextureListener != null) {
                            surfaceTextureListener.onSurfaceTextureAvailable(this.surfaceTexture, 0, 0);
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onWindowVisibilityChanged(int i) {
        super.onWindowVisibilityChanged(i);
        // Visibility 0 is VISIBLE, so the restore runs only when both the view and its window are
        // visible.
        if (getVisibility() == 0 && i == 0) {
            restoreSurfaceTexture();
        }
    }

    public void setReuseSurfaceTexture(boolean z) {
        this.reuseSurfaceTexture = z;
    }

    @Override
    public void setSurfaceTextureListener(TextureView.SurfaceTextureListener surfaceTextureListener) {
        this.surfaceListener = surfaceTextureListener;
    }

    @Override
    public final void onVisibilityChanged(View view, int i) {
        // Exceptions from the platform's visibility handling are caught so that the restore below
        // still runs.
        try {
            super.onVisibilityChanged(view, i);
        } catch (Exception e) {
            LynxLog.c(4, "TextureVideoView", "onVisibilityChanged encounter exception " + e.getMessage());
        }
        if (view == this && i == 0) {
            restoreSurfaceTexture();
        }
    }

    public void setVideoViewLayout(int i) {
        // A layout is requested only when the mode actually changes, and onMeasure applies the new
        // mode.
        if (this.layoutMode != i) {
            this.layoutMode = i;
            requestLayout();
        }
    }

    public Surface getSurface() {
        return this.surface;
    }

    @Override
    public final void onAttachedToWindow() {
        // Clearing the cached measured size on attach means the next onMeasure records fresh
        // values.
        this.measuredWidth = 0;
        this.measuredHeight = 0;
        super.onAttachedToWindow();
    }

    @Override
    public final void onLayout(boolean z, int i, int i2, int i3, int i4) {
        super.onLayout(z, i, i2, i3, i4);
        int width = getWidth();
        int height = getHeight();
        if (this.layoutWidth != width || this.layoutHeight != height) {
            this.layoutWidth = width;
            this.layoutHeight = height;
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public final void onMeasure(int i, int i2) {
        int paddingLeft = getPaddingLeft() + getSuggestedMinimumWidth() + getPaddingRight();
        int paddingTop = getPaddingTop() + getSuggestedMinimumHeight() + getPaddingBottom();
        int mode = View.MeasureSpec.getMode(i);
        int size = View.MeasureSpec.getSize(i);
        int mode2 = View.MeasureSpec.getMode(i2);
        int size2 = View.MeasureSpec.getSize(i2);
        // 1073741824 is MeasureSpec.EXACTLY and Integer.MIN_VALUE is AT_MOST. Exact specs take the
        // given size, at-most specs cap the padded minimum, and unspecified specs keep it.
        boolean z = mode == 1073741824;
        boolean z2 = mode2 == 1073741824;
        if (z) {
            paddingLeft = size;
        } else if (mode == Integer.MIN_VALUE) {
            paddingLeft = Math.min(paddingLeft, size);
        }
        if (z2) {
            paddingTop = size2;
        } else if (mode2 == Integer.MIN_VALUE) {
            paddingTop = Math.min(paddingTop, size2);
        }
        // Mode 1 keeps the measured size; mode 2 scales the video to cover the view, other modes fit it inside.
        if (this.layoutMode != 1 && this.videoWidth > 0 && this.videoHeight > 0) {
            // Cover mode grows whichever dimension the video is relatively larger in. For example,
            // a 1080x1920 video in a 1080x1080 box has a ratio of 1.78, which exceeds 1.0, so the
            // height becomes 1920*(1080/1080) = 1920 and the width stays 1080.
            if (this.layoutMode == 2) {
                int i3 = paddingLeft;
                int i4 = paddingTop;
                if ((float) this.videoHeight / this.videoWidth > (float) i4 / i3) {
                    paddingTop = (int) (this.videoHeight * (i3 * 1.0f / this.videoWidth));
                } else {
                    paddingLeft = (int) (this.videoWidth * (i4 * 1.0f / this.videoHeight));
                }
            } else {
                // Fit mode scales the width first and, if the scaled height overflows, shrinks the
                // width instead. For example, a 1920x1080 video in a 1080x1080 box gives a height
                // of 1080/1920*1080 = 607, which fits, so the result is 1080x607.
                int i5 = paddingLeft;
                int i6 = paddingTop;
                int scaledHeight = (int) (i5 * 1.0f / this.videoWidth * this.videoHeight);
                if (scaledHeight > i6) {
                    paddingLeft = (int) (this.videoWidth * (i6 * 1.0f / this.videoHeight));
                } else {
                    paddingTop = scaledHeight;
                }
            }
            // measuredWidth and measuredHeight cache the last result; VideoMediaView resets them
            // to 0 when the video size changes.
            if (this.measuredWidth != paddingLeft || this.measuredHeight != paddingTop) {
                this.measuredWidth = paddingLeft;
                this.measuredHeight = paddingTop;
            }
            setMeasuredDimension(paddingLeft, paddingTop);
            return;
        }
        if (this.measuredWidth != paddingLeft || this.measuredHeight != paddingTop) {
            this.measuredWidth = paddingLeft;
            this.measuredHeight = paddingTop;
        }
        setMeasuredDimension(paddingLeft, paddingTop);
    }
}
