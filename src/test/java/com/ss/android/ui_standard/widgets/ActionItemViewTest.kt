package com.ss.android.ui_standard.widgets

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.renvenia.android.h.intelligence.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The settings row shows its title and red dot, and each end view is added after the earlier ones.
 */
@RunWith(RobolectricTestRunner::class)
class ActionItemViewTest {

    @Test
    fun rowShowsTitleDotAndEndViews() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val row = ActionItemView(activity)
        activity.setContentView(row)
        row.setTitle(R.string.ui_standard_confirm)
        row.setRedDotVisible(true)
        row.setEndView(R.layout.ui_standard_repeat_picker_item_layout)
        row.setEndView(R.layout.ui_standard_repeat_picker_item_layout)

        assertEquals("Confirm", row.findViewById<TextView>(R.id.title).text.toString())
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.redDot).visibility)
        val end = row.findViewById<android.view.ViewGroup>(R.id.endContainer)
        assertEquals(View.VISIBLE to 2, end.visibility to end.childCount)
    }
}
