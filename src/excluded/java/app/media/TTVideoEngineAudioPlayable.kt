/*
 * Adapts an audio-only media view to the playable interface. The constructor creates the
 * AudioMediaView, and initialize() makes it the player. applyParams builds a VideoItem from the
 * incoming map and binds it to the view. Once the view reports a ready engine, the callback pushes
 * the item's settings onto that engine. Playback commands check the view's state and report a
 * code, flag and message through the caller's callback. engineRef and pendingOptions are shared
 * with that callback: options held before the engine exists are applied in onEngineReady and then
 * cleared.
 */
package app.media

import android.content.Context
import android.widget.FrameLayout
import com.bytedance.lynx.media.b_2
import com.bytedance.lynx.media.playable.IVideoEnginePlayable
import com.zenlafen.base.log.LynxLog
import com.zenlafen.react.bridge.ReadableMap
import com.ss.ttm.player.PlaybackParams
import com.ss.ttvideoengine.TTVideoEngine
import playback.PlaybackListener
import java.lang.ref.WeakReference
import video.player.VideoItem
import video.view.AudioMediaView

class TTVideoEngineAudioPlayable : BaseVideoEnginePlayer {

    /**
     * Created once in the constructor and used by every command; initialize() assigns it to
     * player.
     */
    val controller: AudioMediaView

    constructor(context: Context) : super(context) {
        controller = AudioMediaView(context)
    }

    /**
     * Left empty, so the parent layout gets no child view from this class.
     */
    override fun attachView(parentLayout: FrameLayout) {
        // no-op
    }

    override fun initialize() {
        player = controller
    }

    /**
     * Starts playback: when the view is not prepared it reports code 7 with -1 and a message and
     * returns without playing, otherwise it calls tryPlay and reports code 0.
     */
    override fun setSurfaceListener(callback: b_2?) {
        if (!controller.isPrepared) {
            callback?.a(7, null, -1, "player is not prepared")
            return
        }
        controller.tryPlay()
        callback?.a(0, null, 0, null)
    }

    /**
     * Asks the view's video controller to prepare at most once, guarded by prepareTriggered; when
     * the view is uninitialized or prepare was already triggered, it only logs. The listener
     * receives code 0 in all three branches.
     */
    override fun prepare(listener: IVideoEnginePlayable.a_2?) {
        if (!controller.isInitialized) {
            LynxLog.c(2, "AudioMediaView", "Failed to trigger prepare due to not properly initialized")
        } else if (!controller.prepareTriggered) {
            controller.videoController.prepare(false)
            LynxLog.c(2, "AudioMediaView", "Did trigger VideoController prepare in AudioMediaView")
            if (!controller.prepareTriggered) {
                controller.prepareTriggered = true
            }
        } else {
            LynxLog.c(2, "AudioMediaView", "Failed to trigger prepare due to already called")
        }
        listener?.a(0, null, 0, null)
        LynxLog.c(2, "TTVideoEngineAudioPlayable", "Trigger prepare in MediaPlayable instance")
    }

