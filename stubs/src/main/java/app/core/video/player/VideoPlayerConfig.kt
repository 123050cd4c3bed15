// Stand-in for the course video player (a player and renderer; no registry serves it): the engine settings a
// player is configured with (its region and engine kind).
package app.core.video.player

class VideoPlayerConfig(val region: String, val engineType: Int) {
    companion object {
        /** True once the engine's global setup ran; it runs once however often it is asked for. */
        var initialized = false
            private set

        fun init() {
            initialized = true
        }
    }
}
