package com.bytedance.ehi.common.audio_record

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.PlaybackParams
import app.audio.AudioLogger
import app.audio.ExecutorHolder
import com.bytedance.ehi.common.audio_record.core.GLipSyncData
import com.bytedance.ehi.common.audio_record.core.GauthAudioSource
import com.ss.commonbusiness.context.track.logDevFeatureStability
import java.util.concurrent.Future
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Plays audio from an internet URL using [MediaPlayer].
 *
 * The player supports two playback modes:
 * - **Eager** ([startPlaybackImmediately] = `true`): audio focus is requested immediately
 *   and playback starts as soon as the media player finishes preparing.
 * - **Deferred** ([startPlaybackImmediately] = `false`): the data source is prepared first,
 *   but playback (and audio focus acquisition) is deferred until [start] is explicitly called.
 *
 * Internally this player is a singleton object that manages its own monitor thread,
 * audio focus lifecycle, and lip-sync data dispatching. The monitor thread checks
 * playback position at ~60 fps to push lip-sync data to the callback.
 *
 * - [monitorRunning] ensures at-most-one monitor [Future] is alive.
 * - [focusGranted] avoids redundant audio-focus requests.
 */
object GauthUrlAudioPlayer {

    // ---------------------------------------------------------------------------------------------
    // region -- Fields --
    // ---------------------------------------------------------------------------------------------

    /** Core media player instance, lazily initialized. */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Nulled when internalStop releases; until init runs again, start() cannot get focus and so
     * never plays.
     */
    private var audioManager: AudioManager? = null
    /** Handle of the monitor task submitted to [ExecutorHolder]. */
    private var monitorFuture: Future<*>? = null
    private var audioFocusListener: AudioFocusListener? = null
    /**
     * Cleared on LOSS, LOSS_TRANSIENT and internalStop, which makes the next start() request focus
     * again.
     */
    private var focusGranted = false
    private var resumeOnFocusGain = false

    /** `true` when [internalStop] should also release the [MediaPlayer]; reset by [init]. */
    @Volatile
    var released = false
    /** `true` when audio focus has been lost; triggers pause in the monitor loop. */
    @Volatile
    private var focusLost = false

    /** `true` after the current track has completed normally; signals the monitor loop to exit. */
    @Volatile
    private var completed = false
    /**
     * Invoked from the monitor task on an ExecutorHolder thread.
     */
    @Volatile
    var lipSyncCallback: ((GLipSyncData) -> Unit)? = null
    /** Optional callback invoked once playback of the current source has started. */
    @Volatile
    var onFirstPlay: (() -> Unit)? = null
    /**
     * One-shot: CompletionListener clears it after calling it, so it must be set again for each
     * playback.
     */
    @Volatile
    var onPlaybackEnd: (() -> Unit)? = null
    /**
     * Checked in onPrepared; false releases the player instead of playing, null lets playback go
     * ahead.
     */
    @Volatile
    private var conditionCheck: (() -> Boolean)? = null
    /** Ensures only one monitor thread is created at a time. */
    private val monitorRunning = AtomicBoolean(false)
    /** Pending lip-sync data points of the current source. */
    private val lipSyncDataList = mutableListOf<GLipSyncData>()

    /** Tracks the most recently dispatched lip-sync data to avoid emitting duplicates. */
    @Volatile
    private var lastLipSyncData: GLipSyncData? = null
    /** `true` until the play start cost is reported for the current playback. */
    @Volatile
    private var costReportPending = true
    @Volatile
    private var startReported = true
    /** Playback speed applied via [PlaybackParams]. Default is 1.0 (normal). */
    private var playbackSpeed = 1.0f
    /** Tracks which URLs have been played before (for first-play detection in cost logging). */
    private val playedUrls = mutableSetOf<String>()
    /** Timestamps used for cost decomposition in [reportPlayStart]. */
    private var playRequestTime = 0L
    private var currentUrl = ""
    /**
     * Zero means the phase has not been reached since the last play(); reportPlayStart then
     * reports -1.
     */
    private var prepareDoneTime = 0L
    private var focusGrantedTime = 0L
    private var playStartTime = 0L

