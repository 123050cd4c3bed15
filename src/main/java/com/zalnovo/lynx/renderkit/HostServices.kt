package com.zalnovo.lynx.renderkit

/**
 * What the host app lends RenderKit: the sources it can supply (such as the SVG font) and the
 * diagnostics RenderKit records for the host to read.
 */
class HostServices(val sourceAdapters: HostSourceAdapters? = null) {
    val diagnostics = HostDiagnostics()
}

/** The host's source adapters; [task] answers the sources RenderKit asks for. */
class HostSourceAdapters(val task: HostSourceTask)

interface HostSourceTask {
    /** Font data the SVG renderer draws text with. */
    val svgFontData: RenderResult<ByteArray, ErrorReport>
}

/** Diagnostics recorded for the host, oldest first; writers and readers lock on this object. */
class HostDiagnostics {
    val entries = mutableListOf<HostDiagnostic>()

    fun record(diagnostic: HostDiagnostic) {
        synchronized(this) { entries.add(diagnostic) }
    }
}

data class HostDiagnostic(
    val code: String,
    val metadata: Map<String, Any?>,
    val timestampMs: Long,
    val scope: String,
    val contextId: String?,
)
