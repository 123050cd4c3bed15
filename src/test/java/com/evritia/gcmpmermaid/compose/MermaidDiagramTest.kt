package com.evritia.gcmpmermaid.compose

import android.os.Looper
import android.os.SystemClock
import android.view.InputDevice
import android.view.MotionEvent
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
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
        modifier: Modifier = Modifier,
        parent: @Composable (@Composable () -> Unit) -> Unit = { it() },
    ): List<ParseResult<MermaidScene, ParseError>> {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val results = mutableListOf<ParseResult<MermaidScene, ParseError>>()
        view = ComposeView(activity)
        view.setContent {
            parent { MermaidDiagram(source = source, modifier = modifier, onNodeInteraction = onNodeInteraction, onError = onError, onRenderResult = { results += it }) }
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

    private fun twoFingers(downTime: Long, step: Int, action: Int, a: Pair<Float, Float>, b: Pair<Float, Float>) {
        val properties = Array(2) { id -> MotionEvent.PointerProperties().apply { this.id = id; toolType = MotionEvent.TOOL_TYPE_FINGER } }
        val coords = arrayOf(a, b).map { (x, y) -> MotionEvent.PointerCoords().apply { this.x = x; this.y = y; pressure = 1f; size = 1f } }.toTypedArray()
        val event = MotionEvent.obtain(downTime, downTime + step * 16L, action, 2, properties, coords, 0, 0, 1f, 1f, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0)
        view.dispatchTouchEvent(event)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun pinchZoomsAboutItsCentreWithoutTappingAndLaterTapsHitTheZoomedNodes() {
        val taps = mutableListOf<NodeInteraction>()
        val scene = (render("flowchart LR\n  A --> B --> C\n  click B cb\n", { taps += it }).single() as ParseResult.Success).value
        val b = scene.elements.filterIsInstance<SceneShape>().single { it.id == "B" }.bounds
        val cx = view.width / 2f
        val cy = view.height / 2f
        val down = SystemClock.uptimeMillis()
        // First finger down, second down, both spread from 100 px apart to 200 px about the centre.
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, cx - 50f, cy, 0))
        twoFingers(down, 1, MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), cx - 50f to cy, cx + 50f to cy)
        twoFingers(down, 2, MotionEvent.ACTION_MOVE, cx - 100f to cy, cx + 100f to cy)
        twoFingers(down, 3, MotionEvent.ACTION_POINTER_UP or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), cx - 100f to cy, cx + 100f to cy)
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 64L, MotionEvent.ACTION_UP, cx - 100f, cy, 0))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("lifting the fingers of a pinch is no tap", taps.isEmpty())
        // At twice the fit scale about the centre, a point just inside B's right edge lies where,
        // unzoomed, there is only the edge to C.
        val logicalWidth = scene.width + scene.padding * 2
        val logicalHeight = scene.height + scene.padding * 2
        val zoomed = 2f * minOf(view.width / logicalWidth, view.height / logicalHeight)
        touch((cx + (b.right - 2f + scene.padding - logicalWidth / 2) * zoomed) to (cy + (b.centerY + scene.padding - logicalHeight / 2) * zoomed))
        assertEquals(listOf("B"), taps.map { it.nodeId })
    }

    @Test
    fun aSceneWiderThanItsParentIsNarrowedToItKeepingItsAspectRatio() {
        var size = IntSize.Zero
        var maxWidth = 0
        val scene = (
            render(
                "flowchart LR\n  A[Question] --> B[Answer] --> C[Done]\n",
                modifier = Modifier.onSizeChanged { size = it },
                parent = { content ->
                    Box(Modifier.wrapContentSize(Alignment.TopStart).widthIn(max = 60.dp).onSizeChanged { maxWidth = it.width }) { content() }
                },
            ).single() as ParseResult.Success
            ).value
        val width = scene.width + scene.padding * 2
        val height = scene.height + scene.padding * 2
        assertTrue(width > maxWidth)
        assertEquals(maxWidth, size.width)
        assertEquals(height * maxWidth / width, size.height.toFloat(), 1f)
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
