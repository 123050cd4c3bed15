/*
 * Directory filter that rejects every name ending in .lock.
 */
package gecko.lang

import java.io.File
import java.io.FilenameFilter

class LockFileFilter : FilenameFilter {
    override fun accept(dir: File?, name: String?): Boolean {
        return !name!!.endsWith(".lock")
    }
}
