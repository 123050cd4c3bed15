// Stand-in for the video layer SDK (a player and renderer; no registry serves it): an event a layer sends its host, by code.
package app.core.common.layer.event

class LayerEvent(val code: Int)
