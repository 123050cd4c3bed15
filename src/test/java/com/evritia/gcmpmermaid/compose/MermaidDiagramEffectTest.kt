package com.evritia.gcmpmermaid.compose

import androidx.compose.runtime.State
import com.evritia.gcmpmermaid.core.DiagramErrorInfo
import com.evritia.gcmpmermaid.core.FormulaKey
import com.evritia.gcmpmermaid.core.MermaidFormulaDisplayMode
import com.evritia.gcmpmermaid.core.MermaidScene
import com.evritia.gcmpmermaid.core.ParseError
import com.evritia.gcmpmermaid.core.ParseResult
import com.evritia.gcmpmermaid.core.SceneColor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class MermaidDiagramEffectTest {
    private fun <T> state(value: T) = object : State<T> {
        override val value: T = value
    }

    @Test
    fun aPreparedFailureReachesOnErrorBeforeTheResultAndEveryFormulaErrorIsReported() = runBlocking {
        val calls = mutableListOf<String>()
        val key = FormulaErrorKey(FormulaKey("\\frac", MermaidFormulaDisplayMode.Block, 16f, 1.5f, 1f, "\\frac"), SceneColor(0xFF000000L))
        val failure = ParseResult.Failure(ParseError.SyntaxError(2, 3, "bad arrow"))
        val prepared = PreparedScene(failure, emptyMap(), mapOf(key to MermaidFormulaResult.Error("unbalanced")))
        val onError = state<((DiagramErrorInfo) -> Unit)?> { calls += "error ${it.location}" }
        val onResult = state<((ParseResult<MermaidScene, ParseError>) -> Unit)?> { calls += "result $it" }
        val onFormula = state<((FormulaErrorKey, MermaidFormulaResult) -> Unit)?> { k, e -> calls += "formula ${k.key.latex} ${e.reason}" }
        MermaidDiagramEffect(prepared, "src", onError, onResult, onFormula)
        MermaidDiagramEffect(null, "src", onError, onResult, onFormula)
        assertEquals(listOf("error SourceLocation(line=2, column=3)", "result $failure", "formula \\frac unbalanced"), calls)
    }
}
