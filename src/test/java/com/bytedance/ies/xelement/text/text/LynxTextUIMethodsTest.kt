package com.bytedance.ies.xelement.text.text

import android.app.Activity
import android.os.Looper
import android.util.DisplayMetrics
import android.widget.FrameLayout
import com.ss.android.init.tasks.XTextBehavior
import com.zenlafen.react.bridge.Callback
import com.zenlafen.react.bridge.JavaOnlyMap
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import com.zenlafen.tasm.behavior.LynxContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LynxTextUIMethodsTest {
    private val invoker = `LynxTextUI$$MethodInvoker`()

    private fun textElement(text: String): LynxTextUI {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val ui = XTextBehavior().createUI(LynxContext(activity, DisplayMetrics().apply { density = 1f })) as LynxTextUI
        ui.view.text = text
        activity.setContentView(FrameLayout(activity).apply { addView(ui.view, FrameLayout.LayoutParams(2000, 200)) })
        shadowOf(Looper.getMainLooper()).idle()
        return ui
    }

    private fun call(ui: LynxTextUI, method: String, vararg params: Pair<String, Any>): List<Any?> {
        var answer: List<Any?> = emptyList()
        invoker.invoke(ui, method, JavaOnlyMap(mapOf(*params)), Callback { answer = it.toList() })
        return answer
    }

    @Test
    fun scriptSelectsTextBetweenTwoPointsAndReadsItBack() {
        val ui = textElement("Hello world")
        val (code, rect) = call(ui, "getTextBoundingRect", "start" to 0, "end" to 11)
        assertEquals(0, code)
        assertEquals(1, ((rect as JavaOnlyMap)["boxes"] as List<*>).size)

        assertEquals("", (call(ui, "getSelectedText")[1] as JavaOnlyMap)["selectedText"])
        // From the left edge to past the end of the line: the whole text.
        call(ui, "setTextSelection", "startX" to 0.0, "startY" to 1.0, "endX" to 1999.0, "endY" to 1.0)
        assertEquals("Hello world", (call(ui, "getSelectedText")[1] as JavaOnlyMap)["selectedText"])
        // A method the element does not list is refused with code 3.
        assertEquals(listOf(3), call(ui, "selectAll"))
    }
}
