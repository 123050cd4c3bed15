// Stand-in for the video layer SDK (a player and renderer; no registry serves it): a player or layer event, by code.
package app.common.base.player.event

open class PlayerEvent(val code: Int) : LayerEvent()
