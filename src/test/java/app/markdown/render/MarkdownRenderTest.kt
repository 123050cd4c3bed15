package app.markdown.render

import com.bytedance.xelement.markdown.MarkdownShadowNode
import com.bytedance.xelement.markdown.MarkdownUI
import com.ss.android.init.tasks.LynxMarkdownBehavior
import com.zenlafen.tasm.behavior.LynxContext
import com.zenlafen.tasm.behavior.shadow.MeasureMode
import com.zenlafen.tasm.behavior.shadow.MeasureOutput
import com.zenlafen.tasm.event.EventsListener
import com.zenlafen.tasm.event.LynxCustomEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import android.view.Choreographer
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import java.time.Duration

/** The x-markdown element as its behavior makes it: the layout node lays the text out and its view draws and selects it. */
@RunWith(RobolectricTestRunner::class)
class MarkdownRenderTest {
    private val context = LynxContext(RuntimeEnvironment.getApplication())
    private val events = mutableListOf<LynxCustomEvent>()
    // The engine holds its layout nodes; their views only hold them weakly.
    private val nodes = mutableListOf<MarkdownShadowNode>()

    private fun element(text: String, listened: List<String>, typewriter: Boolean = false): MarkdownUI {
        context.eventEmitter.addListener { events.add(it) }
        val behavior = LynxMarkdownBehavior()
        val node = behavior.createShadowNode() as MarkdownShadowNode
        nodes += node
        node.setContext(context)
        node.b = 7
        node.setEvents(listened.associateWith { EventsListener(it, "bindEvent") })
        if (typewriter) {
            node.setAnimationType("typewriter")
            node.setAnimationVelocity(20f)
        }
        node.setContent(text)
        val size = node.measure(600f, MeasureMode.EXACTLY, 0f, MeasureMode.UNDEFINED)
        val ui = behavior.createUI(context) as MarkdownUI
        ui.view.setVSyncAnimation(typewriter)
        ui.updateLayout(0, 0, 600, MeasureOutput.getHeight(size).toInt(), 0, 0, 0, 0, 0, 0, 0, 0)
        ui.updateExtraData(node.extraBundle)
        return ui
    }

    @Test
    fun theElementShowsItsTextAndAPressedWordIsSelected() {
        val view = element("Hello markdown world", listOf("drawStart", "drawEnd", "selectionchange")).view
        assertEquals(20, view.visibleOffset)
        // Drawn twice, the whole text tells once that drawing started and ended.
        repeat(2) { view.draw(Canvas(Bitmap.createBitmap(600, 100, Bitmap.Config.ARGB_8888))) }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("drawStart", "drawEnd"), events.map { it.name })

        val rects = view.selectByPoints(2f, 5f, 2f, 5f, 1)

        assertTrue(rects.isNotEmpty())
        assertEquals("Hello", view.selectedText)
        shadowOf(Looper.getMainLooper()).idle()
        val change = events.single { it.name == "selectionchange" }
        assertEquals(7, change.sign)
        assertEquals(mapOf("start" to 0, "end" to 5, "direction" to "forward"), change.params)
    }

    @Test
    fun theTypewriterShowsOneMoreCharacterEachStepAndEndsOnce() {
        val view = element("Hi!", listOf("drawStart", "animationStep", "drawEnd"), typewriter = true).view
        assertEquals(0, view.visibleOffset)

        // The view's frame callback, driven one 20 ms frame at a time.
        val frame = view.frameCallback
        Choreographer.getInstance().removeFrameCallback(frame)
        try {
            repeat(15) {
                ShadowSystemClock.advanceBy(Duration.ofMillis(20))
                frame.doFrame(0)
                Choreographer.getInstance().removeFrameCallback(frame)
                shadowOf(Looper.getMainLooper()).idle()
            }
        } finally {
            view.setVSyncAnimation(false)
        }

        assertEquals(3, view.visibleOffset)
        assertEquals(listOf(1, 2, 3), events.filter { it.name == "animationStep" }.map { it.params["animationStep"] })
        assertEquals(listOf("drawStart", "drawEnd"), events.map { it.name }.filter { it != "animationStep" })
    }
}
