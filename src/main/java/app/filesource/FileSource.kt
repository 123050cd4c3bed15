package app.filesource

/** A file that a loader hands on: whether it can be used, and its path (null when there is none). */
interface FileSource {
    val isValid: Boolean

    fun getFilePath(): String?
}
