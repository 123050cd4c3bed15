/*
 * Wraps a VideoMediaView as a TTVideoEngine-backed playable and moves that view in and out of a
 * fullscreen container. applyParams turns a parameter map into a VideoItem and binds it to the
 * view. The view's engine callback later copies that item's settings onto each engine it
 * configures. A lone playback parameter updates the view directly instead. prepare, seekTo and
 * resume drive the view's controller and report through the supplied callback, while
 * enterFullscreen records the window's cutout mode, status bar color and system UI flags in fields
 * that exitFullscreen restores.
 */
package app.media

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import com.bytedance.lynx.media.b_2
import com.bytedance.lynx.media.playable.IVideoEnginePlayable
import com.renvenia.android.h.intelligence.R
import com.zenlafen.base.log.LynxLog
import com.zenlafen.react.bridge.ReadableMap
import com.ss.ttm.player.PlaybackParams
import com.ss.ttvideoengine.Resolution
import com.ss.ttvideoengine.TTVideoEngine
import com.ss.ttvideoengine.model.VideoRef
import dl.PlaybackListener
import dl.VideoTransformer
import video.player.VideoItem
import java.lang.ref.WeakReference
import video.view.SurfaceSetterTask
import video.view.VideoMediaView

/**
 * Also serves as the view's VideoTransformer: initialize registers this instance with the view,
 * and play reaches exitFullscreen through the view's transformerRef.
 */
class LynxVideoPlayable(context: Context) : BaseVideoEnginePlayer(context), VideoTransformer {

    val videoView: VideoMediaView = VideoMediaView(context)
    /**
     * Fullscreen container, cached after the first enterFullscreen so later calls reuse the same
     * FrameLayout.
     */
    var fullScreenView: FrameLayout? = null
    /**
     * The activity's android.R.id.content group, located once by walking up from videoView and
     * then kept for later calls.
     */
    var contentRoot: ViewGroup? = null
    /**
     * Cutout mode saved by enterFullscreen on API 28 and above; exitFullscreen writes it back, and
     * it stays 0 if enter never ran.
     */
    var savedCutoutMode: Int = 0
    /**
     * Null until enterFullscreen saves them; exitFullscreen restores each one only when it is
     * non-null.
     */
    var savedSystemUiVisibility: Int? = null
    var savedStatusBarColor: Int? = null

    /**
     * Has to run before the playback methods: it points the view's transformer at this instance
     * and sets the inherited player to the same view.
     */
    override fun initialize() {
        videoView.setTransformer(this)
        player = videoView
    }

