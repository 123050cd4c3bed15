// Stand-in for the video layer SDK (a player and renderer; no registry serves it): the video a media view plays.
package app.core.base.media.entity

class PlayEntity(val videoId: String)
