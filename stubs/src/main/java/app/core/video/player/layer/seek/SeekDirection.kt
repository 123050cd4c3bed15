// Stand-in for the course video player (a player and renderer; no registry serves it): which way a seek went.
package app.core.video.player.layer.seek

enum class SeekDirection { Forward, Backward }
