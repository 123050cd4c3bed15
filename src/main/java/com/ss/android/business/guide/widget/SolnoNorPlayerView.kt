/*
 * Plays a local asset video into this TextureView with a MediaPlayer that is driven on its own
 * background HandlerThread, while UI work goes through a main-thread Handler. playAsset runs on
 * the caller's thread: it resets the per-play state, shows the first-frame image on the main
 * thread and posts OpenAssetRunnable to the video thread. openVideoInternal then needs assetFd and
 * a ready SurfaceTexture before it builds the player, attaches the listeners, sets the source and
 * surface and calls prepareAsync. The volatile playerState Int is read and written from both
 * threads and gates every step. The view must be attached first, because the video thread only
 * exists between onAttachedToWindow and onDetachedFromWindow.
 */
package com.ss.android.business.guide.widget

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.media.MediaPlayer
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.SystemClock
import android.util.AttributeSet
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.widget.ImageView
import solnonor.CompletionListener
import solnonor.DispatchErrorTask
import solnonor.ErrorListener
import solnonor.FirstFrameTimeoutTask
import solnonor.InfoListener
import solnonor.NotifyErrorStateTask
import solnonor.OpenAssetRunnable
import solnonor.PrepareTimeoutRunnable
import solnonor.PreparedListener
import solnonor.ForwardRunnable
import solnonor.ReportErrorTask
import solnonor.ResetPendingRunnable
import solnonor.ResetPlayerTask
import solnonor.ResetTransformRunnable
import solnonor.ShowFirstFrameTask
import solnonor.SurfaceReadyListener
import solnonor.VideoSizeListener
import logging.Logger

/**
 * 引导页视频播放器
 */
class SolnoNorPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TextureView(context, attrs) {

    companion object {
        private const val DEFAULT_VALUE = 0
        /**
         * Delay in ms before PrepareTimeoutRunnable fires on the video handler. It is removed as
         * soon as the MediaPlayer constructor returns or throws.
         */
        private const val PREPARE_TIMEOUT_MS = 5000L

        /** 将 MediaPlayer 错误码转为可读字符串 */
        fun describeMediaError(what: Int): String = when (what) {
            // Maps the framework error constants to names, and any other value becomes CODE(n).
            // For example, playAsset's -1 prints as CODE(-1), and an extra of 0 prints as CODE(0).
            MediaPlayer.MEDIA_ERROR_UNKNOWN -> "MEDIA_ERROR_UNKNOWN"
            MediaPlayer.MEDIA_ERROR_SERVER_DIED -> "MEDIA_ERROR_SERVER_DIED"
            MediaPlayer.MEDIA_ERROR_MALFORMED -> "MEDIA_ERROR_MALFORMED"
            MediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK -> "NOT_VALID_FOR_PROGRESSIVE"
            MediaPlayer.MEDIA_ERROR_TIMED_OUT -> "MEDIA_ERROR_TIMED_OUT"
            MediaPlayer.MEDIA_ERROR_IO -> "MEDIA_ERROR_IO"
            MediaPlayer.MEDIA_ERROR_UNSUPPORTED -> "MEDIA_ERROR_UNSUPPORTED"
            else -> "CODE($what)"
        }
    }

    // ===================== 状态机定义 =====================

    /**
     * MediaPlayer 状态机
     */
    private object PlayerState {
        /**
         * Plain Int states, with RELEASED and ERROR negative. openVideoInternal goes ahead only
         * from IDLE, CREATING_PLAYER, RELEASED or ERROR, and startPlayback only from PREPARED or
         * PLAYING.
         */
        const val IDLE = 0
        const val CREATING_PLAYER = 1
        const val PREPARING = 2
        const val PREPARED = 3
        const val PLAYING = 4
        const val RELEASED = -2
        const val ERROR = -1

        /**
         * Used only in log text. A value outside the table prints as UNKNOWN(n).
         */
        fun stateName(state: Int): String = when (state) {
            IDLE -> "IDLE"
            CREATING_PLAYER -> "CREATING_PLAYER"
            PREPARING -> "PREPARING"
            PREPARED -> "PREPARED"
            PLAYING -> "PLAYING"
            RELEASED -> "RELEASED"
            ERROR -> "ERROR"
            else -> "UNKNOWN($state)"
        }
    }

    // ===================== 回调定义 =====================

    interface PlaybackCallback {
        /** 视频首次 prepared 完成，可以开始播放 */
        fun onPrepared()
        /** 视频首帧即将开始渲染 */
        fun onFirstFrame()
        /** 视频播放出错 */
        fun onError(code: Int, extra: Int)
        /** 视频播放完毕 */
        fun onCompletion()
        /** 未知异常 */
        fun onException(throwable: Throwable)
    }

    var callback: PlaybackCallback? = null

    // ===================== 核心成员 =====================

