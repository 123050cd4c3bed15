// Stand-in for the player module of the video layer SDK (a player; no registry serves it): where and as which kind a
// video is asked for.
package i.a0.e.e

class VideoAuth(val region: String, val videoType: Int) {
    companion object {
        /** Counts the videos opened with no region (the player reports them; here they are only counted). */
        @JvmStatic
        var missingRegionCount = 0
            private set

        @JvmStatic
        fun reportMissingRegion() {
            missingRegionCount++
        }
    }
}
