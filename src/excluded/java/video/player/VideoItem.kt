package video.player

import com.ss.ttvideoengine.model.VideoModel

data class VideoItem(
    val vid: String? = null,
    val jsonModel: String? = null,
    val playAuthToken: String? = null,
    val playDomain: String? = null,
    val preloadTaskKey: String? = null,
    val directUrl: String? = null,
    val localUrl: String? = null,
) {
    /**
     * These body properties are outside the data class's equals, hashCode and copy, so items
     * differing only here compare equal.
     */
    var autoPlay: Boolean = false
    var videoModel: VideoModel? = null
    var playerIndex: Int = 0
    var sourceKey: String? = null
    var sourceTag: String? = null
    /**
     * Starts at -1, which no list position uses.
     */
    var itemIndex: Int = -1
    val extras: PlayOptions = PlayOptions()
}
