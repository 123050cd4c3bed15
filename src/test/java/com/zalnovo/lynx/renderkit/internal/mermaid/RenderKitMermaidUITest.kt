package com.zalnovo.lynx.renderkit.internal.mermaid

import android.os.Looper
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import com.zenlafen.react.bridge.Callback
import com.zenlafen.react.bridge.JavaOnlyMap
import com.zenlafen.tasm.behavior.LynxContext
import com.zenlafen.tasm.behavior.StylesDiffMap
import com.zenlafen.tasm.behavior.ui.PropsUpdater
import com.zenlafen.tasm.event.LynxCustomEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RenderKitMermaidUITest {
    private val events = mutableListOf<LynxCustomEvent>()

    private fun mermaidElement(): Pair<RenderKitMermaidUI, MermaidView> {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val context = LynxContext(activity)
        context.eventEmitter.addListener { events.add(it) }
        val behavior = RenderKitMermaidBehavior()
        assertEquals("renderkit-mermaid-view", behavior.name)
        val ui = behavior.createUI(context, null) as RenderKitMermaidUI
        ui.setSign(9)
        val view = ui.view as MermaidView
        activity.setContentView(FrameLayout(activity).apply { addView(view, FrameLayout.LayoutParams(600, 400)) })
        return ui to view
    }

    private fun setProps(ui: RenderKitMermaidUI, vararg props: Pair<String, Any?>) {
        PropsUpdater.updateProps(ui, StylesDiffMap(JavaOnlyMap(mapOf(*props))))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun sourceIsDrawnAndItsSizeReported() {
        val (ui, view) = mermaidElement()
        setProps(ui, "source" to "flowchart LR\n  A[Question] --> B[Answer]\n", "content-description" to "Steps")

        assertEquals("Steps", view.contentDescription)
        assertTrue(ui.contentWidth > 0f && ui.contentHeight > 0f)
        val resize = events.single { it.name == "contentresize" }
        assertEquals(9, resize.sign)
        // The reported width is the view's width in dp; the height keeps the diagram's aspect ratio.
        val width = resize.params["width"] as Float
        assertEquals(600f / view.resources.displayMetrics.density, width, 0.01f)
        assertEquals(width * ui.contentHeight / ui.contentWidth, resize.params["height"] as Float, 0.01f)
    }

    @Test
    fun previewSnapshotIsSavedOnceAtATime() {
        val (ui, _) = mermaidElement()
        setProps(ui, "source" to "flowchart TD\n  A --> B\n")
        val answers = mutableListOf<List<Any?>>()
        val invoker = `RenderKitMermaidUI$$MethodInvoker`()
        invoker.invoke(ui, "takePreviewSnapshot", JavaOnlyMap(), Callback { answers.add(it.toList()) })
        // A second request while the first is being written is refused.
        invoker.invoke(ui, "takePreviewSnapshot", JavaOnlyMap(), Callback { answers.add(it.toList()) })
        assertEquals(8, answers.single()[0])

        val end = System.currentTimeMillis() + 20_000
        while (answers.size < 2 && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val (code, result) = answers[1]
        assertEquals(0, code)
        assertTrue((result as JavaOnlyMap)["fileUrl"].toString().endsWith(".png"))
    }

    @Test
    fun malformedSourceIsReportedOnceAsAContentError() {
        val (ui, _) = mermaidElement()
        setProps(ui, "source" to "sequenceDiagram\n  Alice->>Bob\n")
        setProps(ui, "content-description" to "Again")

        val error = events.single { it.name == "error" }
        assertEquals(999, error.params["code"])
        assertEquals("input", error.params["stage"])
    }
}
