/*
 * Implements the preloader experiment interface with no behaviour. Every void callback (lifecycle,
 * network, cache, download, player and surface events) has an empty body, and the class has no
 * fields, so the order in which callbacks arrive changes nothing. Only five methods return values,
 * each fixed: a fresh PreloadTask, -1 for the maximum task count, 10 for the window size,
 * MediaLoader for the preload type and true for isEnabled.
 */
package app.player.stub;

import com.ss.android.ugc.aweme.video.preload.IVideoPreloadManager;
import com.ss.android.ugc.aweme.video.preload.api.IPreloaderExperiment;

import org.jetbrains.annotations.NotNull;

import app.player.preload.PreloadTask;

public final class EmptyPreloaderExperiment implements IPreloaderExperiment {
    /**
     * Nothing is buffered anywhere in this class, so flush has nothing to write out.
     */
    @Override
    public void flush() {

    }

    @Override
    public void onAbTrigger() {

    }

    @NotNull
    @Override
    public void getPlayerConfig() {

    }

    @Override
    public void onAbReset() {

    }

    @Override
    public void onWifi() {

    }

    @Override
    public void onMobile() {

    }

    @Override
    public void onScreenChange() {

    }

    @Override
    public PreloadTask createPreloadTask() {
        // A new PreloadTask is built on each call, so two callers never receive the same task
        // object from this method.
        return new PreloadTask();
    }

    @Override
    public void onBackgroundTask() {

    }

    @Override
    public void onForegroundTask() {

    }

    @Override
    public void onIdle() {

    }

    @Override
    public void pausePreload() {

    }

    @Override
    public void resumePreload() {

    }

    @Override
    public void cancelPreload() {

    }

    @Override
    public void onPreloadStart() {

    }

    @Override
    public void onPreloadReady() {

    }

    @Override
    public void onPreloadFinish() {

    }

    @Override
    public void onPreloadError() {

    }

    @Override
    public void onPreloadTimeout() {

    }

    @Override
    public void onDataReceived() {

    }

    @Override
    public void onDataCompleted() {

    }

    @Override
    public void onHeaderReceived() {

    }

    @Override
    public void onRetry() {

    }

    @Override
    public void onVideoSwitch() {

    }

    @Override
    public void onCacheHit() {

    }

    @Override
    public void onCacheMiss() {

    }

    @Override
    public void onCacheClear() {

    }

    @Override
    public int getMaxTaskCount() {
        // The constant -1 is returned whatever events came before; no field or argument feeds into
        // it.
        return -1;
    }

    @Override
    public void onLowMemory() {

    }

    @Override
    public int getWindowSize() {
        // The window size is the constant 10, unaffected by onWifi, onMobile or onScreenChange,
        // which store nothing.
        return 10;
    }

    @Override
    public void onNetworkChange() {

    }

    /**
     * No state exists to reset, so the getters return the same values before and after this call.
     */
    @Override
    public void reset() {

    }

    @Override
    public void onEnable() {

    }

    @Override
    public void onDisable() {

    }

    @Override
    public void onConfigUpdate() {

    }

    @Override
    public void onPageEnter() {

    }

    @Override
    public void onPageExit() {

    }

    @NotNull
    @Override
    public IVideoPreloadManager.Type getPreloadType() {
        // Callers that branch on the preload type always see MediaLoader from this object.
        return IVideoPreloadManager.Type.MediaLoader;
    }

    @Override
    public void onPlayerStart() {

    }

    @Override
    public void onQualityChange() {

    }

    @Override
    public void onBufferStart() {

    }

    @Override
    public void onSeek() {

    }

    @Override
    public void onSurfaceCreate() {

    }

    @Override
    public void onSurfaceDestroy() {

    }

    @Override
    public void onTrafficLimit() {

    }

    @Override
    public void onNetworkLost() {

    }

    @Override
    public void onNetworkRestored() {

    }

    @Override
    public void onUserLogin() {

    }

    @Override
    public void onUserLogout() {

    }

    @Override
    public Boolean isEnabled() {
        // This returns true even after onDisable, because onEnable and onDisable record nothing.
        return true;
    }

    @Override
    public void onAppForeground() {

    }

    @Override
    public void onAppBackground() {

    }

    @Override
    public void warmUp() {

    }

    @NotNull
    @Override
    public void getExperimentKey() {

    }

    @Override
    public void onPlayerRelease() {

    }

    @Override
    public void onDownloadStart() {

    }

    @Override
    public void onDownloadEnd() {

    }

    @Override
    public void onDownloadFail() {

    }

    @Override
    public void onDownloadPause() {

    }

    @Override
    public void onDownloadResume() {

    }

    @Override
    public void onDownloadCancel() {

    }

    @Override
    public void prepare() {

    }

    @Override
    public void onSwitchEnable() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onSettingsChanged() {

    }

    @Override
    public void onPlayerPause() {

    }

    @Override
    public void onPlayerResume() {

    }

    @Override
    public void onPreloadCancel() {

    }

    @NotNull
    @Override
    public void getStrategy() {

    }

    @Override
    public void onStrategyUpdate() {

    }
}
