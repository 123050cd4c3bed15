package com.zalnovo.lynx.renderkit

import az.InstallationState

/**
 * What the host app lends RenderKit: the sources it can supply (such as the SVG font) and the
 * diagnostics RenderKit records for the host to read.
 */
class HostServices(val sourceAdapters: HostSourceAdapters? = null) {
    val diagnostics = HostDiagnostics()

    companion object {
        /**
         * Records an installation event with its fields in the services the installation holds,
         * scoped to the installation's registry.
         */
        fun recordEvent(state: InstallationState, event: String, fields: Map<String, Any?>) {
            state.hostServices.diagnostics.record(
                HostDiagnostic(
                    event,
                    fields,
                    System.currentTimeMillis(),
                    "installation",
                    state.snapshot.registryIdentity,
                ),
            )
        }

        /** Records an event with its fields for [contextId] in [scope], such as one page. */
        fun report(state: InstallationState, code: String, fields: Map<String, Any?>, scope: String, contextId: String) {
            state.hostServices.diagnostics.record(HostDiagnostic(code, fields, System.currentTimeMillis(), scope, contextId))
        }

        /** Records a diagnostic code, with no fields, for the installation. */
        fun reportDiagnostic(state: InstallationState, code: String) {
            recordEvent(state, code, emptyMap())
        }
    }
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
