package com.ss.android.business.debug

import android.os.Looper
import android.widget.EditText
import android.widget.LinearLayout
import com.edu.ev.latex.android.LaTeXtView
import com.renvenia.android.h.intelligence.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The LaTeX test page renders its samples, then renders what is typed in place of them. */
@RunWith(RobolectricTestRunner::class)
class LaTeXTestActivityTest {

    private fun LaTeXTestActivity.renderedText(view: LaTeXtView, expected: String): String {
        val end = System.currentTimeMillis() + 20_000
        while (view.text.toString() != expected && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return view.text.toString()
    }

    @Test
    fun rendersSamplesThenTypedMarkupReplacingThem() {
        val page = Robolectric.buildActivity(LaTeXTestActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val container = page.findViewById<LinearLayout>(R.id.latex_view_container)
        assertEquals(2 + 15, container.childCount)
        assertEquals("90^{\\circ}", page.renderedText(container.getChildAt(2) as LaTeXtView, "90^{\\circ}"))

        page.findViewById<EditText>(R.id.input_content).setText("x &lt; <tex>\\frac{1}{2}</tex>")
        page.findViewById<android.view.View>(R.id.btn_render).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(3, container.childCount)
        assertEquals("x < \\frac{1}{2}", page.renderedText(container.getChildAt(2) as LaTeXtView, "x < \\frac{1}{2}"))
    }

    @Test
    fun emptyInputKeepsTheSamples() {
        val page = Robolectric.buildActivity(LaTeXTestActivity::class.java).setup().get()
        page.findViewById<android.view.View>(R.id.btn_render).performClick()
        assertEquals(17, page.findViewById<LinearLayout>(R.id.latex_view_container).childCount)
    }
}
