/*
 * Turns animated image results into AnimatedDrawable2 instances and can refit an existing one to a
 * new image. createDrawable picks a frame backend from the backend-mode supplier, wraps it with a
 * renderer from animatedFactory, optionally adds a frame-count limiter and a prefetch scheduler,
 * then layers a CachingAnimationBackend and a SchedulingAnimationState driven by the clock and the
 * scheduled executor. reuseDrawable rebuilds the same stack and swaps it into the drawable only
 * when the drawable shows a different image object, and hands drawables it can't refit to
 * createDrawable. The injected collaborators sit in final fields and are shared by every drawable
 * built.
 */
package animation;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import animatedimage.AnimatedImageData;
import animatedimage.AnimatedImageState;

import backend.CachingAnimationBackend;
import backend.FrameBackend;

import bitmap.BitmapCreator;

import cachekey.ImageCacheKey;

import clock.TimeSource;

import com.facebook.common.time.RealtimeSinceBootClock;
import com.facebook.fresco.animation.drawable.AnimatedDrawable2;
import com.facebook.imagepipeline.core.ImagePipelineConfigLazySet;
import com.facebook.imagepipeline.core.k_2;
import com.facebook.imagepipeline.core.m_2;

import drawable.ImageDrawableFactory;

import executor.ExecutorWrapper;
import executor.ScheduledExecutorWrapper;

import framecache.CountingAnimationBackend;
import framecache.FrameCachingBackend;
import framecache.NoOpAnimationBackend;

import framesource.FrameSource;
import framesource.FrameUtils;

import holder.BackendFrameHolder;
import holder.FrameHolder;

import image.AnimatedResult;
import image.BitmapImageResult;
import image.ImageQuality;
import image.ImageResult;

import app.photopicker.lazy.SafeLazy;

import memorycache.BitmapCache;
import memorycache.ImageMemoryCache;

import options.AnimationOptions;

import prepare.FrameCountLimiter;
import prepare.PrefetchScheduler;

import reference.ResourceReference;

import scheduler.AnimationState;
import scheduler.DelegatingAnimationState;
import scheduler.SchedulingAnimationState;

import spec.AnimationSpec;

import supplier.ObjectSupplier;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

import kotlin.reflect.KProperty;

public final class AnimatedImageDrawableFactory implements ImageDrawableFactory {
    /**
     * Given a state and its full-size bounds, returns the renderer that the BackendFrameHolder and
     * the FrameHolder of one drawable share.
     */
    public final com.facebook.imagepipeline.animated.impl.b_2 animatedFactory;
    /**
     * Backs the e_2 backend that createBackend makes, under the same per-state key as the
     * prefetched frames.
     */
    public final BitmapCache<ImageCacheKey, Bitmap> bitmapCache;
    /**
     * Read again for each drawable: 1 and 2 give a FrameCachingBackend with its flag true or
     * false, 3 gives a CountingAnimationBackend, and any other value gives a NoOpAnimationBackend.
     */
    public final ObjectSupplier<Integer> backendMode;
    /**
     * Receives each decoded frame that createPrefetchedBackend copies out of a state.
     */
    public final ImageMemoryCache<ImageCacheKey, ImageResult> cache;
    public final TimeSource clock;
    /**
     * A positive value allows the frame-count limiter and the prefetch scheduler, and zero or less
     * leaves both off; createDrawable consults it only when the options give no positive rotation.
     */
    public final ObjectSupplier<Integer> frameCacheSize;
    public final ExecutorService executor;
    public final BitmapCreator pool;
    public final ScheduledExecutorService scheduledExecutor;

    public static final class AnimatedCacheKey implements ImageCacheKey {
        public final String key;

        public AnimatedCacheKey(int hash) {
            this.key = "anim://" + hash;
        }

        @Override // ImageCacheKey
        public final String getUriString() {
            return this.key;
        }