    // 播放器
    @Volatile
    internal var playerState = PlayerState.IDLE
    /**
     * Assigned only after prepareAsync returns. During creation the new instance lives only in the
     * local createdPlayer, which the catch block releases.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Rebuilt from the current SurfaceTexture on every open. The old one is released before it is
     * replaced and in releasePlayerResources.
     */
    private var surface: Surface? = null
    private var handlerThread: HandlerThread? = null
    /**
     * Non-null only while attached. When it is null, playAsset aborts with an error, and
     * handleError skips the video-thread reset.
     */
    internal var videoHandler: Handler? = null
    internal val mainHandler = Handler(Looper.getMainLooper())

    // 用于日志与线程名的标识
    var videoTag: String? = "default"

    /**
     * Renames the private getter so it does not clash on the JVM with the explicit getLogTag
     * below.
     */
    @get:JvmName("logTagValue")
    private val logTag: String
        get() = if (videoTag.isNullOrEmpty()) "SolnoNorPlayer" else "SolnoNorPlayer-$videoTag"

    /**
     * Returns, for example, SolnoNorPlayer-intro for videoTag "intro", and plain SolnoNorPlayer
     * for a null or empty tag.
     */
    fun getLogTag(): String = logTag

    /** 本地缓存的 AssetFileDescriptor */
    internal var assetFd: AssetFileDescriptor? = null
    // 元数据
    internal var videoWidth = DEFAULT_VALUE
    /**
     * Width and height start at 0 and take the caller's values in playAsset; they are not read
     * from the media here.
     */
    internal var videoHeight = DEFAULT_VALUE
    // 测试开关
    var debugSimulateFailure: Boolean = DEFAULT_VALUE != 0
    // 模拟首帧延迟（毫秒）
    var debugSimulateFirstFrameDelay: Long = DEFAULT_VALUE.toLong()
    /**
     * Both counters are zeroed at the start of each play and again on release.
     */
    private var frameCounter = DEFAULT_VALUE
    private var playCounter = DEFAULT_VALUE
    // 首帧上屏是否完成
    @Volatile
    internal var frameReady = false
    // 当前播放进度位置（毫秒）
    internal var lastPositionMs = 0L
    // 待执行的 seek 位置（毫秒）
    @Volatile
    private var pendingSeek = DEFAULT_VALUE
    // 播放进度保存任务
    internal var progressTask: ResetPendingRunnable? = null

    // 首帧超时任务引用
    private var timeoutTask: FirstFrameTimeoutTask? = null
    // 首帧图回调
    internal var previewImage: ImageView? = null
    // 未加载Image显示图
    internal var placeholderImage: ImageView? = null
    // 日志相关
    private var playAssetTimeMs = 0L

