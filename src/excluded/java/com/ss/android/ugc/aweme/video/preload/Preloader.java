/*
 * Contract for a video preloader. It preloads by URL model, key, byte range or batch, cancels
 * work, reports cached and preloaded byte counts, updates headers and writes chunks. Most event
 * hooks default to doing nothing, so implementations override only the ones they need, but
 * onSpeedChange defaults to calling release(). The rate-based size queries and preloadSimple are
 * defaults built on the required key-based methods.
 */
package com.ss.android.ugc.aweme.video.preload;

import com.ss.android.ugc.aweme.video.preload.model.PreloadStrategyConfig;
import com.ss.android.ugc.playerkit.model.ExCacheDir;
import com.ss.android.ugc.playerkit.simapicommon.model.SimBitRate;
import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoUrlModel;

import java.util.List;
import java.util.Map;

public interface Preloader {

    public interface PreloaderListener {
    }

    static final class PreloaderHelper {
    }

    void clear();

    boolean cancelBatch(int type, List list);

    void cancelUrl(SimVideoUrlModel simVideoUrlModel);

    /**
     * Optional; by default the strategy config is ignored.
     */
    default void applyStrategy(PreloadStrategyConfig preloadStrategyConfig) {
    }

    boolean isRunning();

    void preloadList(List<SimVideoUrlModel> list, boolean first, boolean second, String str);

    boolean preloadBatch(int type, List list);

    boolean preloadKey(String str, String str2, int priority, PreloadType preloadType);

    boolean preloadUrl(SimVideoUrlModel simVideoUrlModel, int priority, PreloadType preloadType);

    boolean preloadRange(String str, String str2, int priority, long size, PreloadType preloadType);

    void release();

    void updateHeaders(Map<String, String> map);

    String getCacheKey();

    long getCachedSize(String str);

    /**
     * Looks up the cached bytes under the rate's URL key through getCachedSize.
     */
    default long getCachedSizeByRate(SimBitRate simBitRate) {
        return getCachedSize(simBitRate.getUrlKey());
    }

    /**
     * Returns -1 when the rate is null, and otherwise the preloaded size under the rate's URL key;
     * the flag is not read.
     */
    default long getPreloadedSizeByRate(SimBitRate simBitRate, boolean flag) {
        if (simBitRate != null) {
            return getPreloadedSize(simBitRate.getUrlKey());
        }
        return -1;
    }

    long getPreloadedSize(String str);

    default void onCacheDir(ExCacheDir exCacheDir, int level) {
    }

    default void onCacheEvict(String str) {
    }

    default void onCacheHit(String str, String str2, String str3) {
    }

    default void onCacheMiss(String str) {
    }

    default void onDataReady(String str) {
    }

    default void onHeaderAdded(String str, String str2) {
    }

    default void onLoadFinish(String str) {
    }

    default void onModelUpdate(SimVideoUrlModel simVideoUrlModel) {
    }

    default void onNetworkChange(boolean first, boolean second, String str) {
    }

    default void onPlayStart(SimVideoUrlModel simVideoUrlModel) {
    }

    default void onPlayStop(SimVideoUrlModel simVideoUrlModel) {
    }

    default void onPause() {
    }

    default void onPriorityChange(int priority) {
    }

    default void onProgress(long progress, boolean flag) {
    }

    default void onRangeEvent(String str, String str2, boolean first, boolean second) {
    }

    default void onResume() {
    }

    default void onSeek(String str) {
    }

    default void onSessionStart(String str) {
    }

    /**
     * By default any speed change releases the preloader, whatever the speed value, so an
     * implementation that should keep running must override this.
     */
    default void onSpeedChange(int speed) {
        release();
    }

    default void onStart() {
    }

    default void onUrlAdded(String str) {
    }

    default void onUrlLoaded(String str) {
    }

    default void onUrlPlayed(String str) {
    }

    default void onUrlRemoved(String str) {
    }

    default void onVideoEvent(SimVideoUrlModel simVideoUrlModel, String str, boolean first, boolean second) {
    }

    /**
     * Reorders the arguments into preloadKey(str, str2, priority) and always uses the normal
     * preload type.
     */
    default boolean preloadSimple(int priority, String str, String str2) {
        return preloadKey(str, str2, priority, PreloadType.Normal.INSTANCE);
    }

    default void setDebug(boolean debug) {
    }

    void writeChunk(String str, long offset, long length, int flags, byte[] data);
}