    override fun applyParams(params: Map<String, Any?>) {
        // A map with exactly one entry that hasPlaybackParams accepts is treated as a live update.
        // For example, {muted=true} goes straight to the view and returns without rebuilding or
        // rebinding the VideoItem.
        val audioOnly = params.size == 1 && hasPlaybackParams(params)
        if (audioOnly) {
            if (params.containsKey("muted")) controller.setMute((params["muted"] as? Boolean) ?: false)
            if (params.containsKey("loop")) controller.setLoop((params["loop"] as? Boolean) ?: false)
            // speed must arrive as a Float; any other type, such as a Double, falls back to 1.0
            // through the safe cast.
            if (params.containsKey("speed")) controller.setSpeed((params["speed"] as? Float) ?: 1.0f)
            return
        }

        // Read before the item is built and captured by getRenderMode below: "light" yields 2,
        // anything else 0.
        val playerMode = (params["player-type"] as? String) ?: "default"

        var vu: String? = ""

        // Source priority is video_model, then video_id with token and domain, then play_url. When
        // none of these keys is present, videoItem keeps whatever value it already had.
        if (params.containsKey("video_model")) {
            videoItem = VideoItem(null, params["video_model"] as? String?, null, null, null, null, null)
        } else if (params.containsKey("video_id")) {
            videoItem = VideoItem(params["video_id"] as? String?, null, params["token"] as? String?, params["domain"] as? String?, null, null, null)
        } else if (params.containsKey("play_url")) {
            vu = params["preload-key"] as? String?
            if (vu == null) vu = ""

            var url = params["play_url"] as? String?
            if (url == null) url = ""

            // Only http and https URLs go in the sixth VideoItem slot, together with a non-empty
            // preload-key. Any other value, including a missing play_url, goes in the seventh slot
            // and the preload-key is dropped.
            if (url.startsWith("http://") || url.startsWith("https://")) {
                videoItem = if (vu.length > 0) {
                    VideoItem(null, null, null, null, vu, url, null)
                } else {
                    VideoItem(null, null, null, null, null, url, null)
                }
            } else {
                videoItem = VideoItem(null, null, null, null, null, null, url)
            }
        }

        // Fields are copied only for keys present, so absent keys leave the item's values
        // unchanged. Mistyped values fall back to defaults; for example, a volume given as a
        // Double becomes -1.0.
        val itemModel = videoItem
        if (itemModel != null) {
            if (params.containsKey("muted")) itemModel.extras.muted = (params["muted"] as? Boolean) ?: false
            if (params.containsKey("loop")) itemModel.extras.loop = (params["loop"] as? Boolean) ?: false
            // inittime is stored in itemIndex and later used as the engine start time only when it
            // is greater than 0.
            if (params.containsKey("inittime")) itemModel.itemIndex = (params["inittime"] as? Int) ?: -1
            if (params.containsKey("headers")) itemModel.extras.headers = params["headers"] as? ReadableMap
            if (params.containsKey("experimental-props")) itemModel.extras.experimentalProps = params["experimental-props"] as? Map<String?, Any?>
            if (params.containsKey("volume")) itemModel.extras.volume = (params["volume"] as? Float) ?: (-1.0f).toFloat()
            if (params.containsKey("speed")) itemModel.extras.speed = (params["speed"] as? Float) ?: 1.0f
            if (params.containsKey("tag")) itemModel.sourceKey = (params["tag"] as? String?) ?: ""
            if (params.containsKey("sub_tag")) itemModel.sourceTag = (params["sub_tag"] as? String?) ?: ""
            // cache-size is stored in playerIndex and applied as engine option 161 only when it is
            // positive.
            if (params.containsKey("cache-size")) itemModel.playerIndex = (params["cache-size"] as? Int) ?: 0
            if (params.containsKey("progress_update_interval")) itemModel.extras.progressUpdateInterval = (params["progress_update_interval"] as? Int) ?: 0
        }

        val boundItem = videoItem
        if (boundItem != null) {
            // The engine settings below are applied only when the view calls onEngineReady, not at
            // bind time.
            controller.bindModel(boundItem, object : PlaybackListener.EngineCallback {
                override fun getRenderMode(): Int {
                    return if ("light" == playerMode) 2 else 0
                }

                override fun onEngineReady(engine: TTVideoEngine, model: VideoItem) {
                    // Held weakly, so this playable does not keep the engine alive.
                    this@TTVideoEngineAudioPlayable.engineRef = WeakReference(engine)

                    val modelKey = model.sourceKey
                    if (!modelKey.isNullOrEmpty()) {
                        engine.setTag(model.sourceKey)
                    }
                    val modelSubTag = model.sourceTag
                    if (!modelSubTag.isNullOrEmpty()) {
                        engine.setSubTag(model.sourceTag)
                    }
                    engine.setIsMute(model.extras.muted)
                    engine.setLooping(model.extras.loop)
                    // Volume is applied only within 0..1 inclusive, so the -1.0 default leaves the
                    // engine volume untouched. Option 415 is set to 1 before setVolume.
                    if (0.0 <= model.extras.volume.toDouble() && model.extras.volume.toDouble() <= 1.0) {
                        engine.setIntOption(415, 1)
                        engine.setVolume(model.extras.volume, model.extras.volume)
                    }
                    val params = PlaybackParams()
                    params.speed = model.extras.speed
                    engine.setPlaybackParams(params)

                    val headers = model.extras.headers
                    if (headers != null) {
                        val iterator = headers.keySetIterator()
                        while (iterator.hasNextKey()) {
                            val key = iterator.nextKey()
                            // Each header is read with an empty default and set only when its
                            // value is non-empty.
                            val reader = headers.getString(key, "")
                            if (reader.isNotEmpty()) {
                                engine.setCustomHeader(key, reader)
                            }
                        }
                    }
                    if (model.itemIndex > 0) {
                        engine.setStartTime(model.itemIndex)
                    }
                    if (model.playerIndex > 0) {
                        engine.setIntOption(161, model.playerIndex)
                    }

                    // Cleared after use so the same options are not applied again on a later
                    // engine.
                    pendingOptions?.let { applyPlayOptions(it) }
                    pendingOptions = null
                }
            })
        }
    }

    /**
     * Long positions are narrowed with toInt, which keeps only the low 32 bits.
     */
    override fun seekTo(position: Long, playAfterSeek: Boolean, callback: b_2) {
        if (!controller.isPrepared) {
            callback.a(7, null, -1, "player is not prepared")
            return
        }
        val seekPosition = position.toInt()
        if (controller.isInitialized) {
            val videoController = controller.videoController
            val engine = videoController.engine
            if (engine != null) {
                // Pending messages of type 201 are removed and seekPosition is stored on the
                // controller before the engine seek starts.
                videoController.handler?.removeMessages(201)
                videoController.seekPosition = seekPosition
                engine.seekTo(seekPosition, videoController.seekListener)
            }
        }
        // Play or pause is issued right after the seek call without waiting for the seek listener.
        // The callback receives 0 here even when no engine existed to seek.
        if (playAfterSeek) {
            controller.tryPlay()
        } else {
            controller.pause()
        }
        callback.a(0, null, 0, null)
    }

    /**
     * Reports code 3 with a message and does nothing else; the two listener setters below do the
     * same.
     */
    override fun play(callback: b_2) {
        callback.a(3, null, 0, "exitFullScreen not supported")
    }

    override fun setAudioListener(callback: b_2) {
        callback.a(3, null, 0, "enterFullScreen not supported")
    }

    override fun setViewListener(callback: b_2) {
        callback.a(3, null, 0, "requestPortraitFullScreen not supported")
    }
}
