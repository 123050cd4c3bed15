/*
 * A TextureView that plays one video path through a TT Video Engine it creates on each load,
 * renders onto a Surface built from its SurfaceTexture, and scales the picture with a transform
 * matrix. setVideoPath releases any previous engine and starts a fresh load. Engine callbacks
 * arrive as posted tasks, which check engine or callback identity before they touch any state.
 * requestGeneration rises on every release, so deferred reloads captured earlier can detect that
 * they are stale.
 */
package com.ss.common.ehivideo

import android.graphics.Matrix
import android.view.Surface
import android.view.TextureView
import com.ss.ttvideoengine.TTVideoEngine
import kotlin.math.max
import kotlin.math.min
import logging.Logger

class EhiVideoView protected constructor() : TextureView(null) {
    var onPlaybackError: ((code: Int, internalCode: Int) -> Unit)? = null

    internal var videoPath: String? = null
    internal var engine: TTVideoEngine? = null
    internal var engineCallback: EhiVideoEngineCallback? = null
    /**
     * Incremented by each releaseEngine; DeferredVideoReload compares its captured value against
     * this to drop stale reloads.
     */
    internal var requestGeneration = 0L
    internal var pendingReload = false
    /**
     * Set by the size-change callback; zero means unknown, and applyVideoScale leaves the
     * transform untouched until both dimensions are known.
     */
    internal var videoWidth = 0
    internal var videoHeight = 0
    internal var engineReady = false
    private var engineSurface: Surface? = null

    var looping: Boolean = false
        set(value) {
            // An unchanged value skips the engine call; a change is pushed to the current engine
            // at once, and later engines pick it up in loadVideo.
            if (field == value) return
            field = value
            applyEngineOptions(engine)
        }

    var muted: Boolean = false
        set(value) {
            if (field == value) return
            field = value
            engine?.setIsMute(value)
        }

    var videoScaleType: VideoScaleType = VideoScaleType.FIT_CENTER
        set(value) {
            if (field == value) return
            field = value
            applyVideoScale()
        }

    fun setVideoPath(path: String) {
        // Asking for the same path with no pending reload and an existing or ready engine is a
        // no-op. Otherwise the old engine is released and all state is reset before a direct-URL
        // load.
        if (videoPath == path && !pendingReload && (engine != null || engineReady)) return
        releaseEngine(reset = false)
        videoPath = path
        pendingReload = false
        videoWidth = 0
        videoHeight = 0
        engineReady = false
        loadVideo(path, useDataLoader = false)
    }

    /**
     * Stores the new engine and callback before prepare, so that posted callback tasks can match
     * against them. Any Exception releases the engine and reports code -9993 to onPlaybackError.
     */
    internal fun loadVideo(path: String, useDataLoader: Boolean) {
        try {
            val targetEngine = TTVideoEngine(context.applicationContext, 0)
            val callback = EhiVideoEngineCallback(this)
            engine = targetEngine
            engineCallback = callback
            targetEngine.setVideoEngineCallback(callback)
            applyEngineOptions(targetEngine)
            targetEngine.setIsMute(muted)
            // A surface is attached only if the SurfaceTexture already exists; the previous
            // Surface is released before it is replaced.
            if (isAvailable) {
                surfaceTexture?.let {
                    val surface = Surface(it)
                    engineSurface?.release()
                    engineSurface = surface
                    engine?.setSurface(surface)
                }
            }
            if (useDataLoader) {
                targetEngine.setIntOption(160, 1)
                // In the data-loader path, the URL is keyed by its MD5.
                targetEngine.setDirectUrlUseDataLoader(path, TTVideoEngine.computeMD5(path))
            } else {
                targetEngine.setDirectURL(path)
            }
            targetEngine.prepare()
        } catch (throwable: Exception) {
            Logger.w("EhiVideoView", "create TTVideoEngine failed", throwable)
            // The listener is invoked only after release, so a listener that loads again starts
            // from a fully reset view.
            val callback = onPlaybackError
            releaseEngine(reset = true)
            callback?.invoke(-9993, 0)
        }
    }

    private fun applyEngineOptions(targetEngine: TTVideoEngine?) {
        val isLooping = if (looping) 1 else 0
        targetEngine?.apply {
            setIntOption(753, 0)
            setIntOption(42064, 0)
            setIntOption(42044, isLooping)
            setLooping(looping)
        }
    }

    internal fun applyVideoScale() {
        val viewWidth = width.toFloat()
        val viewHeight = height.toFloat()
        val width = videoWidth.toFloat()
        val height = videoHeight.toFloat()
        if (viewWidth <= 0.0f || viewHeight <= 0.0f || width <= 0.0f || height <= 0.0f) return

        val scale = when (videoScaleType) {
            VideoScaleType.FIT_CENTER -> min(viewWidth / width, viewHeight / height)
            VideoScaleType.CENTER_CROP -> max(viewWidth / width, viewHeight / height)
        }
        // TextureView stretches content to the view, so these factors undo the stretch. For
        // example, a 1000x500 view showing 200x200 video under FIT_CENTER gets scale 2.5, giving
        // scaleX 0.5 and scaleY 1.0 about the centre. CENTER_CROP uses scale 5, giving scaleX 1.0
        // and scaleY 2.0.
        val scaleX = width * scale / viewWidth
        val scaleY = height * scale / viewHeight
        val matrix = Matrix()
        matrix.setScale(scaleX, scaleY, viewWidth / 2.0f, viewHeight / 2.0f)
        setTransform(matrix)
        invalidate()
    }

    internal fun releaseEngine(reset: Boolean) {
        // The generation is bumped first so that any deferred reload captured earlier finds itself
        // stale.
        requestGeneration += 1L
        engineReady = false
        val oldEngine = engine
        engine = null
        engineCallback = null
        // Clearing engineCallback makes error and size tasks already queued fail their identity
        // check.
        oldEngine?.run {
            setVideoEngineCallback(null)
            setSurface(null)
            releaseAsync()
        }
        engineSurface?.release()
        engineSurface = null
        // Clearing the path makes a later setVideoPath with the same path load again.
        videoPath = null
        pendingReload = false
        videoWidth = 0
        videoHeight = 0
    }

    companion object {}

    enum class VideoScaleType {
        FIT_CENTER,
        CENTER_CROP
    }
}
