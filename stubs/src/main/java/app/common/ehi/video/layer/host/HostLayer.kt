// Stand-in for the player module of the video layer SDK (a player; no registry serves it): the layer that stands for the
// player's own state among the layers.
package app.common.ehi.video.layer.host

interface HostLayer
