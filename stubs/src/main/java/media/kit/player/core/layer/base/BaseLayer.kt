// Stand-in for the media kit player (part of the video layer SDK, a player and renderer; no registry serves it): a layer
// over the video, with the host it is added to (null until then).
package media.kit.player.core.layer.base

open class BaseLayer {
    var layerHost: Any? = null
}
