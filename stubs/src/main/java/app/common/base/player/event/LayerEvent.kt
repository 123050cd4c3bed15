// Stand-in for the video layer SDK (a player and renderer; no registry serves it): an event the host hands its layers.
package app.common.base.player.event

open class LayerEvent
