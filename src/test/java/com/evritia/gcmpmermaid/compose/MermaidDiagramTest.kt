package com.evritia.gcmpmermaid.compose

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ComposeView
import com.evritia.gcmpmermaid.core.DiagramErrorInfo
import com.evritia.gcmpmermaid.core.MermaidScene
import com.evritia.gcmpmermaid.core.NodeInteraction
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
    private lateinit var view: ComposeView

    private fun render(
        source: String,
        onNodeInteraction: ((NodeInteraction) -> Unit)? = null,
        onError: (DiagramErrorInfo) -> Unit = {},
    ): List<ParseResult<MermaidScene, ParseError>> {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val results = mutableListOf<ParseResult<MermaidScene, ParseError>>()
        view = ComposeView(activity)
        view.setContent {
            MermaidDiagram(source = source, onNodeInteraction = onNodeInteraction, onError = onError, onRenderResult = { results += it })
        }
        activity.setContentView(view)
        shadowOf(Looper.getMainLooper()).idle()
        return results
    }

    /** Presses at the first point, moves through the others and lifts at the last. */
    private fun touch(vararg points: Pair<Float, Float>) {
        val down = SystemClock.uptimeMillis()
        points.forEachIndexed { index, (x, y) ->
            val action = when (index) {
                0 -> MotionEvent.ACTION_DOWN
                else -> MotionEvent.ACTION_MOVE
            }
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + index * 16L, action, x, y, 0))
            shadowOf(Looper.getMainLooper()).idle()
        }
        val (x, y) = points.last()
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + points.size * 16L, MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun tapOnAClickableNodeReachesOnNodeInteractionButADragOrAPlainNodeDoesNot() {
        val taps = mutableListOf<NodeInteraction>()
        val scene = (render("flowchart LR\n  A[Open] --> B[Close]\n  click A openIt\n", { taps += it }).single() as ParseResult.Success).value
        val shapes = scene.elements.filterIsInstance<SceneShape>().associateBy { it.id }
        // The window's fixed size stretches the canvas; the padded scene is fitted into it and centred.
        val logicalWidth = scene.width + scene.padding * 2
        val logicalHeight = scene.height + scene.padding * 2
        val fit = minOf(view.width / logicalWidth, view.height / logicalHeight)
        fun centre(id: String) = shapes.getValue(id).bounds.let {
            ((view.width - logicalWidth * fit) / 2 + (it.centerX + scene.padding) * fit) to
                ((view.height - logicalHeight * fit) / 2 + (it.centerY + scene.padding) * fit)
        }
        val (ax, ay) = centre("A")
        touch(ax to ay)
        assertEquals(listOf("A"), taps.map { it.nodeId })
        touch(centre("B"))
        touch(ax to ay, ax + 40f to ay)
        assertEquals("neither the plain node nor a drag past the slop counts", 1, taps.size)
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
        val results = render(source, onError = { errors += it })
        assertTrue(results.single() is ParseResult.Failure)
        assertEquals(SourceLocation(2, 14), errors.single().location)
        assertEquals(source, errors.single().source)
    }
}
