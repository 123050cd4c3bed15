/*
 * Connects app code to a background media service and relays playback commands to it.
 * startMusicService binds a MediaBrowserCompat to MusicBackgroundService. Once connected, it
 * builds a MediaControllerCompat from the session token and loads the next track without
 * auto-play. Commands (play, pause, stop, skip, load) go through that controller's transport
 * controls and are silently dropped while it is null. From start until stopMusicService, the class
 * observes its own playState pair. It reacts to completion, error and stop by tracking a pause
 * reason and loading the next track. List refresh and player config go through MusicConfigManager
 * and MusicSP.
 */
package com.pribelor.business.music

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.os.RemoteException
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.session.MediaControllerCompat
import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.bytedance.common.utility.NetworkUtils
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.music.provider.MusicDataProvider
import com.pribelor.business.music.service.MusicBackgroundService
import com.welsato.common.track.TrackUtils
import com.welsato.h.ei_h_tools.proto.PB_EI_H_TOOLS.MusicPlayerConfig
import com.welsato.h.ei_music.proto.PB_EI_MUSIC.GetMusicListResp
import com.ss.android.common.utility.GsonUtils
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.CoroutineExt
import com.ss.android.common.utility.extension.ViewExtensions
import com.ss.android.service.music.MediaData
import com.ss.android.service.music.PlayState
import com.ss.commonbusiness.context.BaseFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import logging.AppLogger
import music.MusicController
import music.MusicService
import settings.MusicSettings as MusicSP
import monitor.ErrorReporter as ExceptionReporter
import toast.ToastHelper

@Keep
class MusicStateManager : MusicService, MusicController, Observer<Pair<PlayState, PlayState>> {

    companion object

    /**
     * Set only through setInFocusing; read only by resumePlayIfNeed.
     */
    private var inFocusingState = false
    /**
     * Set only through setPauseByAudioFocusLoss; it is the third condition in resumePlayIfNeed.
     */
    private var pauseByAudioFocusLoss = false
    /**
     * Reset to false by stopMusicService.
     */
    private var inUserStart = false
    /**
     * Starts as INIT to INIT. Nothing here writes it: it is exposed by getMusicStateLiveData, and
     * onChanged reacts to its first component.
     */
    private val playState: MutableLiveData<Pair<PlayState, PlayState>> = MutableLiveData(PlayState.INIT to PlayState.INIT)
    /**
     * Exposed by getMusicMediaLiveData. Like onBuffering, it is never written in this class.
     */
    private val curMediaData = MutableLiveData<MediaData?>()
    private val onBuffering = MutableLiveData(false)
    private var curMusicIsLocal = false

    /**
     * Non-null from startMusicService until stopMusicService. While it is set, a further
     * startMusicService call returns at once.
     */
    var mMediaBrowserCompat: MediaBrowserCompat? = null
    /**
     * Assigned in onConnected only when the browser has a session token. Until then, every command
     * and load is a no-op.
     */
    var mMediaControllerCompat: MediaControllerCompat? = null

    /**
     * Does nothing when the player switch is off or the config has not arrived yet, since a null
     * config reads as false.
     */
    override fun refreshMusicList(force: Boolean) {
        val musicPlayerSwitch = MusicConfigManager.playerConfigLiveData.value?.musicPlayerSwitch ?: false
        AppLogger.d(
            "MusicConfigManager",
            "refreshMusicList $force hasRefreshListBefore ${MusicConfigManager.hasRefreshedList}, switch: $musicPlayerSwitch"
        )
        if (musicPlayerSwitch) {
            // Forcing clears the stored list JSON and posts its parse result before fetching.
            if (force) {
                MusicSP.musicListJson = ""
                MusicConfigManager.musicListLiveData.postValue(
                    GsonUtils.fromJson(MusicSP.musicListJson, GetMusicListResp::class.java)
                )
            }
            // A fetch starts when there is no list value, when no refresh has happened yet, or
            // when forced. Any earlier refresh job is cancelled before a new one is launched on
            // the IO dispatcher.
            if (MusicConfigManager.musicListLiveData.value == null || !MusicConfigManager.hasRefreshedList || force) {
                MusicConfigManager.refreshJob?.cancel()
                MusicConfigManager.refreshJob = CoroutineExt.launch(GlobalScope, Dispatchers.IO) {
                    MusicConfigManager.fetchMusicList()
                }
            }
        }
    }