    override fun attachView(parentLayout: FrameLayout) {
        // The view fills the parent, and the parent is remembered on the view so exitFullscreen
        // can put the view back into it.
        parentLayout.addView(videoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        videoView.setParentLayout(parentLayout)
    }

    /**
     * Only the branch where the view is ready and no play was triggered starts the controller; the
     * other two branches just log. In every branch the listener is still called afterwards.
     */
    override fun prepare(listener: IVideoEnginePlayable.a_2?) {
        if (!videoView.isReady()) {
            LynxLog.c(2, "VideoMediaView", "Failed to trigger prepare due to not properly initialized")
        } else if (videoView.playTriggered) {
            LynxLog.c(2, "VideoMediaView", "Failed to trigger prepare due to already called")
        } else {
            videoView.controller.prepare(false)
            // Without a surface the controller cannot render yet, so a SurfaceSetterTask is queued
            // to run once the view's surface exists.
            if (videoView.controller?.hasSurface() != true) {
                videoView.runWhenSurfaceReady(SurfaceSetterTask(videoView))
            }
            LynxLog.c(2, "VideoMediaView", "Did trigger VideoController prepare in VideoMediaView")
            // Set after the prepare so a second call takes the already-called branch.
            videoView.playTriggered = true
        }
        listener?.a(0, null, 0, null)
        LynxLog.c(2, TAG, "Trigger prepare in MediaPlayable instance")
    }

    /**
     * Only acts when the view is ready and in fullscreen: it clears the flag, leaves fullscreen
     * through the view's transformer and reports not playing. The callback is invoked either way.
     */
    override fun play(callback: b_2) {
        if (videoView.isReady() && videoView.controller.isFullscreen) {
            videoView.transformerRef?.get()?.apply {
                videoView.controller.isFullscreen = false
                exitFullscreen(videoView)
                videoView.mediaCallback?.setPlaying(false)
            }
        }
        callback.a(0, null, 0, null)
    }

    /**
     * An unprepared player gets code 7 and -1 with a message, and nothing else happens.
     */
    override fun seekTo(position: Long, playAfterSeek: Boolean, callback: b_2) {
        if (!videoView.isPrepared()) {
            callback.a(
                7, null, -1, "player is not prepared"
            )
            return
        }
        // toInt keeps the low 32 bits, so positions above Int.MAX_VALUE wrap; for example,
        // 2147483648 becomes -2147483648.
        val seekTime = position.toInt()
        if (videoView.isReady()) {
            val controller = videoView.controller
            if (controller.engine != null) {
                // Pending message 201 is dropped and seekPosition is recorded before the engine
                // seek, which reports to the controller's seekListener.
                controller.handler?.removeMessages(201)
                controller.seekPosition = seekTime
                controller.engine.seekTo(seekTime, controller.seekListener)
            }
        }
        // Runs even when no engine was available to seek.
        if (playAfterSeek) videoView.play() else videoView.pause()
        callback.a(0, null, 0, null)
    }

    /**
     * Same not-prepared guard as seekTo, but the callback may be null here.
     */
    override fun resume(callback: b_2?) {
        if (!videoView.isPrepared()) {
            callback?.a(
                7, null, -1, "player is not prepared"
            )
            return
        }
        videoView.play()
        callback?.a(0, null, 0, null)
    }

    override fun setViewListener(callback: b_2) {
        // Both listener setters call attachTransformer and differ only in the flag: false here,
        // true for the audio variant.
        videoView.attachTransformer(false)
        callback.a(0, null, 0, null)
    }

    override fun setAudioListener(callback: b_2) {
        videoView.attachTransformer(true)
        callback.a(0, null, 0, null)
    }

    /**
     * Two paths. A map of exactly one entry that hasPlaybackParams accepts updates the view in
     * place; for example, a map holding only muted=true just calls setMute(true). Any larger map
     * rebuilds or amends playerState and rebinds it.
     */
    override fun applyParams(params: Map<String, Any>) {
        if (params.size == 1 && hasPlaybackParams(params)) {
            if (params.containsKey("muted")) {
                videoView.setMute(params["muted"] as? Boolean ?: false)
            }
            if (params.containsKey("loop")) {
                videoView.setLoop(params["loop"] as? Boolean ?: false)
            }
            if (params.containsKey("speed")) {
                // as? succeeds only for the exact type, so a speed passed as a Double or an Int
                // falls back to 1.
                videoView.setSpeed(params["speed"] as? Float ?: 1f)
            }
            if (params.containsKey("resolution")) {
                videoView.setResolution(params["resolution"] as? String ?: "auto")
            }
            return
        }

        // Read before the source branches and used later by displayType: light maps to 2, anything
        // else maps to 0.
        val playerType = params["player-type"] as? String ?: "default"
        // Source precedence is video_model, then video_id, then play_url. With none of them,
        // playerState keeps its previous value and the extras below are applied to it.
        if (params.containsKey("video_model")) {
            val model = params["video_model"] as? String
            playerState = VideoItem(jsonModel = model)
        } else if (params.containsKey("video_id")) {
            playerState = VideoItem(
                vid = params["video_id"] as? String,
                playAuthToken = params["token"] as? String,
                playDomain = params["domain"] as? String
            )
        } else if (params.containsKey("play_url")) {
            val preloadKey = if (params.containsKey("preload-key")) (params["preload-key"] as? String) ?: "" else ""
            val url =
                params["play_url"] as? String ?: ""
            playerState = if (url.startsWith("http://") || url.startsWith("https://")) {
                // A preload key is attached only when it is a non-empty string.
                if (preloadKey.isNotEmpty()) {
                    VideoItem(directUrl = url, preloadTaskKey = preloadKey)
                } else {
                    VideoItem(directUrl = url)
                }
            } else {
                VideoItem(localUrl = url)
            }
        }
        playerState?.apply {
            if (params.containsKey("muted")) {
                extras.muted = params["muted"] as? Boolean ?: false
            }
            if (params.containsKey("loop")) {
                extras.loop = params["loop"] as? Boolean ?: false
            }
            if (params.containsKey("inittime")) {
                // inittime is stored in itemIndex, which configure passes to setStartTime only
                // when it is above 0.
                itemIndex = params["inittime"] as? Int ?: -1
            }
            if (params.containsKey("objectfit")) {
                // contain, fill and cover map to 0, 1 and 2; any other value, including a
                // non-string, also gives 2.
                extras.objectFit = when (params["objectfit"]) {
                    "contain" -> 0
                    "fill" -> 1
                    "cover" -> 2
                    else -> 2
                }
            }
            if (params.containsKey("headers")) {
                extras.headers = params["headers"] as? ReadableMap
            }
            if (params.containsKey("extended_params")) {
                extras.extendedParams = params["extended_params"] as? ReadableMap
            }
            if (params.containsKey("experimental-props")) {
                extras.experimentalProps = params["experimental-props"] as? Map<*, *>
            }
            if (params.containsKey("volume")) {
                // -1 marks no usable volume, since configure applies a volume only within 0 to 1.
                extras.volume = params["volume"] as? Float ?: -1f
            }
            if (params.containsKey("speed")) {
                extras.speed = params["speed"] as? Float ?: 1f
            }
            if (params.containsKey("resolution")) {
                extras.resolution = params["resolution"] as? String ?: "auto"
            }
            if (params.containsKey("tag")) {
                sourceKey = params["tag"] as? String ?: ""
            }
            if (params.containsKey("sub_tag")) {
                sourceTag = params["sub_tag"] as? String ?: ""
            }
            if (params.containsKey("cache-size")) {
                // cache-size is stored in playerIndex; configure forwards it as option 161 only
                // when it is above 0.
                playerIndex = params["cache-size"] as? Int ?: 0
            }
            if (params.containsKey("progress_update_interval")) {
                extras.progressUpdateInterval = params["progress_update_interval"] as? Int ?: 0
            }
        }

        // A missing or mistyped video-meta entry is tolerated: absence leaves the meta unset, and
        // a ClassCastException is logged at level 4 instead of propagating.
        playerState?.apply {
            extras?.extendedParams?.let { customParams ->
                try {
                    // Check if key exists before retrieving
                    val meta = if (customParams.hasKey("video-meta")) {
                        customParams.getMap("video-meta")
                    } else {
                        null
                    }
                    meta?.let { videoView.setVideoMeta(it) }
                } catch (e: ClassCastException) {
                    LynxLog.c(
                        4, TAG,
                        "retrieve VideoMeta: Failed to retrieve 'video-meta'. " +
                            "Error: ${e.message}, Type: ${e.javaClass.simpleName}"
                    )
                }
            }
        }

        playerState?.apply {
            // The callback runs when the view configures an engine, not now, so it reads the item
            // handed to it rather than the map.
            videoView.bindModel(this, object : PlaybackListener.EngineCallback {
                override fun configure(engine: TTVideoEngine, params: VideoItem) {
                    // A weak reference, so this field alone does not keep the engine reachable.
                    engineRef = WeakReference(engine)
                    // Configure
                    if (!params.sourceKey.isNullOrEmpty()) {
                        engine.setTag(params.sourceKey)
                    }
                    if (!params.sourceTag.isNullOrEmpty()) {
                        engine.setSubTag(params.sourceTag)
                    }
                    engine.setIsMute(params.extras.muted)
                    engine.setLooping(params.extras.loop)
                    val volume = params.extras.volume
                    // Option 415 is set only alongside an in-range volume; for example, the
                    // default -1 skips both calls.
                    if (0f <= volume && volume <= 1f) {
                        engine.setIntOption(415, 1)
                        engine.setVolume(params.extras.volume, params.extras.volume)
                    }
                    val playbackSpeed = params.extras.speed
                    val playbackParams = PlaybackParams()
                    playbackParams.setSpeed(playbackSpeed)
                    engine.setPlaybackParams(playbackParams)
                    val resolutionString = params.extras.resolution
                    // Compares the string with each Resolution's video-type name; any string
                    // without a match falls back to Standard.
                    val resolution: Resolution? = Resolution.values().find {
                        TextUtils.equals(resolutionString, it.toString(VideoRef.TYPE_VIDEO))
                    }
                    engine.configResolution(resolution ?: Resolution.Standard)
                    val headers = params.extras.headers
                    headers?.let {
                        val iter = headers.keySetIterator()
                        while (iter.hasNextKey()) {
                            val key = iter.nextKey()
                            // Headers whose value reads as empty are not sent to the engine.
                            val value = headers.getString(key, "")
                            if (value.isNotEmpty()) {
                                engine.setCustomHeader(key, value)
                            }
                        }
                    }
                    if (params.itemIndex > 0) {
                        engine.setStartTime(params.itemIndex)
                    }
                    if (params.playerIndex > 0) {
                        engine.setIntOption(161, params.playerIndex)
                    }
                    engine.setIntOption(4, params.extras.objectFit)
                    // Options queued before an engine existed are applied now and then cleared, so
                    // the next configured engine does not replay them.
                    pendingOptions?.let { applyPlayOptions(it) }
                    pendingOptions = null
                }

                override fun displayType(): Int {
                    return if (playerType == "light") 2 else 0
                }
            })
        }

        // Applied to the view's texture layout on every full-path call, separately from the
        // objectFit stored for the engine.
        if (params.containsKey("objectfit")) {
            val fitVal = when (params["objectfit"]) {
                "contain" -> 0
                "fill" -> 1
                "cover" -> 2
                else -> 2
            }
            videoView.setTextureLayout(fitVal)
        }
    }

    /**
     * landscape must be non-null; the !! throws otherwise.
     */
    override fun enterFullscreen(videoView: VideoMediaView, landscape: Boolean?) {
        val isToLandscape = landscape!!
        val context: Context = context
        // Container lookup order: the cached fullScreenView, then an existing FrameLayout with
        // media_fullscreen_view under the content root, then a new FrameLayout given that id.
        val fullScreenContainer: FrameLayout = fullScreenView ?: run {
            if (contentRoot == null) {
                // Walk up to the topmost ViewGroup to find the content root
                var c: ViewGroup = this.videoView
                // Climbs to the topmost ViewGroup ancestor, from which findViewById can reach the
                // content frame.
                while (c.parent is ViewGroup) {
                    c = c.parent as ViewGroup
                }
                contentRoot = c.findViewById(android.R.id.content)
            }
            val existing: View? = contentRoot?.findViewById(R.id.media_fullscreen_view)
            if (existing != null && existing is FrameLayout) {
                existing
            } else {
                FrameLayout(context).apply { id = R.id.media_fullscreen_view }
            }
        }.also {
            fullScreenView = it
        }
        contentRoot?.apply {
            val lastIndex = childCount - 1
            val lastView = getChildAt(lastIndex)
            // The container is moved to be the content root's last child so it is drawn above its
            // siblings; if it is already last, nothing changes.
            if (lastView !== fullScreenContainer) {
                if (fullScreenContainer.parent != null) {
                    (fullScreenContainer.parent as? ViewGroup)?.removeView(fullScreenContainer)
                }
                addView(
                    fullScreenContainer,
                    FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                )
            }
        }
        videoView.parentLayout.apply {
            // Set fixed parent container height and width
            layoutParams = layoutParams.apply {
                height = videoView.parentLayout.height
                width = videoView.parentLayout.width
            }
            removeAllViews()
        }

        // Determine landscape state and orientation
        val expectedOrientation = if (isToLandscape) ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // The orientation is requested only when it differs from the current one. For example,
        // portrait to landscape makes a request, while portrait to portrait does nothing.
        val original = findActivity(context)?.requestedOrientation ?: ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        // Set landscape or portrait orientation
        if (expectedOrientation != ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED && expectedOrientation != original) {
            findActivity(context)?.requestedOrientation = expectedOrientation
        }

        // Handle notch screen for full screen
        val activity = findActivity(context)
        activity?.apply {
            window?.attributes?.also { attr ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    // Saved before it is overwritten so exitFullscreen can restore it; short-edges
                    // mode lets content extend into the cutout area.
                    savedCutoutMode = attr.layoutInDisplayCutoutMode
                    attr.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                }
            }
        }

        // Hide status bar
        savedStatusBarColor = activity?.window?.statusBarColor
        // The status bar color was saved just above, before it is made transparent here.
        activity?.window?.apply {
            statusBarColor = Color.TRANSPARENT
            setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }

        fullScreenContainer.visibility = View.VISIBLE
        // The video view, removed from its parent above, is added into the now visible container
        // at full size.
        fullScreenContainer.addView(
            videoView,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )

        // Save current UI visibility
        savedSystemUiVisibility = findActivity(context)?.window?.decorView?.systemUiVisibility

        // The window FLAG_FULLSCREEN is cleared again here, and the immersive flags are set on the
        // decor view instead, written only when they differ from the current value.
        findActivity(context)?.window?.apply {
            // A window without a decor view ends the method here.
            val decorView = decorView ?: return
            attributes?.also {
                if (it.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN == WindowManager.LayoutParams.FLAG_FULLSCREEN) {
                    clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                }
            }
            // Set fullscreen and immersive flags
            val flags = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            if (decorView.systemUiVisibility != flags) {
                decorView.systemUiVisibility = flags
            }
        }
    }

