/*
 * A file source that is always invalid and never has a path.
 */
package app.fallback

import app.filesource.FileSource

class FailedFileSource(errorMessage: String) : FileSource {
    override val isValid: Boolean = false
    override fun getFilePath(): String? = null
}
