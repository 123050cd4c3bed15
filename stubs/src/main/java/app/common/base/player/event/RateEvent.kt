// Stand-in for the video layer SDK (a player and renderer; no registry serves it): the position when the viewer is asked
// to rate (event 208), in ms.
package app.common.base.player.event

class RateEvent(val position: Long, val duration: Long) : PlayerEvent(208)
