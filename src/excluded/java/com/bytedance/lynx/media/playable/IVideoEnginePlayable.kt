/*
 * Declares the contract that the wrapper view drives. The wrapper initializes an implementation,
 * attaches it to a FrameLayout, applies params, prepares it and later destroys it. Further setters
 * wire in data sources, typed play options and a set of event and engine listeners.
 */
package com.bytedance.lynx.media.playable

import android.widget.FrameLayout
import app.media.MediaInfoHolder
import com.bytedance.lynx.media.AbsMediaEngineView
import com.bytedance.lynx.media.PlayerEventCallback
import com.ss.ttvideoengine.DataSource
import com.ss.ttvideoengine.VideoEngineCallback
import com.ss.ttvideoengine.VideoEngineInfoListener
import media.engine.MediaCallback

interface IVideoEnginePlayable {


    /**
     * A single callback that delivers an event type, an optional MediaInfoHolder, an int and an
     * optional message.
     */
    interface StatusListener {
        fun onEvent(eventType: Int, mediaInfoHolder: MediaInfoHolder?, int: Int, msg: String?)
    }

    fun prepare(listener: StatusListener?)

    fun play(playerEventCallback: PlayerEventCallback?)

    fun seekTo(int: Long, boolean: Boolean, playerEventCallback: PlayerEventCallback?)

    fun applyParams(params: Map<String, Any>)

    fun registerCallback(listener: AbsMediaEngineView.EventListener?): Int

    fun setDataSource(dataSource: DataSource)

    /**
     * Each key maps to a value paired with a tag naming which of the four listed types that value
     * holds.
     */
    fun setPlayOptions(options: Map<Int, Pair<Any, IVideoEnginePlayablePlayOptionType>>)

    fun setSurfaceListener(playerEventCallback: PlayerEventCallback?)
    fun setPlayerConfig(commonConfig: MediaCallback)
    fun setVideoEngineInfoListener(videoEngineInfoListener: VideoEngineInfoListener)
    fun setViewListener(playerEventCallback: PlayerEventCallback?)
    fun setVideoEngineCallback(videoEngineCallback: VideoEngineCallback)
    fun setAudioListener(playerEventCallback: PlayerEventCallback?)
    fun setLayoutListener(playerEventCallback: PlayerEventCallback?)

    fun destroy()
    fun initialize()
    fun setStateListener(playerEventCallback: PlayerEventCallback?)
    fun attachView(frameLayout: FrameLayout)

    enum class IVideoEnginePlayablePlayOptionType {
        TYPE_STRING,
        TYPE_INT,
        TYPE_LONG,
        TYPE_FLOAT,
    }
}
