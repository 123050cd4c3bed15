package converter

/**
 * One source of a study conversion, as the create manager uploads it and the detail page shows it:
 * images are uploaded from their path, text, video and audio go in the create request as they are.
 * The create manager sends a [RemoteImageSource] as an audio file (uploaded, then named in the
 * request), a [VideoSource] as a web page link and an [AudioSource] as a YouTube link. A source
 * uploaded from its path has no url until then: the detail page shows no image for it.
 */
sealed class ConverterSource {
    data class RemoteImageSource(val name: String, val path: String, val url: String? = null, val mime: String = "") : ConverterSource()

    data class LocalImageSource(val name: String, val path: String, val mime: String = "") : ConverterSource()

    data class TextSource(val content: String) : ConverterSource()

    data class VideoSource(val url: String) : ConverterSource()

    data class AudioSource(val url: String) : ConverterSource()
}
