/*
 * Renders Lottie frames off the main thread. drawBitmapAhead stores the animator's current
 * progress, invalidates the drawable and posts mDrawRunnable to a per-drawable worker Handler that
 * it gets lazily from LExecutor. On the worker, under the drawable's asyncLock, the runnable sets
 * that progress on the composition layer and, when allowed, asks LBitmapFactory to draw it into a
 * bitmap. The main thread picks up the newest ready bitmap through getDrawingBitmap and hands the
 * previous one back to LBitmapCache on the worker. release and recycle do nothing until
 * drawBitmapAhead has created the worker.
 */
package com.airbnb.lottie.asyncdraw;

import android.graphics.Bitmap;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.cache.LBitmapCache;
import com.airbnb.lottie.cache.LBitmapFactory;
import com.airbnb.lottie.model.layer.CompositionLayer;
import com.airbnb.lottie.opt.DrawFpsTracerHelper;
import com.airbnb.lottie.opt.OptConfig;
import com.airbnb.lottie.utils.LExecutor;
import com.airbnb.lottie.utils.LottieValueAnimator;

/**
 * 异步绘制组件
 */
public class LAsyncDrawComponent {

    public final LottieDrawable mLottieDrawable;
    /**
     * Progress to render next; cancelAnimation sets it to null, which makes a pending draw return
     * without work.
     */
    public Float mProgressValue;
    public Handler mWorker;

    public Runnable mDrawRunnable = new Runnable() {
        @Override
        public void run() {

            if (mWorker != null) {
                // Drops further posts of this same runnable still queued, so a burst of
                // drawBitmapAhead calls renders once, at the latest progress.
                mWorker.removeCallbacks(mDrawRunnable);
            }

            // Read into a local once, because the main thread can change or null the field while
            // this runs.
            final Float progress = mProgressValue;
            final CompositionLayer compositionLayer = mLottieDrawable.getCompositionLayer();
            if (progress == null || compositionLayer == null) {
                return;
            }

            synchronized (mLottieDrawable.asyncLock) {
                compositionLayer.setProgress(progress);

                try {
                    // ensure compositionLayer.draw and draw(canvas) not running parrallel
                    if (mLottieDrawable.canAsyncBitmapDraw()) {
                        boolean update = LBitmapFactory.INSTANCE.draw(mLottieDrawable, metrics);
                        DrawFpsTracerHelper.onAsyncDraw(mLottieDrawable, update);
                    }
                } catch (Throwable e) {
                    boolean debug = OptConfig.DEBUG;
                    Log.w("LAsyncDrawComponent", "async bitmap draw failed", e);
                }
            }
        }
    };

    /**
     * Frees this drawable's cached and factory bitmaps; as a Handler post, it runs after draws
     * already queued on the worker.
     */
    private Runnable mRecycleRunnable = new Runnable() {
        @Override
        public void run() {
            LBitmapCache.INSTANCE.recycle(mLottieDrawable);
            LBitmapFactory.INSTANCE.recycle(mLottieDrawable);
        }
    };

    public DisplayMetrics metrics;

    public LAsyncDrawComponent(LottieDrawable drawable, DisplayMetrics metrics) {
        mLottieDrawable = drawable;
        this.metrics = metrics;
    }

    public void cancelAnimation() {
        mProgressValue = null;
        if (mWorker != null) {
            mWorker.removeCallbacks(mDrawRunnable);
        }
    }

    /**
     * invalidateSelf comes before the post, so the main thread redraws with whatever bitmap is
     * already ready while the worker renders the new progress.
     */
    public void drawBitmapAhead(LottieValueAnimator animator) {
        mProgressValue = animator.getAnimatedValueAbsolute();
        mLottieDrawable.invalidateSelf();
        if (mWorker == null) {
            mWorker = LExecutor.INSTANCE.work(mLottieDrawable);
        }
        mWorker.post(mDrawRunnable);
    }

    /**
     * Returns the factory's first ready bitmap and releases lastBitmap to the cache; with nothing
     * ready it returns lastBitmap unchanged. The tracer is told which case happened.
     */
    public Bitmap getDrawingBitmap(Bitmap lastBitmap) {
        final Bitmap first = LBitmapFactory.INSTANCE.first(mLottieDrawable);
        if (first != null) {
            if (lastBitmap != null) {
                release(lastBitmap);
            }

            DrawFpsTracerHelper.onAsyncGetDrawingBitmap(mLottieDrawable, true);
            return first;
        }

        DrawFpsTracerHelper.onAsyncGetDrawingBitmap(mLottieDrawable, false);
        return lastBitmap;
    }

    /**
     * The release is posted to the worker so it is ordered with draws; before any worker exists,
     * the bitmap is not handed back.
     */
    public void release(Bitmap lastBitmap) {
        if (mWorker == null) {
            return;
        }

        mWorker.post(new Runnable() {
            @Override
            public void run() {
                LBitmapCache.INSTANCE.release(mLottieDrawable, lastBitmap);
            }
        });
    }

    public void recycle() {
        if (mWorker == null) {
            return;
        }

        mWorker.post(mRecycleRunnable);
    }
}