        /**
         * Matches only an instance of exactly this class, not a subclass, with an equal key
         * string; the null-key branch treats two null keys as equal.
         */
        @Override
        public final boolean equals(Object obj) {
            boolean ok = false;
            if (this == obj) {
                return true;
            }
            if (obj != null && AnimatedCacheKey.class == obj.getClass()) {
                AnimatedCacheKey animatedCacheKey = (AnimatedCacheKey) obj;
                if (this.key != null) {
                    ok = this.key.equals(animatedCacheKey.key);
                } else if (animatedCacheKey.key == null) {
                    ok = true;
                }
                return ok;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            String str = this.key;
            if (str != null) {
                return str.hashCode();
            }
            return 0;
        }

        @Override
        public final String toString() {
            return this.key;
        }
    }

    public AnimatedImageDrawableFactory(AnimatedBackendProvider animatedBackendProvider, ScheduledExecutorWrapper scheduledExecutorWrapper, ExecutorWrapper executorWrapper, RealtimeSinceBootClock realtimeSinceBootClock, BitmapCreator bitmapPool, ImageMemoryCache memoryCache, BitmapCache bitmapCache, BackendModeSupplier backendModeSupplier, FrameCacheSizeSupplier frameCacheSizeSupplier) {
        this.animatedFactory = animatedBackendProvider;
        this.scheduledExecutor = scheduledExecutorWrapper;
        this.executor = executorWrapper;
        this.clock = realtimeSinceBootClock;
        this.pool = bitmapPool;
        this.cache = memoryCache;
        this.bitmapCache = bitmapCache;
        this.backendMode = backendModeSupplier;
        this.frameCacheSize = frameCacheSizeSupplier;
    }

    @Override // ImageDrawableFactory
    public final boolean supports(ImageResult imageResult) {
        return imageResult instanceof AnimatedResult;
    }

    @Override // ImageDrawableFactory
    public final Drawable reuseDrawable(ImageResult imageResult, Drawable drawable) {
        AnimatedResult animatedResult = (AnimatedResult) imageResult;
        AnimatedImageState animatedImageState;
        // The result's state is read under the result's own lock, as in every other read of it in
        // this class.
        synchronized (animatedResult) {
            animatedImageState = animatedResult.state;
        }
        int loopCount = animatedImageState.image.getLoopCount();
        if (animatedImageState.image.getFrameCount() <= 0) {
            return drawable;
        }
        if (drawable instanceof AnimatedDrawable2 && (loopCount == 2 || loopCount == 3)) {
            AnimatedDrawable2 animatedDrawable2 = (AnimatedDrawable2) drawable;
            AnimatedImageData animatedImage = animatedImageState.image;
            AnimationState animationState = animatedDrawable2.a;
            boolean imageChanged;
            AnimationState delegate;
            AnimatedImageState previousState;
            AnimatedImageData previousImage;
            // The drawable only gets a new backend when it currently shows a different image.
            if (animationState instanceof DelegatingAnimationState
                    && (delegate = ((DelegatingAnimationState) animationState).delegate) instanceof CachingAnimationBackend
                    && (previousState = ((com.facebook.imagepipeline.animated.impl.a_2) ((FrameHolder) ((CachingAnimationBackend) delegate).frameHolder).backend).b) != null
                    && (previousImage = previousState.image) != null && animatedImage != null && animatedImage != previousImage) {
                imageChanged = true;
            } else {
                imageChanged = false;
            }
            // The comparison is by reference, so a distinct but equal image object counts as
            // changed. If the current scheduler isn't a DelegatingAnimationState over a
            // CachingAnimationBackend, or either image is null, the drawable is kept as it is.
            if (!imageChanged) {
                return animatedDrawable2;
            }
            // A frame backend for the new image is built, and the render and caching layers are
            // rebuilt around it.
            FrameBackend frameBackend = createFrameBackend(animatedImageState);
            Rect rect = new Rect(0, 0, animatedImage.getWidth(), animatedImage.getHeight());
            com.facebook.imagepipeline.animated.impl.a_2 render = this.animatedFactory.a(animatedImageState, rect);
            BackendFrameHolder backendFrameHolder = new BackendFrameHolder(frameBackend, render);
            int intValue = this.frameCacheSize.get().intValue();
            FrameCountLimiter frameCountLimiter;
            PrefetchScheduler prefetchScheduler;
            // Unlike createDrawable, this path ignores options.rotation and the t and u checks:
            // prefetching needs only a positive cache size and no existing frame cache for the
            // result's key. Example: a size of 0 leaves both the limiter and the scheduler null.
            if (intValue > 0 && !FrameUtils.hasFrameCache(imageResult.getCacheKey())) {
                frameCountLimiter = new FrameCountLimiter(intValue);
                AnimationOptions animationOptions = animatedResult.options;
                prefetchScheduler = new PrefetchScheduler(this.pool, backendFrameHolder, animationOptions.bitmapConfig, this.executor);
                prefetchScheduler.tag = animationOptions.tag;
            } else {
                frameCountLimiter = null;
                prefetchScheduler = null;
            }
            CachingAnimationBackend cachingAnimationBackend = new CachingAnimationBackend(this.pool, frameBackend, new FrameHolder(render), backendFrameHolder, frameCountLimiter, prefetchScheduler, animatedResult.options);
            // Bitmap config, cache key and crop flag are set on the backend after construction,
            // the same as in createDrawable.
            cachingAnimationBackend.bitmapConfig = animatedResult.options.bitmapConfig;
            cachingAnimationBackend.cacheKey = animatedResult.getCacheKey();
            cachingAnimationBackend.cropEnabled = animatedResult.options.cropEnabled;
            TimeSource clock = this.clock;
            ScheduledExecutorService scheduledExecutorService = this.scheduledExecutor;
            // This scheduler is built without a frame source, whereas createDrawable passes the
            // open image's frame source.
            SchedulingAnimationState frameScheduler = new SchedulingAnimationState<>(cachingAnimationBackend, cachingAnimationBackend, clock, scheduledExecutorService);
            Object obj = animatedResult.options.tag;
            // The new scheduler replaces the old one on the drawable. If the drawable already
            // holds a spec in b, a spec is rebuilt for the loop count and the new scheduler, and
            // the result of b.d is kept unless it is null, in which case the rebuilt spec is used.
            animatedDrawable2.a = frameScheduler;
            if (animatedDrawable2.b != null) {
                AnimationSpec animationSpec = AnimatedDrawable2.b(loopCount, frameScheduler, animatedDrawable2.d);
                AnimationSpec updatedSpec = animatedDrawable2.b.d(animationSpec);
                animatedDrawable2.b = updatedSpec != null ? updatedSpec : animationSpec;
            }
            return animatedDrawable2;
        }
        return createDrawable(imageResult);
    }

