// Stand-in for the log upload SDK (outside SDK and server, not served): it flushes the logger, then
// collects the log files written in the time window; the upload server is not rebuilt, so nothing
// is sent and the listener hears that the upload failed.
package logupload

import java.io.File

object EventLogger {
    /** The files under [logPath] last written between [startMillis] and [endMillis]. */
    fun collectLogs(
        logPath: String,
        startMillis: Long,
        endMillis: Long,
        scene: String,
        flush: () -> Unit,
        listener: ((success: Boolean, files: List<File>) -> Unit)?,
    ) {
        flush()
        val files = File(logPath).walkTopDown().filter { it.isFile && it.lastModified() in startMillis..endMillis }.toList()
        listener?.invoke(false, files)
    }
}
