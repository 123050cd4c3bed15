/*
 * Delivers one prepared scene's outcome to the current handlers. A failure goes to reportError
 * with the source and the error handler, the result then goes to the render-result handler, and
 * every formula entry, not only failed ones, goes to the formula handler. A null scene reports
 * nothing.
 */
package com.evritia.gcmpmermaid.compose

import androidx.compose.runtime.State
import com.evritia.gcmpmermaid.core.DiagramErrorInfo
import com.evritia.gcmpmermaid.core.MermaidScene
import com.evritia.gcmpmermaid.core.ParseError
import com.evritia.gcmpmermaid.core.ParseResult

internal suspend fun MermaidDiagramEffect(
    preparedScene: PreparedScene?,
    source: String,
    currentErrorHandler: State<((DiagramErrorInfo) -> Unit)?>,
    currentRenderResultHandler: State<((ParseResult<MermaidScene, ParseError>) -> Unit)?>,
    currentFormulaErrorHandler: State<((FormulaErrorKey, MermaidFormulaResult) -> Unit)?>,
) {
    val scene = preparedScene ?: return
    val result = scene.result
    if (result is ParseResult.Failure) {
        val handler = currentErrorHandler.value
        reportError(result.error, source, handler)
    }
    currentRenderResultHandler.value?.invoke(result)
    for ((key, value) in scene.formulas) {
        currentFormulaErrorHandler.value?.invoke(key, value)
    }
}
