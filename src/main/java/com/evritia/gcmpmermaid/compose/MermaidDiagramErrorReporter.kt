/*
 * Adapts a parse-error callback to reportError, passing the diagram source and whichever handler
 * the state holds when the error arrives.
 */
package com.evritia.gcmpmermaid.compose

import androidx.compose.runtime.State
import com.evritia.gcmpmermaid.core.DiagramErrorInfo
import com.evritia.gcmpmermaid.core.ParseError

internal class MermaidDiagramErrorReporter(
    private val source: String,
    private val currentErrorHandler: State<((DiagramErrorInfo) -> Unit)?>,
) : (ParseError) -> Unit {
    override fun invoke(error: ParseError) {
        reportError(error, source, currentErrorHandler.value)
    }
}