    /**
     * Needs an activity; without one, nothing is restored and the view stays in the fullscreen
     * container.
     */
    override fun exitFullscreen(videoView: VideoMediaView) {
        // Return portrait screen play
        val context = findActivity(context) ?: return
        context.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)

        // Portrait is requested on exit unless it is already current, whatever the orientation was
        // before enterFullscreen.
        val original = findActivity(context)?.requestedOrientation ?: ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        val expectedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // Set portrait orientation
        // UNSPECIFIED means it is controlled by the sensor
        if (expectedOrientation != ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED && expectedOrientation != original) {
            findActivity(context)?.requestedOrientation = expectedOrientation
        }
        // Emptying the container detaches videoView so it can be added back to its original
        // parent.
        fullScreenView?.removeAllViews()
        fullScreenView?.visibility = View.GONE
        videoView.parentLayout.addView(
            videoView,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )

        // Each saved value is restored only where enterFullscreen stored it; a null status bar
        // color or UI visibility leaves the current one unchanged.
        context.window?.attributes?.also { attributes ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                attributes.layoutInDisplayCutoutMode = savedCutoutMode
            }
            savedSystemUiVisibility?.let {
                context.window?.decorView?.systemUiVisibility = it
            }
            savedStatusBarColor?.let {
                context.window?.statusBarColor = it
            }
        }
    }

    /**
     * Adds resolution to the parent's playback keys, so a lone resolution entry takes the in-place
     * path in applyParams.
     */
    override fun hasPlaybackParams(params: Map<String, Any>): Boolean {
        return super.hasPlaybackParams(params) || params.containsKey("resolution")
    }

    companion object {
        private const val TAG = "TTVideoEngineMediaPlayable"

        @JvmStatic
        fun findActivity(context: Context?): Activity? =
            when (context) {
                // Unwraps ContextWrapper layers recursively until an Activity appears; any other
                // context ends in null.
                null -> null
                is Activity -> context
                is ContextWrapper -> findActivity(context.baseContext)
                else -> null
            }
    }
}
