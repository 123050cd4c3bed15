/*
 * Adapts a BaseMediaView and a weakly held TTVideoEngine to the IVideoEnginePlayable interface.
 * Data-source and callback setters pass straight through to the view, and do nothing while player
 * is null. Stop, pause, duration and destroy go through the view and its engine holder. Play
 * options are typed key-value pairs written onto the engine taken from engineRef, or kept in
 * pendingOptions while that engine cannot be reached. player and engineRef must be set before most
 * calls have any effect.
 */
package app.media

import android.content.Context
import com.bytedance.lynx.media.AbsMediaEngineView
import com.bytedance.lynx.media.b_2
import com.bytedance.lynx.media.playable.IVideoEnginePlayable
import com.bytedance.lynx.media.playable.IVideoEnginePlayable.IVideoEnginePlayablePlayOptionType
import com.ss.ttvideoengine.DataSource
import com.ss.ttvideoengine.TTVideoEngine
import com.ss.ttvideoengine.VideoEngineCallback
import com.ss.ttvideoengine.VideoEngineInfoListener
import java.lang.ref.WeakReference
import media.engine.MediaCallback
import video.config.PlayerConfig
import video.view.BaseMediaView

abstract class BaseVideoEnginePlayer(val context: Context) : IVideoEnginePlayable {
    var player: BaseMediaView? = null
    var playerConfig: PlayerConfig? = null
    /**
     * Held weakly, so the engine can be collected; get() then returns null, which g and
     * applyPlayOptions treat as no engine.
     */
    var engineRef: WeakReference<TTVideoEngine>? = null
    /**
     * Each call to g without an engine replaces this map as a whole rather than merging into it.
     */
    var pendingOptions: Map<Int, Pair<Any, IVideoEnginePlayablePlayOptionType>>? = null

    /**
     * Checks only for the keys, not their values; for example, a map holding just "speed" to 1.5
     * gives true.
     */
    open fun hasPlaybackParams(params: Map<String, Any>): Boolean {
        return params.containsKey("muted") ||
            params.containsKey("loop") ||
            params.containsKey("speed")
    }

    override fun setDataSource(dataSource: DataSource) {
        player?.setDataSource(dataSource)
    }

    override fun setVideoEngineCallback(callback: VideoEngineCallback) {
        player?.setVideoEngineCallback(callback)
    }

    override fun setVideoEngineInfoListener(infoListener: VideoEngineInfoListener) {
        player?.setVideoEngineInfoListener(infoListener)
    }

    override fun c(callback: MediaCallback) {
        player?.setMediaVideoEngineCallback(callback)
    }

    /**
     * Does nothing unless player is set, is ready and its holder still has an engine.
     */
    override fun destroy() {
        val p = player
        if (p != null && p.isReady()) {
            val holder = p.engineHolder
            if (holder.engine != null) {
                // drop pending handler messages, then release the engine asynchronously
                holder.handler?.removeMessages(201)
                // Clearing both flags and nulling the engine leaves the holder without an engine,
                // so a second destroy skips this block.
                holder.started = false
                holder.prepared = false
                holder.engine?.releaseAsync()
                holder.engine = null
            }
        }
    }

    /**
     * The listener is called with zeros even when player is missing or not ready and nothing was
     * stopped.
     */
    override fun a(listener: b_2?) {
        val p = player
        if (p != null && p.isReady()) {
            p.engineHolder.engine?.stop()
        }
        listener?.a(0, null, 0, null)
    }

    /**
     * As in a, the listener is notified even when player is null and no pause happens.
     */
    override fun k(listener: b_2?) {
        player?.pause()
        listener?.a(0, null, 0, null)
    }

    override fun i(callback: AbsMediaEngineView.a?): Int {
        val p = player
        // With no player at all the callback is given the not-prepared error and the method
        // returns -1.
        if (p == null || !p.isPrepared()) {
            callback?.a(7, null, -1, "player is not prepared")
            return -1
        }
        // On success, the callback gets a MediaInfoHolder wrapping this object, and the method
        // returns the player's duration.
        callback?.a(0, MediaInfoHolder(this), 0, null)
        return player?.duration ?: -1
    }

    override fun g(options: Map<Int, Pair<Any, IVideoEnginePlayablePlayOptionType>>) {
        val engine = engineRef?.get()
        if (engine == null) {
            // keep the options until an engine is available
            pendingOptions = options
            return
        }
        // With an engine reachable, the options are applied at once and pendingOptions is left
        // unchanged.
        applyPlayOptions(options)
    }

    fun applyPlayOptions(options: Map<Int, Pair<Any, IVideoEnginePlayablePlayOptionType>>) {
        // Reads engineRef again because this method is public and can be called on its own; it
        // returns silently if the engine is gone.
        val engine = engineRef?.get() ?: return
        options.forEach { (key, valuePair) ->
            when (valuePair.second) {
                IVideoEnginePlayablePlayOptionType.TYPE_INT -> {
                    engine.setIntOption(key, valuePair.first as Int)
                }
                IVideoEnginePlayablePlayOptionType.TYPE_FLOAT -> {
                    engine.setFloatOption(key, valuePair.first as Float)
                }
                IVideoEnginePlayablePlayOptionType.TYPE_LONG -> {
                    engine.setLongOption(key, valuePair.first as Long)
                }
                IVideoEnginePlayablePlayOptionType.TYPE_STRING -> {
                    engine.setStringOption(key, valuePair.first as String)
                }
                else -> {}
            }
        }
    }
}
