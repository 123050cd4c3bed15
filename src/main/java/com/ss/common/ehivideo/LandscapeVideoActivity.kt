/*
 * Plays one video full screen in landscape. onCreate reads the question id, video id, region,
 * title and type from the launching intent, then, on an IO coroutine, fetches a playback token and
 * (except for type 1) a rate in parallel before configuring the PlaybackController and starting
 * playback. The player reports back through the VideoPlaybackListener methods on this activity.
 * The main ones feed the ProgressTracker, which logs through tracePage; the rest go unchanged to a
 * SimpleVideoPlayListener. Lifecycle methods pause the controller on pause and stop, and release
 * it on destroy.
 */
package com.ss.common.ehivideo

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.common.utility.NetworkUtils
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.renvenia.android.h.intelligence.R
import com.welsato.common.track.EventLogger
import com.welsato.common.track.LogParams
import com.welsato.common.track.PageInfo
import com.welsato.common.track.TrackEvent
import com.ss.android.videoshop.context.VideoContext
import com.ss.android.videoshop.mediaview.SimpleMediaView
import com.ss.common.ehivideo.layer.negativefeedback.NegativeFeedbackLayerView
import com.ss.common.ehivideo.tracker.VideoPlayTracePage
import com.ss.commonbusiness.context.BaseActivity
import com.ss.ttvideoengine.Resolution
import com.ss.ttvideoengine.VideoEngineInfos
import com.ss.ttvideoengine.model.VideoInfo
import com.ss.ttvideoengine.utils.Error
import i.a0.b.launch
import app.toast.ToastManager as ToastHelper
import i.a0.b.i0.a.VideoPlaybackListener
import i.a0.b.i0.a.VideoStateInquirer
import i.a0.b.i0.b.CodeCommand
import i.a0.b.i0.b.PlayerCommand
import i.a0.b.i0.f.PlayerEvent
import logging.AppLogger
import i.a0.e.e.PlaybackController
import i.a0.e.e.VideoAuth
import i.a0.e.e.VideoViewModel
import i.a0.e.e.d.f.SeekEvent
import i.a0.e.e.e.ProgressTracker
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async

/**
 * The activity is its own coroutine scope, backed by a MainScope, so launch(this) in playVideo
 * runs on the main thread and is separate from lifecycleScope.
 */
class LandscapeVideoActivity : BaseActivity(), CoroutineScope, VideoPlaybackListener {
    /**
     * Set in onDestroy and never cleared; only onVideoProgress reads it.
     */
    private var isDestroyed: Boolean = false
    /**
     * Set by onVideoPause and cleared by the next playback state change.
     */
    private var isPaused: Boolean = false
    /**
     * The getter has no backing field and reads coroutineScope only when called, by which time the
     * property below has been initialised.
     */
    override val coroutineContext: CoroutineContext
        get() = coroutineScope.coroutineContext
    private val coroutineScope: CoroutineScope = MainScope()
    /**
     * Receives every listener callback this activity does not handle itself.
     */
    private val playListener = SimpleVideoPlayListener()
    private var playbackController = PlaybackController()
    val viewModel by viewModels<VideoViewModel>()
    /**
     * Page name used for tracking; getCurrentPageInfo and setCurrentPageInfo read and replace it.
     */
    private var pageInfo: PageInfo? = PageInfo.create("video_play_page")
    /**
     * Hands each LogParams it is given to addTrackParams, which reads the fields below at call
     * time, so values set later in onCreate are picked up.
     */
    private var tracePage = VideoPlayTracePage {
        addTrackParams(it)
    }
    /**
     * Built after tracePage, which it is given, so tracePage must stay declared above it.
     */
    private val videoController = ProgressTracker(tracePage, this)
    /**
     * These fields are filled from intent extras in onCreate; an absent extra leaves 0 or null.
     */
    private var questionId: Long = 0
    private var videoId: String? = null
    private var videoTitle: String? = null
    private var videoType: Int = 0
    private var region: String? = null

    override fun getCurrentPageInfo(): PageInfo? {
        return pageInfo
    }

    override fun setCurrentPageInfo(pageinfo: PageInfo?) {
        pageInfo = pageinfo
    }

