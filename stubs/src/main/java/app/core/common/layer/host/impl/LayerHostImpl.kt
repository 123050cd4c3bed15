// Stand-in for the video layer SDK (a player and renderer; no registry serves it): the host of a player's layers, which
// hands the layers' events to its listener (the player).
package app.core.common.layer.host.impl

import app.core.common.layer.event.LayerEvent

open class LayerHostImpl {
    fun interface EventListener {
        fun onEvent(event: LayerEvent)
    }

    var eventListener: EventListener? = null
}
