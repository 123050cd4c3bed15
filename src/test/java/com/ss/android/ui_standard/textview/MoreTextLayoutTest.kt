package com.ss.android.ui_standard.textview

import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A more-view put in place (as the post page does) expands the cut text on a tap its listener leaves unhandled. */
@RunWith(RobolectricTestRunner::class)
class MoreTextLayoutTest {

    @Test
    fun aTapOnTheGivenMoreViewExpandsUnlessTheListenerTakesIt() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val layout = MoreTextLayout(context)
        layout.addView(TextView(context).apply { text = "one\ntwo\nthree" })
        val more = TextView(context).apply { text = "more" }
        layout.setMoreView(more)
        layout.setCurrentMaxLineCount(1)
        val measure = { layout.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED) }
        var taken = true
        layout.setMoreClickListener { taken }
        measure()
        more.performClick()
        measure()
        assertEquals(View.VISIBLE, more.visibility)

        taken = false
        more.performClick()
        measure()
        assertEquals(View.GONE, more.visibility)
    }
}
