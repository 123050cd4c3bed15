package converter

/**
 * One source of a study conversion, as the create manager uploads it and the detail page shows it:
 * images are uploaded from their path, text, video and audio go in the create request as they are.
 */
sealed class ConverterSource {
    data class RemoteImageSource(val name: String, val path: String, val url: String, val mime: String = "") : ConverterSource()

    data class LocalImageSource(val name: String, val path: String, val mime: String = "") : ConverterSource()

    data class TextSource(val content: String) : ConverterSource()

    data class VideoSource(val url: String) : ConverterSource()

    data class AudioSource(val url: String) : ConverterSource()
}
