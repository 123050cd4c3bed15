// Stand-in for the player module of the video layer SDK (a player; no registry serves it): the player's page state (in
// front or not, full screen or not), shown to the other layers through its host layer.
package app.common.ehi.video.layer.host

import app.common.base.player.layer.core.BaseLayer

class PlayerHost {
    var isForeground: Boolean = true
    var isFullScreen: Boolean = false

    class HostLayerImpl(val outer: PlayerHost) : BaseLayer(), HostLayer
}