    override fun getLayoutResId(): Int? {
        return R.layout.ehivideo_landscape_layout
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityAgent.onTrace("com.ss.common.ehivideo.LandscapeVideoActivity", "onCreate", true)
        super.onCreate(savedInstanceState)
        // The extras are copied into fields before the coroutine starts, because the coroutine
        // reads them from another thread.
        questionId = intent.getLongExtra("question_id", 0)
        videoId = intent.getStringExtra("video_id")
        region = intent.getStringExtra("region")
        videoTitle = intent.getStringExtra("video_title")
        videoType = intent.getIntExtra("video_type", 0)
        (intent.getSerializableExtra("from_page") as? PageInfo)?.let {
            setFromPageInfo(it)
        }
        // Fetching runs on the IO dispatcher. The lambda before the body logs any throwable it
        // receives under TAG.
        launch(lifecycleScope, Dispatchers.IO, {
            AppLogger.e(TAG, "initVideoView exception ", it)
        }) {
            // Videos of type 1 fetch their token by id only and have no rate
            val token: Deferred<String?>
            if (videoType == 1) {
                // A missing video id is sent as "-1". For the other types, a missing region is
                // sent as "sg".
                token = async { viewModel.fetchToken(videoId ?: "-1") }
            } else {
                token = async { viewModel.fetchToken(videoId ?: "-1", region ?: "sg") }
            }
            // Started alongside the token request, so both requests run at once. The key joins
            // question and video id; for example, question 42 and video "abc" give "42-abc".
            val rate = async { if (videoType == 1) 0L else viewModel.fetchRate("$questionId-$videoId") }
            // Both awaits must finish before playback is configured. If either request throws, the
            // coroutine fails into the handler above and nothing is played.
            val t = token.await()
            val r = rate.await()
            // Hands off to lifecycleScope for the view lookups and player setup.
            launch(lifecycleScope) {
                playbackController.configure {
                    // this@LandscapeVideoActivity is needed because the configure receiver has its
                    // own videoType, videoId, token and rate fields, which shadow the activity's.
                    this.videoType = this@LandscapeVideoActivity.videoType
                    mediaView = findViewById(R.id.landscape_media_view)
                    coverUrl = intent.getStringExtra("video_cover_url")
                    this.token = t
                    this.rate = r
                    videoId = this@LandscapeVideoActivity.videoId
                    title = videoTitle
                    sourceType = 2
                    playerType = 2
                    // When region is null, reportMissingRegion is called and "us" is used for the
                    // auth.
                    auth = VideoAuth(
                        region ?: run {
                            VideoAuth.reportMissingRegion()
                            "us"
                        }, videoType)
                    autoPlay = true
                    // Returns an Int to the player. It returns 1 after logging an impression when
                    // eventType is 0 with no content, and -1 with a network toast when offline.
                    // Otherwise it returns whatever submitFeedback returns.
                    feedbackCallback = { eventType: Long, content: List<Long>? ->
                        if (eventType == 0L && content == null) {
                            // buildTrace(true) yields a pair. Its second part, when present, is
                            // used to log the impression; otherwise the event is reported without
                            // it.
                            val trackHandler = videoController.buildTrace(true).second
                            val event = TrackEvent.create("video_feedback_impression")
                            if (trackHandler != null) {
                                EventLogger.trackEvent(trackHandler, event)
                            } else {
                                EventLogger.reportEvent(event)
                            }
                            1
                        } else if (!NetworkUtils.isNetworkAvailable(this@LandscapeVideoActivity)) {
                            // The toast is launched separately, and -1 is returned without waiting
                            // for it.
                            launch(lifecycleScope, Dispatchers.Main) {
                                ToastHelper.show(ToastHelper.Config(this@LandscapeVideoActivity), 
                                        getString(
                                            R.string
                                                .ui_standard_network_exception
                                        )
                                    )
                            }
                            -1
                        } else {
                            val result = viewModel.submitFeedback(
                                eventType,
                                content,
                                "$questionId-$videoId"
                            )
                            // Only a result of 1 updates the tracker. Type 2 records the chosen
                            // reason texts, and type 1 records the other flag with no reasons.
                            if (result == 1 &&
                                eventType == 2L
                            ) {
                                val feedbacks = mutableListOf<String>()
                                content?.forEach {
                                    // Content ids are 1-based, so id 1 maps to options[0]. Ids of
                                    // 0 or above options.size are dropped; for example, [1, 9]
                                    // with three options keeps only the first text.
                                    val index = it.toInt() - 1
                                    if (index >= 0 && index < NegativeFeedbackLayerView.options.size) {
                                        val feedback = getString(NegativeFeedbackLayerView.options[index])
                                        feedbacks.add(feedback)
                                    }
                                }
                                videoController.setFeedback(true, false, feedbacks)
                            } else if (result == 1 &&
                                eventType == 1L
                            ) {
                                videoController.setFeedback(true, true, null)
                            }
                            result
                        }
                    }
                    // Closing the player ends the activity, whose onDestroy then releases the
                    // controller.
                    closeCallback = { finish() }
                    // Only FORWARD and BACKWARD are logged, and only while the media view has a
                    // state inquirer.
                    seekCallback = { seekEvent ->
                        if (seekEvent == SeekEvent.FORWARD) {
                            findViewById<SimpleMediaView>(R.id.landscape_media_view)
                                .videoStateInquirer
                                ?.let {
                                    videoController.sendAction("forward", it)
                                }
                        } else if (seekEvent == SeekEvent.BACKWARD) {
                            findViewById<SimpleMediaView>(R.id.landscape_media_view)
                                .videoStateInquirer
                                ?.let {
                                    videoController.sendAction("backward", it)
                                }
                        }
                    }
                }
                AppLogger.d(TAG, "play video")
                // Called after configure, so the controller already holds the token, rate and view
                // when playVideo resets and starts it.
                playVideo()
            }
        }
        // Registered synchronously in onCreate, before the fetch completes, so this activity is
        // already listening when playback begins.
        val view = findViewById<SimpleMediaView>(R.id.landscape_media_view)
        view.registerVideoPlayListener(this)
        // The track source is set to false with an empty value, and the origin page read from the
        // intent is passed on for tracking.
        tracePage.setTrackSource(false, "")
        tracePage.fromPageInfo = fromPageInfo
        ActivityAgent.onTrace("com.ss.common.ehivideo.LandscapeVideoActivity", "onCreate", false)
    }

