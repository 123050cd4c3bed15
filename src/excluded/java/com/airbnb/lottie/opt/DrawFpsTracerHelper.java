/*
 * Routes frame-rate tracing events to DrawFpsTracer instances, and does nothing until
 * enable(true). Each LottieDrawable can own a tracer in its drawFpsTracer field. A single global
 * tracer, sTracer, is used when a call passes a null drawable. Here, tracers are created only by
 * init, which only setFpsOutputListener calls, so a listener must be set before start has anything
 * to start. The frame time from setCurrentFrameTimeNanos is shared and given to a tracer on each
 * onAnimatorDoFrame. Draw, invalidate and async events reach both the drawable's tracer and the
 * global one, while doFrame, start, stop and listener calls reach only one of them.
 */
package com.airbnb.lottie.opt;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;

/**
 * 动画绘制帧率跟踪器帮助类
 */
public class DrawFpsTracerHelper {
    /**
     * Master switch; while false, every public method returns at once and no tracer is created.
     */
    private static boolean drawFpsTracerEnable;
    private static DrawFpsTracer sTracer;
    /**
     * Frame time shared by all tracers and passed on with each onAnimatorDoFrame.
     */
    private static long sFrameTimeNanos;

    public static void enable(boolean enable) {
        drawFpsTracerEnable = enable;
    }

    /**
     * A non-null drawable gets its own tracer. A null drawable creates the global one, flagged
     * isGlobalTracer so that it outputs each second of frame time rather than at stop.
     */
    private static void init(LottieDrawable drawable) {
        if (!drawFpsTracerEnable) {
            return;
        }

        if (drawable != null) {
            if (drawable.drawFpsTracer == null) {
                drawable.drawFpsTracer = new DrawFpsTracer();
            }
        } else if (sTracer == null) {
            sTracer = new DrawFpsTracer();
            sTracer.isGlobalTracer = true;
        }
    }

    public static void onAnimatorDoFrame(LottieDrawable drawable) {
        if (!drawFpsTracerEnable) {
            return;
        }

        if (drawable != null && drawable.drawFpsTracer != null) {
            drawable.drawFpsTracer.onAnimatorDoFrame(sFrameTimeNanos);
            return;
        }
        // A drawable without its own tracer does not fall back to the global tracer for frame
        // callbacks.
        if (drawable == null && sTracer != null) {
            sTracer.onAnimatorDoFrame(sFrameTimeNanos);
        }
    }

    // 子线程中绘制的帧率
    public static void onAsyncDraw(LottieDrawable drawable, boolean update) {
        if (!drawFpsTracerEnable) {
            return;
        }

        if (drawable != null && drawable.drawFpsTracer != null) {
            drawable.drawFpsTracer.onAsyncDraw(update);
        }
        // The global tracer sees every drawable's events. Its Counter counts one event per frame
        // time, so it reports frames in which any drawable did this, not the sum over drawables.
        if (sTracer != null) {
            sTracer.onAsyncDraw(update);
        }
    }

    // 主线程获取绘制用的帧率
    public static void onAsyncGetDrawingBitmap(LottieDrawable drawable, boolean update) {
        if (!drawFpsTracerEnable) {
            return;
        }

        if (drawable != null && drawable.drawFpsTracer != null) {
            drawable.drawFpsTracer.onAsyncGetDrawingBitmap(update);
        }
        if (sTracer != null) {
            sTracer.onAsyncGetDrawingBitmap(update);
        }
    }

    public static void onDrawableDraw(LottieDrawable drawable) {
        if (!drawFpsTracerEnable) {
            return;
        }

        if (drawable != null && drawable.drawFpsTracer != null) {
            drawable.drawFpsTracer.onDrawableDraw();
        }
        if (sTracer != null) {
            sTracer.onDrawableDraw();
        }
    }

    public static void onDrawableInvalidate(LottieDrawable drawable) {
        if (!drawFpsTracerEnable) {
            return;
        }

        if (drawable != null && drawable.drawFpsTracer != null) {
            // Stays 0 when the drawable has no composition yet.
            float frameRate = 0.0f;
            final LottieComposition composition = drawable.getComposition();
            if (composition != null) {
                frameRate = composition.getFrameRate();
            }
            drawable.drawFpsTracer.onDrawableInvalidate();
            drawable.drawFpsTracer.lottieSourceFrameRate = frameRate;
        }
        if (sTracer != null) {
            if (drawable != null) {
                float frameRate = 0.0f;
                final LottieComposition composition = drawable.getComposition();
                if (composition != null) {
                    frameRate = composition.getFrameRate();
                }
                // The global tracer keeps the highest source frame rate seen since its last
                // output, which resets it to 0.
                sTracer.lottieSourceFrameRate = Math.max(sTracer.lottieSourceFrameRate, frameRate);
            }
            sTracer.onDrawableInvalidate();
        }
    }

    public static void setCurrentFrameTimeNanos(long frameTimeNanos) {
        if (!drawFpsTracerEnable) {
            return;
        }
        // Only stored here; counters use it once onAnimatorDoFrame hands it to a tracer.
        sFrameTimeNanos = frameTimeNanos;
    }

    public static void setFpsOutputListener(LottieDrawable drawable, DrawFpsTracer.IFpsOutputListener listener) {
        if (!drawFpsTracerEnable) {
            return;
        }
        // Creates the target tracer if needed, so it exists for the listener and for a later
        // start.
        init(drawable);
        if (drawable != null && drawable.drawFpsTracer != null) {
            drawable.drawFpsTracer.setFpsOutputListener(listener);
        }
        if (drawable == null && sTracer != null) {
            sTracer.setFpsOutputListener(listener);
        }
    }

    public static void setFpsOutputListener(DrawFpsTracer.IFpsOutputListener listener) {
        if (!drawFpsTracerEnable) {
            return;
        }
        // A null drawable selects the global tracer.
        setFpsOutputListener(null, listener);
    }

    public static void start() {
        if (!drawFpsTracerEnable) {
            return;
        }
        start(null);
    }

    public static void start(LottieDrawable drawable) {
        if (!drawFpsTracerEnable) {
            return;
        }

        if (drawable != null && drawable.drawFpsTracer != null) {
            drawable.drawFpsTracer.start();
        }
        if (drawable == null && sTracer != null) {
            sTracer.start();
        }
    }

    public static void stop() {
        if (!drawFpsTracerEnable) {
            return;
        }

        stop(null);
    }

    public static void stop(LottieDrawable drawable) {
        if (!drawFpsTracerEnable) {
            return;
        }

        if (drawable != null && drawable.drawFpsTracer != null) {
            drawable.drawFpsTracer.stop();
        }
        if (drawable == null && sTracer != null) {
            sTracer.stop();
        }
    }
}