    /**
     * Uses the same mode mapping as the inline branches in createDrawable. Example: mode 2 yields
     * a FrameCachingBackend over the prefetched and bitmap-cache backends with its flag false.
     */
    private FrameBackend createFrameBackend(AnimatedImageState animatedImageState) {
        int intValue = this.backendMode.get().intValue();
        if (intValue == 1 || intValue == 2) {
            return new FrameCachingBackend(createPrefetchedBackend(animatedImageState), createBackend(animatedImageState), intValue == 1);
        }
        return intValue == 3 ? new CountingAnimationBackend() : new NoOpAnimationBackend();
    }

    /**
     * Keys by the hash of the state's id when that id is non-empty, else by the state's own
     * hashCode. createPrefetchedBackend derives its key the same way, so the two backends of one
     * state get equal keys.
     */
    public final com.facebook.imagepipeline.animated.impl.e_2 createBackend(AnimatedImageState animatedImageState) {
        int hashCode;
        if (TextUtils.isEmpty(animatedImageState.id)) {
            hashCode = animatedImageState.hashCode();
        } else {
            hashCode = animatedImageState.id.hashCode();
        }
        return new com.facebook.imagepipeline.animated.impl.e_2(new AnimatedCacheKey(hashCode), this.bitmapCache);
    }