    /**
     * super.onStop is called inside pausePlayback. That call has to stay, because Android requires
     * the super call in onStop.
     */
    override fun onStop() {
        pausePlayback()
        // When the optimizer has a context, a pre-draw pass is forced on the window's view tree.
        // Any throwable from it is swallowed, so onStop finishes regardless.
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                window.decorView.viewTreeObserver.dispatchOnPreDraw()
            } catch (e: Throwable) {
                // ignore
            }
        }
    }

    override fun onResume() {
        ActivityAgent.onTrace("com.ss.common.ehivideo.LandscapeVideoActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.ss.common.ehivideo.LandscapeVideoActivity", "onResume", false)
    }

    override fun onStart() {
        ActivityAgent.onTrace("com.ss.common.ehivideo.LandscapeVideoActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.ss.common.ehivideo.LandscapeVideoActivity", "onStart", false)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.ss.common.ehivideo.LandscapeVideoActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }

    /**
     * pause is called here and again in onStop through pausePlayback.
     */
    override fun onPause() {
        super.onPause()
        playbackController.pause()
    }

    /**
     * isDestroyed is set before the controller is released, and it stays true afterwards.
     */
    override fun onDestroy() {
        super.onDestroy()
        isDestroyed = true
        playbackController.release()
    }

    /**
     * Runs in this activity's MainScope rather than lifecycleScope. When offline, only a toast is
     * shown and nothing starts. Otherwise the controller is reset before start, and the tracker is
     * marked ready with false once the view has a state inquirer.
     */
    private fun playVideo() {
        launch(this) {
            if (!NetworkUtils.isNetworkAvailable(this@LandscapeVideoActivity)) {
                ToastHelper.show(ToastHelper.Config(this@LandscapeVideoActivity), getString(R.string.ui_standard_network_exception))
            } else {
                playbackController.reset()
                playbackController.start()
                val landscapeView = findViewById<SimpleMediaView>(R.id.landscape_media_view)
                val stateInquirer = landscapeView.videoStateInquirer
                stateInquirer?.let {
                    videoController.ready(it, false)
                }
            }
        }
    }

    /**
     * Any state change clears isPaused. A null inquirer returns before the tracker is touched;
     * otherwise ready is called once in its default form and then again with true.
     */
    override fun onVideoPlayBackStateChanged(
        videoStateInquirer: VideoStateInquirer?,
        playerEvent: PlayerEvent?,
    ) {
        isPaused = false
        videoController.ready(videoStateInquirer ?: return)
        videoController.ready(videoStateInquirer, true)
    }

    /**
     * Completion finishes tracking with code 0, whereas onVideoError passes the player's error
     * code.
     */
    override fun onVideoCompletion(videoStateInquirer: VideoStateInquirer?, playerEvent: PlayerEvent?) {
        videoController.finish(true, 0)
    }

    override fun onVideoProgress(
        videoStateInquirer: VideoStateInquirer?,
        playerEvent: PlayerEvent?,
        progress: Int,
    ) {
        if (videoStateInquirer == null) {
            return
        }
        if (!isPaused && isDestroyed && progress == 0) {
            videoController.play(videoStateInquirer, true)
        }
    }

    /**
     * Starts tracking only when both the inquirer and the event are present.
     */
    override fun onVideoStart(videoStateInquirer: VideoStateInquirer?, playerEvent: PlayerEvent?) {
        videoStateInquirer?.let {
            playerEvent?.let {
                videoController.start(videoStateInquirer)
            }
        }
    }

    /**
     * The tracker is marked ready only when both the inquirer and the event are present.
     */
    override fun onVideoPrepared(videoStateInquirer: VideoStateInquirer?, playerEvent: PlayerEvent?) {
        if (videoStateInquirer != null && playerEvent != null) {
            videoController.ready(videoStateInquirer)
        }
    }

    /**
     * Marks the activity paused, which blocks the progress-driven call in onVideoProgress until
     * the next state change.
     */
    override fun onVideoPause(videoStateInquirer: VideoStateInquirer?, playerEvent: PlayerEvent?) {
        isPaused = true
        videoStateInquirer?.let {
            videoController.play(it, true)
        }
    }

    /**
     * Every stop is reported to the tracker, even without an inquirer.
     */
    override fun onVideoStopped(videoStateInquirer: VideoStateInquirer?, playerEvent: PlayerEvent?) {
        videoController.stop(true)
    }

    override fun onVideoSizeChanged(
        videoStateInquirer: VideoStateInquirer?,
        playerEvent: PlayerEvent?,
        width: Int,
        height: Int,
    ) {
        // Keep the largest value reported so far
        val current = width.toLong()
        if (current > videoController.maxProgress) {
            videoController.maxProgress = current
        }
    }

    /**
     * Returns true only when offline, after showing the network toast. A null event or inquirer,
     * and every online case, return false.
     */
    override fun onExecCommand(
        videoStateInquirer: VideoStateInquirer?,
        playerEvent: PlayerEvent?,
        command: PlayerCommand?
    ): Boolean {
        // Both logged fields print null when the command is not a CodeCommand.
        AppLogger.d(TAG, "onExecCommand: ${(command as? CodeCommand)?.code} ${(command as? CodeCommand)?.value}")
        if (playerEvent == null || videoStateInquirer == null) {
            return false
        }
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastHelper.show(ToastHelper.Config(this@LandscapeVideoActivity), getString(R.string.ui_standard_network_exception))
            return true
        }
        if (command is CodeCommand) {
            // 207: play, 208: pause, 217: forwarded with its value
            when (command.code) {
                207 -> {
                    videoController.sendAction("play", videoStateInquirer)
                }
                208 -> {
                    videoController.sendAction("pause", videoStateInquirer)
                }
                217 -> {
                    // The value is forwarded as text; for example, a value of 3 is sent as "3".
                    // Other codes are ignored.
                    videoController.sendCommand(command.value.toString(), videoStateInquirer)
                }
                else -> {
                }
            }
        }
        return false
    }

    /**
     * A null error is recorded with code -1.
     */
    override fun onVideoError(
        videoStateInquirer: VideoStateInquirer?,
        playerEvent: PlayerEvent?,
        error: Error?,
    ) {
        videoController.finish(true, error?.code ?: -1)
    }

    /**
     * Serves as the body of onStop: it makes the required super.onStop call, then pauses the
     * controller. onStop is its only caller.
     */
    private fun pausePlayback() {
        super.onStop()
        playbackController.pause()
    }

    /**
     * video_type is always the fixed text "related_video", not the numeric videoType field, and
     * album_id is always "0".
     */
    private fun addTrackParams(params: LogParams) {
        params.put("video_id", videoId)
        params.put("subject", videoTitle)
        params.put("video_type", "related_video")
        params.put("question_id", questionId)
        params.put("album_id", "0")
    }

    /**
     * From here down, each callback is passed unchanged to playListener.
     */
    override fun onVideoInfo(videoInfo: VideoInfo?) {
        playListener.onVideoInfo(videoInfo)
    }

    override fun onVideoEvent(videoStateInquirer: VideoStateInquirer?, playerEvent: PlayerEvent?) {
        playListener.onVideoEvent(videoStateInquirer, playerEvent)
    }

    override fun onVideoIntEvent(
        videoStateInquirer: VideoStateInquirer?,
        playerEvent: PlayerEvent?,
        intValue: Int,
    ) {
        playListener.onVideoIntEvent(videoStateInquirer, playerEvent, intValue)
    }

    override fun onVideoLongEvent(
        videoStateInquirer: VideoStateInquirer?,
        playerEvent: PlayerEvent?,
        longValue: Long,
    ) {
        playListener.onVideoLongEvent(videoStateInquirer, playerEvent, longValue)
    }

    override fun onVideoContextChanged(
        videoStateInquirer: VideoStateInquirer?,
        playerEvent: PlayerEvent?,
        videoContext: VideoContext?,
        arg1: Boolean,
        intValue: Int,
        arg3: Boolean,
        arg4: Boolean,
    ) {
        playListener.onVideoContextChanged(
            videoStateInquirer,
            playerEvent,
            videoContext,
            arg1,
            intValue,
            arg3,
            arg4
        )
    }

    override fun onResolutionChanged(
        videoStateInquirer: VideoStateInquirer?,
        playerEvent: PlayerEvent?,
        resolution: Resolution?,
        arg1: Int,
    ) {
        playListener.onResolutionChanged(videoStateInquirer, playerEvent, resolution, arg1)
    }

    override fun onResolutionSwitched(
        videoStateInquirer: VideoStateInquirer?,
        playerEvent: PlayerEvent?,
        resolution: Resolution?,
        arg1: Boolean,
    ) {
        playListener.onResolutionSwitched(videoStateInquirer, playerEvent, resolution, arg1)
    }

    override fun onEngineInfos(
        videoStateInquirer: VideoStateInquirer?,
        playerEvent: PlayerEvent?,
        videoEngineInfos: VideoEngineInfos?,
    ) {
        playListener.onEngineInfos(videoStateInquirer, playerEvent, videoEngineInfos)
    }

    override fun onVideoStringEvent(
        videoStateInquirer: VideoStateInquirer?,
        playerEvent: PlayerEvent?,
        stringValue: String?,
        arg1: Boolean,
        arg2: Boolean,
    ) {
        playListener.onVideoStringEvent(videoStateInquirer, playerEvent, stringValue, arg1, arg2)
    }

    override fun onVideoBooleanEvent(
        videoStateInquirer: VideoStateInquirer?,
        playerEvent: PlayerEvent?,
        boolValue: Boolean
    ) {
        playListener.onVideoBooleanEvent(videoStateInquirer, playerEvent, boolValue)
    }

    override fun onVideoStateEvent(
        videoStateInquirer: VideoStateInquirer?,
        playerEvent: PlayerEvent?,
        arg1: Boolean,
        intValue: Int,
        arg3: Boolean,
        arg4: Boolean,
    ) {
        playListener.onVideoStateEvent(
            videoStateInquirer,
            playerEvent,
            arg1,
            intValue,
            arg3,
            arg4
        )
    }

    /**
     * Forwards the call and returns false, whatever playListener does.
     */
    override fun onVideoStateChanged(
        videoStateInquirer: VideoStateInquirer?,
        playerEvent: PlayerEvent?,
        arg1: Boolean,
        intValue: Int,
        arg3: Boolean,
    ): Boolean {
        playListener.onVideoStateChanged(
            videoStateInquirer,
            playerEvent,
            arg1,
            intValue,
            arg3
        )
        return false
    }

    override fun onVideoBoolChanged(
        videoStateInquirer: VideoStateInquirer?,
        playerEvent: PlayerEvent?,
        boolValue: Boolean
    ) {
        playListener.onVideoBoolChanged(videoStateInquirer, playerEvent, boolValue)
    }

    override fun onVideoIntChanged(
        videoStateInquirer: VideoStateInquirer?,
        playerEvent: PlayerEvent?,
        intValue: Int,
    ) {
        playListener.onVideoIntChanged(videoStateInquirer, playerEvent, intValue)
    }

    override fun onVideoIntPairChanged(
        videoStateInquirer: VideoStateInquirer?,
        playerEvent: PlayerEvent?,
        arg1: Int,
        arg2: Int,
    ) {
        playListener.onVideoIntPairChanged(videoStateInquirer, playerEvent, arg1, arg2)
    }

    override fun onVideoLongChanged(
        videoStateInquirer: VideoStateInquirer?,
        playerEvent: PlayerEvent?,
        longValue: Long,
    ) {
        playListener.onVideoLongChanged(videoStateInquirer, playerEvent, longValue)
    }

    override fun onVideoBoolStatus(videoStateInquirer: VideoStateInquirer?, playerEvent: PlayerEvent?, state: Boolean) {
        playListener.onVideoBoolStatus(videoStateInquirer, playerEvent, state)
    }

    override fun onVideoIntStatus(
        videoStateInquirer: VideoStateInquirer?,
        playerEvent: PlayerEvent?,
        status: Int,
    ) {
        playListener.onVideoIntStatus(videoStateInquirer, playerEvent, status)
    }

    override fun onVideoBuffering(videoStateInquirer: VideoStateInquirer?, playerEvent: PlayerEvent?) {
        playListener.onVideoBuffering(videoStateInquirer, playerEvent)
    }

    override fun onVideoIntSignal(
        videoStateInquirer: VideoStateInquirer?,
        playerEvent: PlayerEvent?,
        signal: Int,
    ) {
        playListener.onVideoIntSignal(videoStateInquirer, playerEvent, signal)
    }

    override fun onVideoFirstFrame(videoStateInquirer: VideoStateInquirer?, playerEvent: PlayerEvent?) {
        playListener.onVideoFirstFrame(videoStateInquirer, playerEvent)
    }

    override fun onVideoFrameIndex(
        videoStateInquirer: VideoStateInquirer?,
        playerEvent: PlayerEvent?,
        arg1: Int,
    ) {
        playListener.onVideoFrameIndex(videoStateInquirer, playerEvent, arg1)
    }

    override fun onVideoRetry(videoStateInquirer: VideoStateInquirer?, playerEvent: PlayerEvent?) {
        playListener.onVideoRetry(videoStateInquirer, playerEvent)
    }

    override fun onVideoRetryCount(
        videoStateInquirer: VideoStateInquirer?,
        playerEvent: PlayerEvent?,
        count: Int,
    ) {
        playListener.onVideoRetryCount(videoStateInquirer, playerEvent, count)
    }

    override fun onVideoRendered(videoStateInquirer: VideoStateInquirer?, playerEvent: PlayerEvent?) {
        playListener.onVideoRendered(videoStateInquirer, playerEvent)
    }

    override fun onVideoSeek(videoStateInquirer: VideoStateInquirer?, playerEvent: PlayerEvent?) {
        playListener.onVideoSeek(videoStateInquirer, playerEvent)
    }

    override fun onVideoLoaded(videoStateInquirer: VideoStateInquirer?, playerEvent: PlayerEvent?) {
        playListener.onVideoLoaded(videoStateInquirer, playerEvent)
    }

    override fun onVideoRelease(videoStateInquirer: VideoStateInquirer?, playerEvent: PlayerEvent?) {
        playListener.onVideoRelease(videoStateInquirer, playerEvent)
    }

    companion object {
        /**
         * Tag for every AppLogger call in this activity.
         */
        private const val TAG = "LandscapeVideoActivity"
    }
}
