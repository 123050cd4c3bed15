// Stand-in for the video layer SDK (a player and renderer; no registry serves it): the play position (event 200), in ms.
package app.common.base.player.event

class ProgressEvent(val position: Long, val duration: Long) : PlayerEvent(200)
