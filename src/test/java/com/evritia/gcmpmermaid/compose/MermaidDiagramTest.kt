package com.evritia.gcmpmermaid.compose

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ComposeView
import com.evritia.gcmpmermaid.core.DiagramErrorInfo
import com.evritia.gcmpmermaid.core.MermaidScene
import com.evritia.gcmpmermaid.core.ParseError
import com.evritia.gcmpmermaid.core.ParseResult
import com.evritia.gcmpmermaid.core.SceneShape
import com.evritia.gcmpmermaid.core.SourceLocation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MermaidDiagramTest {
    private fun render(source: String, onError: (DiagramErrorInfo) -> Unit = {}): List<ParseResult<MermaidScene, ParseError>> {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val results = mutableListOf<ParseResult<MermaidScene, ParseError>>()
        val view = ComposeView(activity)
        view.setContent { MermaidDiagram(source = source, onError = onError, onRenderResult = { results += it }) }
        activity.setContentView(view)
        shadowOf(Looper.getMainLooper()).idle()
        return results
    }

    @Test
    fun flowchartSourceIsLaidOutWithComposeTextAndReported() {
        val results = render("flowchart LR\n  A[Question] --> B[Answer]\n")
        val scene = (results.single() as ParseResult.Success).value
        val (a, b) = scene.elements.filterIsInstance<SceneShape>().map { it.bounds }
        assertTrue("labels are measured, so boxes have their width", a.width > 30f)
        assertTrue(a.right < b.left)
    }

    @Test
    fun malformedSourceReachesOnErrorWithItsLocation() {
        val errors = mutableListOf<DiagramErrorInfo>()
        val source = "sequenceDiagram\n  Alice->>Bob\n"
        val results = render(source) { errors += it }
        assertTrue(results.single() is ParseResult.Failure)
        assertEquals(SourceLocation(2, 14), errors.single().location)
        assertEquals(source, errors.single().source)
    }
}