    /**
     * Order matters. The browser disconnects, the service is stopped, and the references are
     * cleared so a later startMusicService can connect again. The forever observer is removed
     * last.
     */
    override fun stopMusicService(activity: Activity) {
        AppLogger.d("MusicStateManager", "stopMusicService")
        mMediaBrowserCompat?.disconnect()
        stopMusicCompactService(activity)
        inUserStart = false
        mMediaBrowserCompat = null
        mMediaControllerCompat = null
        playState.removeObserver(this)
    }

    override fun startMusicService(activity: Activity) {
        AppLogger.d("MusicStateManager", "startMusicService")
        if (mMediaBrowserCompat != null) return
        val serviceComponent =
            ComponentName(BaseApplication.ContextHolder.getApplication(), MusicBackgroundService::class.java)
        mMediaBrowserCompat = MediaBrowserCompat(
            activity,
            serviceComponent,
            object : MediaBrowserCompat.ConnectionCallback() {
                override fun onConnected() {
                    // A RemoteException from building the controller or from loading is swallowed,
                    // so the connection stays up without a loaded track.
                    try {
                        AppLogger.d(
                            "MusicStateManager",
                            "onConnected mMediaBrowserCompat?.sessionToken ${mMediaBrowserCompat?.sessionToken}"
                        )
                        mMediaBrowserCompat?.sessionToken?.let { token ->
                            mMediaControllerCompat = MediaControllerCompat(activity, token)
                        }
                        // The first track after connecting is loaded with autoPlay false.
                        load(MusicDataProvider.nextMediaData(true), false)
                    } catch (ignore: RemoteException) {
                    }
                }
            },
            Bundle()
        ).apply {
            connect()
        }
        // Registered right away, before the connection completes. State changes that arrive before
        // the controller exists lead to load or play calls that do nothing.
        playState.observeForever(this)
    }

    private fun stopMusicCompactService(activity: Activity) {
        activity.stopService(
            Intent(
                BaseApplication.ContextHolder.getApplication(),
                MusicBackgroundService::class.java,
            )
        )
    }

    /**
     * Sends a track to the service, using its serverUrl as the media id. The MediaData and
     * autoPlay flag travel in the extras under the keys "mediaData" and "autoPlay".
     */
    fun load(mediaData: MediaData, autoPlay: Boolean) {
        AppLogger.d("MusicStateManager", "mediaData mediaData $mediaData")
        // An empty URL is reported and dropped. A null controller, by contrast, drops the load
        // without any report.
        if (mediaData.serverUrl.isEmpty()) {
            ExceptionReporter.report("[music] url is empty")
            return
        }

        mMediaControllerCompat?.transportControls?.playFromMediaId(
            mediaData.serverUrl,
            Bundle().apply {
                putParcelable("mediaData", mediaData)
                putBoolean("autoPlay", autoPlay)
            }
        )
    }

    override fun onChanged(t: Pair<PlayState, PlayState>) {
        AppLogger.d("MusicStateManager", "onChanged $t")
        t ?: return
        // Dispatches on the first component. For example, (PREPARED, PLAY) calls play(), while
        // (PREPARED, PAUSED) does nothing.
        when (t.first) {
            PlayState.PREPARED -> {
                if (t.second == PlayState.PLAY) play()
            }

            PlayState.PLAY -> {
                MusicDataProvider.updateAndDownload(false)
            }
            PlayState.COMPLETE -> {
                MusicPlayTracker.trackPause("complete") { duration ->
                    TrackUtils.onEvent(
                        "music_pause_reason",
                        null,
                        jsonParams = mapOf(
                            "pause_reason" to "music_end",
                            "duration" to duration,
                            "is_widget" to false,
                        )
                    )
                }
                // After a natural end, the next track is loaded with auto-play.
                onMusicComplete(true)
            }

            PlayState.ERROR -> {
                MusicPlayTracker.trackPause("error") { duration ->
                    TrackUtils.onEvent(
                        "music_pause_reason",
                        null,
                        jsonParams = mapOf(
                            "pause_reason" to "error",
                            "duration" to duration,
                            "is_widget" to false,
                        )
                    )
                }
                // Only (ERROR, PLAY) goes further. (ERROR, PAUSED), for example, just records the
                // pause reason.
                if (t.second == PlayState.PLAY) {
                    // When offline, a toast is shown and no next track is loaded. When online,
                    // playback moves to the next track with auto-play.
                    if (!NetworkUtils.isNetworkAvailable(BaseApplication.ContextHolder.getApplication())) {
                        ToastHelper.show(
                            ToastHelper.Options.create(),
                            ViewExtensions.getString(R.string.music_cant_be_played)
                        )
                        return
                    }
                    onMusicComplete(true)
                }
            }

            PlayState.STOP -> {
                MusicPlayTracker.trackPause("stop") { duration ->
                    TrackUtils.onEvent(
                        "music_pause_reason",
                        null,
                        jsonParams = mapOf(
                            "pause_reason" to "stop",
                            "duration" to duration,
                            "is_widget" to false,
                        )
                    )
                }
                // A stop still loads the next track, but with autoPlay false.
                onMusicComplete(false)
            }

            else -> Unit
        }
    }

