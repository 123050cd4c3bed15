package com.zalnovo.lynx.renderkit.internal.installation.support

import az.InstallationState
import com.zalnovo.lynx.renderkit.HostServices

/**
 * Telemetry helper for markdown adapter install failures.
 *
 * What:
 * - Records a structured debug event that includes the stage, exception names, and the
 *   message of the first linkage error among the first eight entries of the exception chain.
 *
 * @property stage Install stage.
 * @property cause Optional throwable that triggered the install failure.
 */
internal class MarkdownAdapterFailure(
    private val stage: String,
    private val cause: Throwable? = null,
) {
    fun record(state: InstallationState) {
        // Insertion order is kept, so stage is always the first field.
        val fields = linkedMapOf<String, Any?>("stage" to stage)
        cause?.let { throwable ->
            fields["exception"] = throwable.javaClass.name
            throwable.cause?.let { nested -> fields["causeException"] = nested.javaClass.name }

            // The walk starts at the throwable itself and stops after eight links, so even a
            // looping cause chain ends.
            val linkageDetail =
                generateSequence(throwable) { current -> current.cause }
                    .take(8)
                    .filterIsInstance<LinkageError>()
                    .firstOrNull()
                    ?.message
            // A linkage error with a null message adds no field.
            linkageDetail?.let { detail -> fields["linkageDetail"] = detail }
        }

        // Recorded even with no cause, holding only the stage.
        HostServices.recordEvent(
            state = state,
            event = "markdown-adapter-install-failed",
            fields = fields,
        )
    }
}
