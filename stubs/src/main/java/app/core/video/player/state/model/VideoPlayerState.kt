// Stand-in for the course video player (a player and renderer; no registry serves it): whether its video plays.
package app.core.video.player.state.model

enum class VideoPlayerState { Idle, Playing }