    /**
     * Copies each non-null decoded frame of the state into the memory cache under a composite key
     * of the state key and the frame index, then returns the backend that reads from that cache.
     * The frame count is taken once, and the list is re-read under the state's lock at each step
     * instead of holding the lock across the loop and the cache calls.
     */
    public final com.facebook.imagepipeline.animated.impl.d_2 createPrefetchedBackend(AnimatedImageState animatedImageState) {
        int hashCode;
        if (TextUtils.isEmpty(animatedImageState.id)) {
            hashCode = animatedImageState.hashCode();
        } else {
            hashCode = animatedImageState.id.hashCode();
        }
        AnimatedCacheKey animatedCacheKey = new AnimatedCacheKey(hashCode);
        ImageMemoryCache<ImageCacheKey, ImageResult> cache = this.cache;
        com.facebook.imagepipeline.animated.impl.d_2 frameCache = new com.facebook.imagepipeline.animated.impl.d_2(animatedCacheKey, cache);
        int frameCount;
        synchronized (animatedImageState) {
            List<ResourceReference<Bitmap>> frames = animatedImageState.frames;
            if (frames != null) {
                frameCount = ((ArrayList) frames).size();
            } else {
                frameCount = 0;
            }
        }
        if (frameCount > 0) {
            for (int i = 0; i < frameCount; i++) {
                boolean hasFrame;
                synchronized (animatedImageState) {
                    List<ResourceReference<Bitmap>> frames = animatedImageState.frames;
                    hasFrame = frames != null && ((ArrayList) frames).get(i) != null;
                }
                if (hasFrame) {
                    ResourceReference frameReference;
                    ResourceReference cloneOrNull;
                    synchronized (animatedImageState) {
                        List<ResourceReference<Bitmap>> frames = animatedImageState.frames;
                        frameReference = null;
                        if (frames != null) {
                            // The frame reference is cloned while the lock is held; the clone, not
                            // the state's own reference, goes into the cached BitmapImageResult.
                            cloneOrNull = ResourceReference.cloneOrNull((ResourceReference) ((ArrayList) frames).get(i));
                        } else {
                            cloneOrNull = null;
                        }
                    }
                    try {
                        ImageQuality imageQuality = ImageQuality.DEFAULT;
                        frameReference = ResourceReference.of(new BitmapImageResult(cloneOrNull));
                        ImageMemoryCache<ImageCacheKey, ImageResult> backingCache = frameCache.b;
                        ImageCacheKey imageKey = frameCache.a;
                        // Frame i is stored under its own key, so frames 0, 1 and 2 of one state
                        // become three separate cache entries.
                        backingCache.cache(new com.facebook.imagepipeline.animated.impl.d_2.b_2(imageKey, i), frameReference, frameCache.c);
                    } finally {
                        // The wrapper reference made here is closed in the finally block, so it is
                        // released whether caching succeeds or throws.
                        ResourceReference.closeSafely(frameReference);
                    }
                }
            }
        }
        return frameCache;
    }