    // ---------------------------------------------------------------------------------------------
    // endregion
    // ---------------------------------------------------------------------------------------------

    // ---------------------------------------------------------------------------------------------
    // region -- Public API --
    // ---------------------------------------------------------------------------------------------

    /**
     * Initializes the singleton audio manager and MediaPlayer without starting playback.
     *
     * Call this once before [play]. It pre-creates the [MediaPlayer] instance and wires
     * up the audio-focus callback so that focus gains/losses are handled automatically.
     *
     * @param context Application context supplied by the host app.
     * @param playerSpeed Currently unused; the playback speed is reset to 1.0.
     */
    fun init(context: Context, isMeetConditions: () -> Boolean, playerSpeed: Float) {
        AudioLogger.logInfo("[GauthUrlAudioPlayer] init playerSpeed=1.0")
        val appContext: Context = context.applicationContext
        conditionCheck = isMeetConditions
        released = false
        // A null manager makes requestAudioFocus return false, so start() never starts playback.
        audioManager = appContext.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
        audioFocusListener = AudioFocusListener { focusChange ->
            when (focusChange) {
                AudioManager.AUDIOFOCUS_GAIN -> {
                    AudioLogger.logInfo("[GauthUrlAudioPlayer] Audio focus GAIN.")
                    // Restores full volume after ducking to 0.3.
                    mediaPlayer?.setVolume(1.0f, 1.0f)
                    // 已持有焦点或因短暂失焦而暂停时重新开始播放
                    val resume = focusGranted || resumeOnFocusGain
                    resumeOnFocusGain = false
                    focusGranted = true
                    if (resume) start()
                }

                // focusLost makes the monitor loop keep pausing until start() clears it.
                AudioManager.AUDIOFOCUS_LOSS -> {
                    AudioLogger.logInfo("[GauthUrlAudioPlayer] Audio focus LOSS.")
                    focusLost = true
                    pausePlayback()
                    audioManager?.abandonAudioFocus(audioFocusListener)
                    focusGranted = false
                }

                // Clearing the flag forces the next start() to request focus again.
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                    AudioLogger.logInfo("[GauthUrlAudioPlayer] Audio focus LOSS_TRANSIENT.")
                    // Only playback this loss pauses is resumed on the next gain.
                    resumeOnFocusGain = mediaPlayer?.isPlaying == true
                    if (resumeOnFocusGain) {
                        pausePlayback()
                    }
                    focusGranted = false
                }

                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                    AudioLogger.logInfo("[GauthUrlAudioPlayer] Audio focus LOSS_TRANSIENT_CAN_DUCK.")
                    mediaPlayer?.setVolume(0.3f, 0.3f)
                }
            }
        }
        // 初始化播放速度参数
        playbackSpeed = 1.0f
        // Does nothing if a player already exists; play() reuses this instance.
        ensureMediaPlayerCreated()
    }

    /**
     * Begins or prepares playback of an audio stream.
     *
     * The source is always prepared via [MediaPlayer.prepareAsync] to avoid blocking the calling
     * thread. Whether playback actually begins depends on [startPlaybackImmediately]:
     * - `true`  → audio focus is requested at the beginning and playback starts as soon as
     *             the media player is ready.
     * - `false` → only the data source is prepared; call [start] later to acquire audio focus
     *             and begin playback.
     *
     * Lip-sync data of the [GauthAudioSource.UrlStream] is marked as not yet dispatched and
     * queued before playback begins.
     *
     * @param source Audio source to play; only [GauthAudioSource.UrlStream] is currently supported.
     * @param startPlaybackImmediately Whether playback should start immediately after preparation.
     */
    fun play(source: GauthAudioSource, startPlaybackImmediately: Boolean) {
        AudioLogger.logInfo("[GauthUrlAudioPlayer] play called with source: $source")
        // Any other source type throws ClassCastException here, outside the try, to the caller.
        val urlSource = source as GauthAudioSource.UrlStream
        val url: String = urlSource.url
        val sourceList: List<GLipSyncData>? = urlSource.lipSyncDataList

        AudioLogger.logInfo("[GauthUrlAudioPlayer] playUrl url=$url startPlaybackImmediately=$startPlaybackImmediately")
        val currentTime: Long = System.currentTimeMillis()
        // Timestamps are reset so that phases not reached in this request are reported as -1.
        playRequestTime = currentTime
        currentUrl = url
        prepareDoneTime = 0L
        focusGrantedTime = 0L
        playStartTime = 0L
        completed = false
        // Entries are marked undispatched in place, so the caller's objects change. A null list
        // leaves nothing queued.
        synchronized(lipSyncDataList) {
            lipSyncDataList.clear()
            sourceList?.let { list -> list.onEach { it.isDispatched = false } }?.let(lipSyncDataList::addAll)
        }
        // focusGrantedTime is then measured from this request, before preparation starts.
        if (startPlaybackImmediately) {
            // 立即请求 AudioFocus，准备完成后直接开始播放。
            requestAudioFocus()
        }

        try {
            ensureMediaPlayerCreated()
            // 释放之前的资源并设置新的播放源。
            mediaPlayer?.reset()
            mediaPlayer?.setAudioAttributes(
                AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .build()
            )
            // Without this, the first frame of the new source is skipped when its value equals the
            // previous source's last one.
            lastLipSyncData = null
            mediaPlayer?.setDataSource(url)
            // A new listener per play carries this request's startPlaybackImmediately.
            mediaPlayer?.setOnPreparedListener(PreparedListener(startPlaybackImmediately))
            mediaPlayer?.setOnCompletionListener(CompletionListener())
            mediaPlayer?.setOnErrorListener(ErrorListener())
            // Returns at once. Prepare errors go to ErrorListener, which logs them and lets
            // MediaPlayer call OnCompletionListener.
            mediaPlayer?.prepareAsync()
        } catch (e: Exception) {
            AudioLogger.logError("[GauthUrlAudioPlayer] Exception in playUrl: ${e.message}")
        }
    }

    /**
     * 启动播放（带 AudioFocus）。
     * 用于 `startPlaybackImmediately=false` 时，准备完成后主动开始播放。
     */
    fun start() {
        // Checks only that a player exists, not that it has been prepared.
        if (mediaPlayer == null) {
            AudioLogger.logWarn("[GauthUrlAudioPlayer] Cannot start: Player not initialized.")
            return
        }

        // Cleared before the focus request so that the monitor loop stops forcing a pause.
        focusLost = false
        // If focus is refused, this returns without a log here, playback or cost report.
        if (!requestAudioFocus()) return

        try {
            configPlayerSpeedParams(speed = playbackSpeed)
            // playStartTime is taken only when start() is actually called, so a second start()
            // keeps the earlier value.
            if (mediaPlayer?.isPlaying == false) {
                playStartTime = System.currentTimeMillis()
                mediaPlayer?.start()
            }
            // Reports at most once per playback: costReportPending stays false until internalStop.
            reportPlayStart()
            if (!monitorRunning.compareAndSet(false, true)) {
                AudioLogger.logWarn("[GauthUrlAudioPlayer] startMonitorThread called but already running")
            } else {
                // cancel(false) does not interrupt a loop that is already running.
                monitorFuture?.cancel(false)
                monitorFuture = ExecutorHolder.submit(PlaybackMonitor())
            }
        } catch (e: Exception) {
            AudioLogger.logError("[GauthUrlAudioPlayer] Exception in start: ${e.message}")
        }
    }
    // ---------------------------------------------------------------------------------------------
    // endregion
    // ---------------------------------------------------------------------------------------------

    // ---------------------------------------------------------------------------------------------
    // region -- Internal: lifecycle --
    // ---------------------------------------------------------------------------------------------

    /**
     * Core teardown logic.
     *
     * Behavior varies with [released]:
     * - **Stop** (`released=false`): stops the monitor thread, abandons audio focus, stops the
     *   media player from playback, but keeps the [MediaPlayer] instance for reuse.
     * - **Release** (`released=true`): same as stop, plus releases the [MediaPlayer] instance and
     *   clears all internal references.
     *
     * The method is safe to call multiple times.
     */
    fun internalStop() {
        // released selects between stop, which keeps the player, and full release.
        AudioLogger.logInfo("[GauthUrlAudioPlayer] internalStop called with isRelease=$released")
        // 停止监测线程。
        monitorRunning.set(false)
        monitorFuture?.cancel(false)
        monitorFuture = null
        // Abandons focus even if it was never granted.
        audioManager?.abandonAudioFocus(audioFocusListener)
        focusGranted = false

        try {
            mediaPlayer?.apply {
                if (isPlaying) {
                    stop()
                }
                // After release, play() can create a new player, but audioManager and the listener
                // stay null until init() runs.
                if (released) {
                    release()
                    mediaPlayer = null
                    audioManager = null
                    audioFocusListener = null
                    AudioLogger.logInfo("[GauthUrlAudioPlayer] Player resources released.")
                }
            }
        } catch (e: Exception) {
            AudioLogger.logError("[GauthUrlAudioPlayer] Error during internalStop: ${e.message}")
        }
        synchronized(lipSyncDataList) {
            lipSyncDataList.clear()
        }
        // Re-arms the cost report for the next playback.
        costReportPending = true
        startReported = true
        completed = false
    }
    // ---------------------------------------------------------------------------------------------
    // endregion
    // ---------------------------------------------------------------------------------------------

    /**
     * Lazily creates the [MediaPlayer] instance if it has not been initialized yet.
     */
    private fun ensureMediaPlayerCreated() {
        if (mediaPlayer == null) {
            try {
                mediaPlayer = MediaPlayer().apply {
                    setAudioAttributes(
                        AudioAttributes.Builder()
                            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                            .setUsage(AudioAttributes.USAGE_MEDIA)
                            .build()
                    )
                }
                AudioLogger.logInfo("[GauthUrlAudioPlayer] MediaPlayer pre-created in init.")
            } catch (e: Exception) {
                AudioLogger.logError("[GauthUrlAudioPlayer] ensureMediaPlayerCreated error: ${e.message}")
            }
        }
    }

    /**
     * Request audio focus (eager focus acquisition).
     * If focus is already granted this is a no-op that returns `true`.
     *
     * @return `true` if focus was granted (or already held), `false` otherwise.
     */
    private fun requestAudioFocus(): Boolean {
        // Returns early, so focusGrantedTime stays 0 after play() reset it; that playback reports
        // focusCost -1.
        if (focusGranted) return true
        AudioLogger.logInfo("[GauthUrlAudioPlayer] request Audio focus (eager)")
        // A null audioManager yields a null result, which counts as not granted.
        val result: Int? = audioManager?.requestAudioFocus(
            audioFocusListener,
            AudioManager.STREAM_MUSIC,
            AudioManager.AUDIOFOCUS_GAIN
        )
        return if (result != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            AudioLogger.logWarn("[GauthUrlAudioPlayer] Audio focus not granted. result=$result")
            false
        } else {
            focusGranted = true
            focusGrantedTime = System.currentTimeMillis()
            true
        }
    }

    /**
     * Apply the configured playback speed to the [MediaPlayer] using [PlaybackParams].
     * No-op if the current speed already matches [speed].
     *
     * @param speed Target playback speed (e.g. 1.0, 1.5).
     */
    private fun configPlayerSpeedParams(speed: Float) {
        try {
            mediaPlayer?.let {
                // The params are read, modified and written back. A failure in an unsuitable
                // player state is logged and the speed stays unchanged.
                val playerParams: PlaybackParams = it.playbackParams
                val currentSpeed = playerParams.speed
                val shouldChange = currentSpeed != speed
                if (shouldChange) {
                    playerParams.speed = speed
                    it.playbackParams = playerParams
                    AudioLogger.logInfo("[GauthUrlAudioPlayer] configPlayerSpeedParams speed=$speed")
                }
            }
        } catch (e: Exception) {
            AudioLogger.logError("[GauthUrlAudioPlayer] configPlayerSpeedParams error: ${e.message}")
        }
    }

    private fun pausePlayback() {
        try {
            // Only pauses while playing; calling pause() in other states can throw
            // IllegalStateException.
            val shouldPause: Boolean = mediaPlayer?.isPlaying == true
            if (shouldPause) {
                mediaPlayer?.pause()
                AudioLogger.logInfo("[GauthUrlAudioPlayer] Pausing playback.")
            }
        } catch (e: Exception) {
            AudioLogger.logError("[GauthUrlAudioPlayer] Exception in internalPause: ${e.message}")
        }
    }

    private fun reportPlayStart() {
        if (costReportPending) {
            val currentTime: Long = System.currentTimeMillis()
            // Example: request at 1000, focus at 1010, prepared at 1300, start() at 1320, report
            // at 1330 gives cost 330, prepareCost 300, focusCost 10 and startCost 10.
            val duration: Long = currentTime - playRequestTime
            // is_first_play is 1 only the first time a URL reaches this report in this process.
            val isFirstPlay: Boolean = !playedUrls.contains(currentUrl)
            if (isFirstPlay) {
                playedUrls.add(currentUrl)
            }

            val prepareCost: Long =
                if (prepareDoneTime > 0L) prepareDoneTime - playRequestTime else -1L
            val focusCost: Long =
                if (focusGrantedTime > 0L) focusGrantedTime - playRequestTime else -1L
            // Measured from the mediaPlayer.start() call, not from the request.
            val startCost: Long =
                if (playStartTime > 0L) currentTime - playStartTime else -1L

            AudioLogger.logInfo("[GauthUrlAudioPlayer] Audio play started, cost: ${duration}ms, prepareCost: ${prepareCost}ms, focusCost: ${focusCost}ms, startCost: ${startCost}ms, isFirstPlay: ${isFirstPlay}, url: $currentUrl")
            logDevFeatureStability("audio_play_start_cost") {
                put("cost", duration)
                put("prepare_cost", prepareCost)
                put("focus_cost", focusCost)
                put("start_cost", startCost)
                put("url", currentUrl)
                put("is_first_play", if (isFirstPlay) 1 else 0)
            }

            costReportPending = false
            startReported = true
            // Runs on the thread that called start(), once per playback.
            onFirstPlay?.invoke()
        }
    }

    /**
     * Dispatch lip-sync data whose playback window contains the current [position].
     *
     * The algorithm iterates [lipSyncDataList] and finds entries whose start ≤ [position]
     * ≤ end (converted to milliseconds), marks them as dispatched, and fires [lipSyncCallback]
     * with data whose value differs from [lastLipSyncData] to filter out duplicate emissions.
     * Expired entries are removed to keep the list compact.
     *
     * @param position Current playback position in milliseconds.
     */
    private fun dispatchLipSyncData(position: Long) {
        synchronized(lipSyncDataList) {
            val iterator = lipSyncDataList.iterator()
            while (iterator.hasNext()) {
                val data: GLipSyncData = iterator.next()
                // 在当前时间点落入区间的帧 → 派发
                val isInRange: Boolean = position in (data.start * 1000).toLong()..(data.end * 1000).toLong()
                if (isInRange) {
                    // A dispatched entry stays in the list until it expires, so it fires only once
                    // during its window.
                    if (data.isDispatched) continue
                    data.isDispatched = true
                    // 避免重复值回调
                    if (data.value != lastLipSyncData?.value) {
                        lastLipSyncData = data
                        lipSyncCallback?.invoke(data)
                    } else {
                        AudioLogger.logInfo("[GauthUrlAudioPlayer] Skip duplicate lipSyncData value: ${data.value}")
                    }
                } else if (position > (data.end * 1000).toLong()) {
                    // 已经过期的数据，直接丢弃
                    iterator.remove()
                }
            }
        }
    }

    /**
     * Handles audio focus changes (loss / ducking / gain) and adjusts volume or pause state.
     */
    private class AudioFocusListener(
        private val callback: (Int) -> Unit,
    ) : AudioManager.OnAudioFocusChangeListener {
        override fun onAudioFocusChange(focusChange: Int) {
            callback(focusChange)
        }

    }

    /**
     * Fired when [MediaPlayer.prepareAsync] completes.
     *
     * If [startPlaybackImmediately] was `true`, requests audio focus and starts playback.
     * If [conditionCheck] rejects playback, the player is released instead.
     * In all cases the prepare-done timestamp is recorded for cost decomposition in [reportPlayStart].
     *
     * @param startPlaybackImmediately When `true`, starts playback as soon as prepared.
     */
    private class PreparedListener(
        private val startPlaybackImmediately: Boolean,
    ) : MediaPlayer.OnPreparedListener {
        override fun onPrepared(mp: MediaPlayer) {
            val startMs: Long = System.currentTimeMillis()
            // Recorded before the condition check, so cancelled playbacks also get a prepare time.
            prepareDoneTime = startMs
            val costMs: Long = startMs - playRequestTime
            AudioLogger.logInfo("[GauthUrlAudioPlayer] onPrepared, prepareCost: ${costMs}ms")

            // Releasing sets released, which also ends the monitor loop. init() is needed before
            // playing again.
            if (conditionCheck?.invoke() == false) {
                AudioLogger.logWarn("[GauthUrlAudioPlayer] Audio play cancelled, because can not play")
                released = true
                internalStop()
                return
            }

            val isPlaying: Boolean = mediaPlayer?.isPlaying == true
            // In deferred mode, playback waits for an explicit start().
            if (startPlaybackImmediately || isPlaying) start()
        }
    }

    /**
     * Fired when track playback completes normally.
     *
     * Marks the [completed] flag, clears all lip-sync data and notifies [onPlaybackEnd].
     */
    private class CompletionListener : MediaPlayer.OnCompletionListener {
        override fun onCompletion(mp: MediaPlayer?) {
            AudioLogger.logInfo("[GauthUrlAudioPlayer] MediaPlayer playing completed")
            // Lets the monitor loop exit once isPlaying turns false.
            completed = true
            synchronized(lipSyncDataList) {
                lipSyncDataList.clear()
            }
            onPlaybackEnd?.invoke()
            // Cleared after the call, so a callback assigned during invoke() is overwritten here.
            onPlaybackEnd = null
        }
    }

    /**
     * Logs playback errors and lets MediaPlayer finish them through [CompletionListener].
     */
    private class ErrorListener : MediaPlayer.OnErrorListener {
        override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
            return try {
                AudioLogger.logError("[GauthUrlAudioPlayer] MediaPlayer error: what=$what, extra=$extra")
                // Returning false makes MediaPlayer call OnCompletionListener, so onPlaybackEnd is
                // invoked and the monitor loop can exit.
                false
            } catch (e: Exception) {
                AudioLogger.logError("[GauthUrlAudioPlayer] Exception in onError handler: ${e.message}")
                true
            }
        }
    }

    /**
     * Background task that runs while the player is playing, checking the current playback
     * position every ~16 ms (≈ 60 fps) and dispatching lip-sync data to [lipSyncCallback].
     *
     * The monitor runs on its own [ExecutorHolder] thread via [Future].
     * It exits when [released] becomes `true`, the player is gone or looping,
     * or playback has stopped after the track [completed].
     */
    private class PlaybackMonitor : Runnable {
        override fun run() {
            while (true) {
                // 用户选择停止时，则跳出当前监测循环
                if (released) break
                // Keeps pausing on every pass until start() clears focusLost.
                if (focusLost) {
                    pausePlayback()
                    continue
                }
                if (mediaPlayer == null) break
                // Looping tracks never complete, so no lip-sync data is dispatched for them.
                if (mediaPlayer?.isLooping == true) break
                // 播放停止且已播放到最后，则跳出监测循环
                if (mediaPlayer?.isPlaying == false) {
                    if (completed) {
                        monitorRunning.set(false)
                        break
                    }
                    continue
                }
                val currentPosition: Long = mediaPlayer?.currentPosition?.toLong() ?: 0

                dispatchLipSyncData(currentPosition)
                // 16 ms is about 60 checks per second.
                Thread.sleep(16)
            }
        }
    }

}
