package coursecreate

/**
 * The state of one source image of a course being created, keyed by its path in the course's
 * sources: waiting, uploading, uploaded (with its URL) or failed, with the time the upload took.
 */
sealed class LanguageStudyWsEvent {
    abstract val path: String

    class Pending(override val path: String) : LanguageStudyWsEvent()

    class Uploading(override val path: String) : LanguageStudyWsEvent()

    class Uploaded(override val path: String, val url: String, val elapsedMillis: Long) : LanguageStudyWsEvent()

    class UploadFailed(override val path: String, val elapsedMillis: Long) : LanguageStudyWsEvent()
}
