// Stand-in for the video layer SDK (a player and renderer; no registry serves it): a layer over the video and the host
// that holds the layers. The host adds each layer's views, hands every layer the events sent to it (a layer's own
// events included) and lets a layer find another by class.
package app.common.base.player.layer.core

import android.content.Context
import android.os.Bundle
import android.os.Message
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import app.common.base.player.event.LayerEvent
import app.common.base.player.event.PlayerEvent
import com.bytedance.common.utility.collection.WeakHandler

abstract class BaseLayer : WeakHandler.IHandler {
    class PlayEntity(val extras: Bundle?)

    class Host(val root: RelativeLayout, val playEntity: PlayEntity = PlayEntity(Bundle())) {
        private val layers = mutableListOf<BaseLayer>()
        val sent = mutableListOf<Int>()

        fun addLayer(layer: BaseLayer) {
            layer.host = this
            layers.add(layer)
            layer.onCreateView(root.context, LayoutInflater.from(root.context))?.forEach { root.addView(it.first, it.second) }
        }

        fun <T> getLayer(type: Class<T>): T? = layers.firstNotNullOfOrNull { if (type.isInstance(it)) type.cast(it) else null }

        /** Hands [event] to every layer, in the order they were added. */
        fun sendEvent(event: LayerEvent) {
            if (event is PlayerEvent) sent.add(event.code)
            layers.toList().forEach { it.onLayerEvent(event) }
        }
    }

    private var host: Host? = null

    fun getPlayEntity(): PlayEntity = host?.playEntity ?: PlayEntity(null)

    fun getLayer(type: Class<*>): Any? = host?.getLayer(type)

    fun sendEvent(event: PlayerEvent) {
        host?.sendEvent(event)
    }

    open fun onCreateView(context: Context?, inflater: LayoutInflater?): MutableList<Pair<View, RelativeLayout.LayoutParams>>? = null

    open fun getSupportedEvents(): ArrayList<Int> = arrayListOf()

    open fun getPriority(): Int = 0

    override fun handleMsg(msg: Message?) {}

    open fun onLayerEvent(event: LayerEvent): Boolean = false
}
