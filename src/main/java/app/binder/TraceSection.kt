package app.binder

import android.os.Trace
import java.io.Closeable

/** A section named [name] in the platform trace, from construction until [close]. */
class TraceSection(name: String) : Closeable {
    init {
        Trace.beginSection(name)
    }

    override fun close() {
        Trace.endSection()
    }
}
