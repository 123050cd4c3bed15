package video.player

import com.zenlafen.react.bridge.ReadableMap

/**
 * Playback options of one VideoItem, as the media element's params give them; EngineCore reads the
 * progress interval and the experimental props.
 */
class PlayOptions {
    @JvmField var muted: Boolean = false
    @JvmField var loop: Boolean = false
    @JvmField var objectFit: Int = 2
    @JvmField var headers: ReadableMap? = null
    @JvmField var extendedParams: ReadableMap? = null
    @JvmField var experimentalProps: Map<*, *>? = null
    @JvmField var volume: Float = -1f
    @JvmField var speed: Float = 1f
    @JvmField var resolution: String = "auto"
    @JvmField var progressUpdateInterval: Int = 0
}
