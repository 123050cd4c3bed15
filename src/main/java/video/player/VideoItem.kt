/*
 * Describes one playable video by its possible sources: an id, a JSON model, an auth token, a
 * domain, a preload key, or a direct or local URL, all optional. Mutable playback fields in the
 * class body sit beside these.
 */
package video.player

import com.ss.ttvideoengine.model.VideoModel

data class VideoItem(
    @JvmField val vid: String? = null,
    @JvmField val jsonModel: String? = null,
    @JvmField val playAuthToken: String? = null,
    @JvmField val playDomain: String? = null,
    @JvmField val preloadTaskKey: String? = null,
    @JvmField val directUrl: String? = null,
    @JvmField val localUrl: String? = null,
) {
    /**
     * Body fields are outside the data class's equals, hashCode and copy, so copy() resets them to
     * these defaults and gives the copy its own new PlayOptions.
     */
    @JvmField var autoPlay: Boolean = false
    @JvmField var videoModel: VideoModel? = null
    @JvmField var playerIndex: Int = 0
    @JvmField var sourceKey: String? = null
    @JvmField var sourceTag: String? = null
    /**
     * Starts at -1, unlike playerIndex, which starts at 0.
     */
    @JvmField var itemIndex: Int = -1
    @JvmField val extras: PlayOptions = PlayOptions()
}
