// Stand-in for the media kit player (part of the video layer SDK, a player and renderer; no registry serves it): the host
// of a player's layers; it hands the layers' commands to the player's handler and their events to its listener.
package media.kit.player.core.layer.base

import media.kit.player.core.command.LayerCommand
import media.kit.player.core.event.PlayerEvent

open class LayerHostImpl {
    fun interface CommandHandler {
        fun handleCommand(command: LayerCommand): Boolean
    }

    var commandHandler: CommandHandler? = null
    var eventListener: ((PlayerEvent) -> Unit)? = null

    fun addLayer(layer: BaseLayer) {
        layer.layerHost = this
    }
}