    /**
     * 播放 asset 视频
     *
     * @param width 视频宽度
     * @param height 视频高度
     * @param assetPath 本地资源路径
     */
    fun playAsset(width: Int, height: Int, assetPath: String) {
        Logger.i(logTag, "[Public API] playAsset called, path=$assetPath")
        // Per-play state is reset before anything is posted, so tasks of this play start from
        // zero.
        videoWidth = width
        videoHeight = height
        // Start time of this play on the elapsedRealtime clock.
        playAssetTimeMs = SystemClock.elapsedRealtime()
        frameCounter = DEFAULT_VALUE
        playCounter = DEFAULT_VALUE
        frameReady = false
        lastPositionMs = 0L
        pendingSeek = DEFAULT_VALUE
        // 取消之前的所有待执行回调
        cancelPendingTasks()

        // 使用视频播放线程去懒加载视频
        val targetVideoHandler = videoHandler
        // Happens before attach or after detach. The error goes out as CODE(-1) and CODE(0), and
        // only the main-thread tasks are posted.
        if (targetVideoHandler == null) {
            Logger.e(logTag, "[Public API] playAsset aborted: videoHandler not ready")
            handleError(-1, DEFAULT_VALUE)
            return
        }

        // 在主线程展示首帧图
        val showFirstFrameTask = ShowFirstFrameTask(this)
        // Runs at once on the main thread and is posted otherwise, so ShowFirstFrameTask always
        // runs on the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showFirstFrameTask.run()
        } else {
            mainHandler.post(showFirstFrameTask)
        }
        // The view is made opaque and visible before the player opens, so the first-frame image
        // shows through.
        alpha = 1f
        visibility = View.VISIBLE
        Logger.d(logTag, "[Public API] First frame shown, starting video pipeline")
        // Opening is handed to the video thread, so playAsset returns without waiting for the
        // player.
        targetVideoHandler.post(OpenAssetRunnable(this,assetPath))
    }

    /**
     * 取消所有待执行回调（首帧超时、播放进度）
     */
    private fun cancelPendingTasks() {
        // Shared by playAsset and releaseInternal. Only mainHandler is searched, and the fields
        // are nulled so a second call does nothing.
        frameReady = false
        pendingSeek = DEFAULT_VALUE
        timeoutTask?.let {
            mainHandler.removeCallbacks(it)
        }
        timeoutTask = null
        progressTask?.let {
            mainHandler.removeCallbacks(it)
        }
        progressTask = null
    }

    /**
     * Runs on the video thread, and the log shows the thread name. It returns quietly when the
     * asset or the surface is not ready.
     */
    fun openVideoInternal() {
        val threadName = Thread.currentThread().name
        Logger.d(logTag, "[Handler] openVideoInternal on $threadName, curState=${PlayerState.stateName(playerState)}")

        if (assetFd == null) {
            Logger.w(logTag, "[Handler] openVideoInternal aborted: no asset data")
            return
        }

        // surfaceTexture stays null until the TextureView has one.
        val st = surfaceTexture ?: run {
            Logger.w(logTag, "[Handler] openVideoInternal aborted: SurfaceTexture not ready")
            return
        }

        // A repeat call while preparing, prepared or playing is a no-op.
        if (playerState == PlayerState.PREPARING ||
            playerState == PlayerState.PLAYING ||
            playerState == PlayerState.PREPARED) {
            Logger.w(logTag, "[Handler] openVideoInternal skipped: already in state ${PlayerState.stateName(playerState)}")
            return
        }

        // Test path: sets ERROR and reports MEDIA_ERROR_UNKNOWN without creating a player.
        if (debugSimulateFailure) {
            Logger.w(logTag, "[Handler] DEBUG: simulating video load failure")
            playerState = PlayerState.ERROR
            handleError(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0)
            return
        }

        // 释放旧资源
        releasePlayerResources()

        // Set before construction so that the check below can see whether another thread moved the
        // state to RELEASED or ERROR meanwhile.
        playerState = PlayerState.CREATING_PLAYER
        Logger.i(logTag, "[Handler] State -> CREATING_PLAYER")

        val createStart = SystemClock.elapsedRealtime()
        val createTimeoutRunnable = PrepareTimeoutRunnable(this, createStart)

        videoHandler?.postDelayed(createTimeoutRunnable, PREPARE_TIMEOUT_MS)

        var createdPlayer: MediaPlayer? = null
        try {
            val mp = MediaPlayer()
            createdPlayer = mp

            videoHandler?.removeCallbacks(createTimeoutRunnable)

            val createElapsed = SystemClock.elapsedRealtime() - createStart
            Logger.i(logTag, "[Handler] MediaPlayer created in ${createElapsed}ms")

            // playerState is volatile, so a release or error set from another thread during
            // construction is seen here. The new player is then dropped.
            if (playerState == PlayerState.RELEASED || playerState == PlayerState.ERROR) {
                Logger.w(logTag, "[Handler] State changed to ${PlayerState.stateName(playerState)} " +
                        "during creation, releasing")
                mp.release()
                return
            }

            // All listeners are attached before the source is set and prepareAsync is called, so
            // no event arrives without a handler.
            mp.setOnPreparedListener(PreparedListener(this))

            mp.setOnVideoSizeChangedListener(VideoSizeListener(this))

            mp.setOnInfoListener(InfoListener(this))

            mp.setOnErrorListener(ErrorListener(this))

            mp.setOnCompletionListener(CompletionListener(this))

            // Offset and length let a file descriptor that covers only part of a file be read as
            // just that slice.
            mp.setDataSource(assetFd!!.fileDescriptor,assetFd!!.startOffset,assetFd!!.length)
            surface?.release()
            surface = Surface(st)
            mp.setSurface(surface)

            mp.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT)

            Logger.i(logTag, "[Handler] prepareAsync(), State -> PREPARING")
            // The state becomes PREPARING only after prepareAsync returns without throwing.
            mp.prepareAsync()
            playerState = PlayerState.PREPARING

            mediaPlayer = mp

        } catch (e: Throwable) {
            videoHandler?.removeCallbacks(createTimeoutRunnable)
            Logger.e(logTag, "[Handler] Exception during openVideo", e)
            // The !== check stops a player already stored in mediaPlayer from being released
            // twice.
            if (createdPlayer != null && createdPlayer !== mediaPlayer) {
                try {
                    createdPlayer.release()
                } catch (re: Throwable) {
                    Logger.e(logTag, "[Handler] Exception during MediaPlayer release", re)
                }
            }
            // On failure the order is: ERROR state, then the handleError tasks, then
            // ReportErrorTask with the throwable on the main thread.
            playerState = PlayerState.ERROR
            handleError(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0)
            mainHandler.post(ReportErrorTask(this,e))
        }
    }

    // ===================== 播放控制 =====================
    /**
     * 开始播放
     */
    fun startPlayback() {
        Logger.d(logTag, "[Handler] startInternal, curState=${PlayerState.stateName(playerState)}")

        // Starting again while PLAYING is accepted.
        if (playerState != PlayerState.PREPARED &&
            playerState != PlayerState.PLAYING) {
            Logger.w(logTag, "[Handler] Cannot start in state ${PlayerState.stateName(playerState)}")
            return
        }

        try {
            mediaPlayer?.start()
            playerState = PlayerState.PLAYING
            Logger.i(logTag, "[Handler] State -> PLAYING")

        } catch (e: Throwable) {
            Logger.e(logTag, "[Handler] Exception during start", e)
            playerState = PlayerState.ERROR
            handleError(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0)
        }
    }



    /**
     * Holds a playing video; startPlayback goes on from the same place.
     */
    fun pausePlayback() {
        // Only a PLAYING player pauses. It goes back to PREPARED, which startPlayback accepts.
        if (playerState != PlayerState.PLAYING) return
        mediaPlayer?.pause()
        playerState = PlayerState.PREPARED
    }

    /**
     * 统一错误处理（内部转主线程通知）
     *
     */
    fun handleError(what: Int, extra: Int) {
        // what and extra both go through describeMediaError.
        Logger.e(logTag, "[Error] handleError what=${describeMediaError(what)} extra=${describeMediaError(extra)}")
        // Both main-thread tasks run in posting order on the main looper. Their order against
        // ResetPlayerTask on the video thread is not fixed.
        mainHandler.post(NotifyErrorStateTask(this))
        videoHandler?.post(ResetPlayerTask(this))
        mainHandler.post(DispatchErrorTask(this,what, extra))
    }

    /**
     * 内部释放资源（视频线程）
     *  - 状态置为 RELEASED
     *  - SurfaceTexture 不在此释放
     */
    fun releaseInternal() {
        Logger.d(logTag, "[Handler] releaseInternal, curState=${PlayerState.stateName(playerState)}")

        releasePlayerResources()

        // RELEASED lets a later openVideoInternal start over.
        playerState = PlayerState.RELEASED
        frameCounter = DEFAULT_VALUE
        playCounter = DEFAULT_VALUE
        lastPositionMs = 0L

        // Also clears frameReady and pendingSeek.
        cancelPendingTasks()

        try{
            // A failed close is logged and ignored. assetFd is nulled regardless, so
            // openVideoInternal aborts until a new asset is set.
            assetFd?.close()
        }catch (e:Throwable){
            Logger.e(logTag,"[Handler] Exception during AssetFileDescriptor close",e)
        }
        assetFd = null
        Logger.i(logTag, "[Handler] State -> RELEASED")

        mainHandler.post(ResetTransformRunnable(this))
    }

    /**
     * 释放MediaPlayer和Surface资源
     */
    internal fun releasePlayerResources() {
        // The player is reset before release. Player and surface are each in their own try, so a
        // failing player still lets the surface be released, and both fields are nulled in every
        // case.
        try {
            mediaPlayer?.let { mp ->
                Logger.d(logTag, "[Handler] Releasing MediaPlayer instance")
                mp.reset()
                mp.release()
            }
        } catch (e: Throwable) {
            Logger.e(logTag, "[Handler] Exception during MediaPlayer release", e)
        }
        mediaPlayer = null

        try {
            surface?.release()
        } catch (e: Throwable) {
            Logger.e(logTag, "[Handler] Exception during Surface release", e)
        }
        surface = null
    }

    init {
        // The listener is installed at construction, before any SurfaceTexture can become
        // available.
        surfaceTextureListener = SurfaceReadyListener(this)
    }

    // ===================== AttachedWindow =====================
    /**
     * 附加到窗口时创建视频子线程
     *
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        Logger.d(logTag, "[Lifecycle] onAttachedToWindow, starting HandlerThread")
        try {
            // A new thread starts on each attach, named with videoTag, so a null tag gives
            // SolnoNorThread-null. A failure is only logged.
            handlerThread = HandlerThread("SolnoNorThread-$videoTag")
            handlerThread!!.start()
            videoHandler = Handler(handlerThread!!.looper)
        } catch (e: Throwable) {
            Logger.e(logTag, "[Lifecycle] Failed to create HandlerThread", e)
        }
    }

    /**
     * 移除窗口时, 视频线程 + 主线程
     *
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        Logger.d(logTag, "[Lifecycle] onDetachedFromWindow, releasing resources")
        try {
            // 在子线程中释放
            videoHandler?.post(ForwardRunnable(this))
            handlerThread?.quitSafely()
        } catch (e: Throwable) {
            Logger.e(logTag, "[Lifecycle] Error during detach cleanup", e)
        }
        // Nulling the handler makes later playAsset calls abort until the view is attached again.
        videoHandler = null
        handlerThread = null
        previewImage = null
        placeholderImage = null
    }


}