    @Override // ImageDrawableFactory
    public final AnimatedDrawable2 createDrawable(ImageResult imageResult) {
        AnimatedResult animatedResult = (AnimatedResult) imageResult;
        AnimatedImageState animatedImageState;
        synchronized (animatedResult) {
            animatedImageState = animatedResult.state;
        }
        int frameCount = animatedImageState.image.getFrameCount();
        FrameSource noFrameSource = null;
        if (frameCount <= 0) {
            return null;
        }
        int intValue = this.backendMode.get().intValue();
        FrameBackend frameBackend;
        if (intValue != 1) {
            if (intValue != 2) {
                if (intValue != 3) {
                    frameBackend = new NoOpAnimationBackend();
                } else {
                    frameBackend = new CountingAnimationBackend();
                }
            } else {
                com.facebook.imagepipeline.animated.impl.d_2 prefetchedBackend = createPrefetchedBackend(animatedImageState);
                com.facebook.imagepipeline.animated.impl.e_2 backend = createBackend(animatedImageState);
                frameBackend = new FrameCachingBackend(prefetchedBackend, backend, false);
            }
        } else {
            com.facebook.imagepipeline.animated.impl.d_2 prefetchedBackend = createPrefetchedBackend(animatedImageState);
            com.facebook.imagepipeline.animated.impl.e_2 backend = createBackend(animatedImageState);
            frameBackend = new FrameCachingBackend(prefetchedBackend, backend, true);
        }
        // The loop count comes from the state read first, which also supplies the frame source
        // handed to the drawable.
        int loopCount = animatedImageState.image.getLoopCount();
        AnimatedImageState currentState;
        // The state is read again under the lock, and the renderer and its bounds come from this
        // second read.
        synchronized (animatedResult) {
            currentState = animatedResult.state;
        }
        AnimatedImageData animatedImage = currentState.image;
        int width = animatedImage.getWidth();
        int height = animatedImage.getHeight();
        Rect rect = new Rect(0, 0, width, height);
        com.facebook.imagepipeline.animated.impl.a_2 render = this.animatedFactory.a(currentState, rect);
        BackendFrameHolder backendFrameHolder = new BackendFrameHolder(frameBackend, render);
        // A positive rotation in the options overrides the cache-size supplier. Example: rotation
        // 0 with the supplier giving 3 uses 3, while rotation 5 uses 5 whatever the supplier
        // gives.
        int rotation = animatedResult.options.rotation;
        if (rotation <= 0) {
            rotation = this.frameCacheSize.get().intValue();
        }
        SafeLazy experimentFlag = ((k_2) m_2.l().b.a()).a.E;
        KProperty property = ImagePipelineConfigLazySet.K[30];
        if ((Boolean) experimentFlag.getValue()) {
            FrameUtils.hasFrameCache(animatedResult.getCacheKey());
            m_2.l().t();
            m_2.l().u();
        }
        FrameCountLimiter frameCountLimiter;
        PrefetchScheduler prefetchScheduler;
        // Prefetching needs a positive size and either no frame cache for the key or t or u
        // reporting true. Example: size 3 with a frame cache present and t and u both false gives
        // no limiter and no scheduler.
        if (rotation > 0 && (!FrameUtils.hasFrameCache(animatedResult.getCacheKey()) || m_2.l().t() || m_2.l().u())) {
            frameCountLimiter = new FrameCountLimiter(rotation);
            AnimationOptions animationOptions = animatedResult.options;
            BitmapCreator bitmapPool = this.pool;
            Bitmap.Config bitmapConfig = animationOptions.bitmapConfig;
            ExecutorService executorService = this.executor;
            prefetchScheduler = new PrefetchScheduler(bitmapPool, backendFrameHolder, bitmapConfig, executorService);
            prefetchScheduler.tag = animationOptions.tag;
        } else {
            frameCountLimiter = null;
            prefetchScheduler = null;
        }
        BitmapCreator bitmapPool = this.pool;
        FrameHolder frameHolder = new FrameHolder(render);
        AnimationOptions animationOptions2 = animatedResult.options;
        CachingAnimationBackend cachingAnimationBackend = new CachingAnimationBackend(bitmapPool, frameBackend, frameHolder, backendFrameHolder, frameCountLimiter, prefetchScheduler, animationOptions2);
        cachingAnimationBackend.bitmapConfig = animatedResult.options.bitmapConfig;
        cachingAnimationBackend.cacheKey = animatedResult.getCacheKey();
        cachingAnimationBackend.cropEnabled = animatedResult.options.cropEnabled;
        AnimatedImageData openImage;
        // The image is read under the lock and left null when the result is already closed, in
        // which case the scheduler gets a null frame source.
        synchronized (animatedResult) {
            if (animatedResult.isClosed()) {
                openImage = null;
            } else {
                openImage = animatedResult.state.image;
            }
        }
        FrameSource frameSource = openImage != null ? openImage.getFrameSource() : noFrameSource;
        TimeSource clock = this.clock;
        ScheduledExecutorService scheduledExecutorService = this.scheduledExecutor;
        SchedulingAnimationState frameScheduler = new SchedulingAnimationState<>(frameSource, cachingAnimationBackend, cachingAnimationBackend, clock, scheduledExecutorService);
        Object obj = animatedResult.options.tag;
        FrameSource imageFrameSource = animatedImageState.image.getFrameSource();
        // The drawable receives the raw frame backend in addition to the scheduler built around
        // it.
        return new AnimatedDrawable2(frameScheduler, obj, frameBackend, loopCount, imageFrameSource);
    }
}
