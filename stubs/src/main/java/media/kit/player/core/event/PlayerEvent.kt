// Stand-in for the media kit player (part of the video layer SDK, a player and renderer; no registry serves it): an event
// a layer sends to the other layers, by type.
package media.kit.player.core.event

class PlayerEvent(val type: Int)