    /**
     * Passes false to nextMediaData, while onConnected passes true.
     */
    private fun onMusicComplete(autoPlay: Boolean) {
        load(MusicDataProvider.nextMediaData(false), autoPlay)
    }

    /**
     * Returns this same instance, which acts as the controller.
     */
    override fun getSupportMediaController(): MusicStateManager {
        return this
    }

    override fun getMusicStateLiveData(): MutableLiveData<Pair<PlayState, PlayState>> {
        return playState
    }

    override fun setInFocusing(inFocusing: Boolean) {
        this.inFocusingState = inFocusing
    }

    fun getInFocusing(): Boolean {
        return inFocusingState
    }

    override fun setPauseByAudioFocusLoss(pauseByAudioFocusLoss: Boolean) {
        this.pauseByAudioFocusLoss = pauseByAudioFocusLoss
    }

    fun getPauseByAudioFocusLoss(): Boolean {
        return pauseByAudioFocusLoss
    }

    override fun getMusicMediaLiveData(): MutableLiveData<MediaData?> {
        return curMediaData
    }

    override fun getMusicBufferingLiveData(): MutableLiveData<Boolean> {
        return onBuffering
    }

    override fun play() {
        AppLogger.d("MusicStateManager", "play mMediaControllerCompat $mMediaControllerCompat")
        mMediaControllerCompat?.transportControls?.play()
    }

    fun resumePlayIfNeed() {
        // Resumes only when all three hold: in focus, currently PAUSED, and paused because audio
        // focus was lost. If any one is false, for example a pause made while in focus, nothing
        // happens.
        if (inFocusingState && playState.value?.first == PlayState.PAUSED && pauseByAudioFocusLoss) {
            play()
        }
    }

    override fun isConfigEnable(): Boolean {
        // A missing config counts as disabled.
        return MusicConfigManager.playerConfigLiveData.value?.musicPlayerSwitch ?: false
    }

    override fun setUserStart(userStart: Boolean) {
        inUserStart = userStart
    }

    /**
     * The config is posted to the LiveData, which applies it asynchronously on the main thread,
     * and written to MusicSP as JSON right away.
     */
    override fun saveConfig(config: MusicPlayerConfig) {
        MusicConfigManager.playerConfigLiveData.postValue(config)
        MusicSP.musicPlayerConfigJson = GsonUtils.toJson(config)
    }

    override fun isUserStart(): Boolean {
        return inUserStart
    }

    /**
     * Builds a new MusicFragment on every call.
     */
    fun getMusicFragment(): BaseFragment {
        return MusicFragment()
    }

    /**
     * Like stopMusic and toNextMusic, this does nothing while the controller is null.
     */
    override fun pause() {
        AppLogger.d("MusicStateManager", "pause mMediaControllerCompat $mMediaControllerCompat")
        mMediaControllerCompat?.transportControls?.pause()
    }

    override fun stopMusic() {
        mMediaControllerCompat?.transportControls?.stop()
    }

    override fun toNextMusic() {
        mMediaControllerCompat?.transportControls?.skipToNext()
    }

    override fun cleanMusicCache(silent: Boolean) {
        MusicDataProvider.cleanCache(silent)
    }

    /**
     * The flag is only stored and returned here; nothing else in this class reads it.
     */
    override fun setCurMusicIsLocal(isLocal: Boolean) {
        curMusicIsLocal = isLocal
    }

    override fun curMusicIsLocal(): Boolean {
        return curMusicIsLocal
    }
}
