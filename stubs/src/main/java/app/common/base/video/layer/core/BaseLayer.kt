// Stand-in for the video layer SDK (a player and renderer; no registry serves it): a layer over the video and the host
// that holds the layers. The host adds each layer's views, hands each layer the events it supports, and passes the
// layers' commands and view events to its listener.
package app.common.base.video.layer.core

import android.content.Context
import android.os.Bundle
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import app.common.base.video.event.LayerEventCommand
import com.ss.android.videoshop.event.IVideoLayerEvent
import lib.base.ui.video.player.PlayerEvent
import lib.base.video.player.layer.feedback.NegativeFeedbackPresenter

abstract class BaseLayer : NegativeFeedbackPresenter {
    class PlayEntity(val bundle: Bundle?)

    class Host(val root: RelativeLayout, val playEntity: PlayEntity = PlayEntity(Bundle())) {
        private val layers = mutableListOf<BaseLayer>()
        var commandListener: ((Int) -> Unit)? = null

        fun addLayer(layer: BaseLayer) {
            layer.host = this
            layers.add(layer)
            layers.sortBy { it.getZIndex() }
            layer.onCreateView(root.context, LayoutInflater.from(root.context))?.forEach { root.addView(it.first, it.second) }
        }

        /** Hands [event] to each layer that supports its type; true when one of them takes it. */
        fun dispatch(event: IVideoLayerEvent): Boolean =
            layers.filter { it.getSupportEvents()?.contains(event.type) == true }.any { it.handleVideoEvent(event) }
    }

    private var host: Host? = null

    val playEntity: PlayEntity
        get() = host?.playEntity ?: PlayEntity(null)

    open fun getZIndex(): Int = 0

    open fun getSupportEvents(): ArrayList<Int>? = null

    open fun handleVideoEvent(event: IVideoLayerEvent): Boolean = false

    open fun onCreateView(context: Context?, inflater: LayoutInflater?): MutableList<Pair<View, RelativeLayout.LayoutParams>>? = null

    fun notifyEvent(command: LayerEventCommand) {
        host?.commandListener?.invoke(command.command)
    }

    override fun onEvent(event: PlayerEvent) {
        host?.commandListener?.invoke(event.type)
    }
}
