/*
 * Counts the distinct frames that saw each kind of Lottie event: animator frame callbacks,
 * main-thread draws, invalidations, worker bitmap draws and main-thread bitmap pickups. It turns
 * each count into frames per second for a weakly held listener. Events count only between start
 * and stop. Each event is stamped with curFrameTimeNanos, the time from the latest
 * onAnimatorDoFrame, so events group by frame. A global tracer reports once a second of frame time
 * has passed since its last output; any other tracer reports once, at stop.
 */
package com.airbnb.lottie.opt;

import java.lang.ref.WeakReference;

/**
 * 动画绘制帧率跟踪器
 */
public class DrawFpsTracer {
    protected boolean isGlobalTracer = false;
    private boolean start;

    /**
     * Held weakly, so the listener is not kept alive by the tracer; output is skipped once the
     * listener has been collected.
     */
    private WeakReference<IFpsOutputListener> fpsOutputListener;
    public float lottieSourceFrameRate = 0.0f;

    private Counter doFrameCount = new Counter();
    private Counter syncMainDrawCount = new Counter();
    private Counter invalidateCount = new Counter();
    private Counter asyncMainUpdateCount = new Counter();
    private Counter asyncSubThreadDrawCount = new Counter();

    private long startMills = 0;
    private long endMills = 0;
    /**
     * Stamp for all counters. Events before the first onAnimatorDoFrame after start carry 0, which
     * Counter ignores as equal to its reset time.
     */
    private long curFrameTimeNanos;

    private void output() {
        if (fpsOutputListener != null) {
            final IFpsOutputListener listener = fpsOutputListener.get();
            if (listener != null) {

                // calculateFps also moves each counter's window start to now, so every output
                // covers only the span since the previous one.
                listener.output(
                        doFrameCount.calculateFps(),
                        syncMainDrawCount.calculateFps(),
                        asyncMainUpdateCount.calculateFps(),
                        asyncSubThreadDrawCount.calculateFps(),
                        invalidateCount.calculateFps(),
                        lottieSourceFrameRate
                );

                // Cleared so the next window gathers the source rate afresh; the helper keeps a
                // running maximum in it.
                lottieSourceFrameRate = 0;
            }
        }
    }

    private void resetValue() {
        startMills = 0;
        curFrameTimeNanos = 0;
        doFrameCount.reset();
        syncMainDrawCount.reset();
        asyncMainUpdateCount.reset();
        asyncSubThreadDrawCount.reset();
        invalidateCount.reset();
        lottieSourceFrameRate = 0;
    }

    public void onAnimatorDoFrame(long frameTimeNanos) {
        if (!start) {
            return;
        }

        curFrameTimeNanos = frameTimeNanos;
        doFrameCount.increase(curFrameTimeNanos);

        // Example: a first doFrame at 5e9 ns opens the window, and output fires on the first
        // doFrame at or after 6e9 ns.
        if (isGlobalTracer && doFrameCount.frameTimeNanos - doFrameCount.lastOutputFrameTimeNanos >= 1000000000) {
            output();
        }
    }

    // 子线程中绘制的bitmap
    public void onAsyncDraw(boolean update) {
        if (!start) {
            return;
        }

        // Only a draw that produced a new bitmap is counted.
        if (update) {
            asyncSubThreadDrawCount.increase(curFrameTimeNanos);
        }
    }

    // 从缓存池中获取绘制用的bitmap
    public void onAsyncGetDrawingBitmap(boolean update) {
        if (!start) {
            return;
        }

        if (update) {
            asyncMainUpdateCount.increase(curFrameTimeNanos);
        }
    }

    public void onDrawableDraw() {
        if (!start) {
            return;
        }

        syncMainDrawCount.increase(curFrameTimeNanos);
    }

    public void onDrawableInvalidate() {
        if (!start) {
            return;
        }

        invalidateCount.increase(curFrameTimeNanos);
    }

    public void setFpsOutputListener(IFpsOutputListener listener) {
        if (listener == null) {
            fpsOutputListener = null;
        } else {
            fpsOutputListener = new WeakReference<>(listener);
        }
    }

    public void start() {
        if (start) {
            return;
        }

        start = true;
        resetValue();
        // Set after resetValue, which clears startMills.
        startMills = System.currentTimeMillis();
    }

    public void stop() {
        if (!start) {
            return;
        }

        // The global tracer already outputs from onAnimatorDoFrame, so only per-drawable tracers
        // report here.
        if (!isGlobalTracer) {
            output();
        }

        endMills = System.currentTimeMillis();
        // Reset comes after output, so the listener receives this run's rates.
        resetValue();
        start = false;
    }

    public interface IFpsOutputListener {
        void output(
                float frameAnimatorDoFrameFps,
                float syncMainDrawFps,
                float asyncMainUpdateFps,
                float asyncSubThreadDrawFps,
                float invalidateFps,
                float lottieSourceFrameRate
        );
    }

    /**
     * Counts distinct frame times and remembers the frame time and count at the last output, so
     * that calculateFps can turn the rise since then into a rate.
     */
    public static class Counter {
        private long count;
        public long frameTimeNanos;
        public long lastOutputFrameTimeNanos;
        private long lastOutputCount;

        public int calculateFps() {
            int fps = 0;
            long durationNanos = frameTimeNanos - lastOutputFrameTimeNanos;
            if (durationNanos > 0) {
                long countAdd = count - lastOutputCount;
                // Rounded per-second rate. Example: 30 new frames over 500,000,000 ns gives
                // 30*1e9/5e8 = 60, plus 0.5, truncated to 60. A zero or negative span yields 0.
                fps = (int) (countAdd * 1000000000 * 1.0f / durationNanos + 0.5f);
            }

            lastOutputFrameTimeNanos = frameTimeNanos;
            lastOutputCount = count;
            return fps;
        }

        public void increase(long frameTimeNanos) {
            // Repeated calls with one frame time count once, so a counter counts frames, not
            // calls.
            if (frameTimeNanos != this.frameTimeNanos) {
                count += 1;
                this.frameTimeNanos = frameTimeNanos;
                // Init show fps value.
                if (lastOutputFrameTimeNanos == 0) {
                    lastOutputFrameTimeNanos = frameTimeNanos;
                    lastOutputCount = count;
                }
            }
        }

        public void reset() {
            frameTimeNanos = 0;
            count = 0;
            lastOutputFrameTimeNanos = 0;
            lastOutputCount = 0;
        }
    }
}
