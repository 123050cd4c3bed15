package com.ss.android.ui_standard.widgets

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.imageloader.image.initJvmFresco
import com.ss.android.common.imageloader.image.resetFresco
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The settings row shows its title and red dot, and each end view is added after the earlier ones.
 */
@RunWith(RobolectricTestRunner::class)
class ActionItemViewTest {
    // The row's icon is a drawee view, which needs Fresco; an earlier test may have started or shut it down.
    @Before
    fun startFresco() = initJvmFresco(RuntimeEnvironment.getApplication())

    @After
    fun stopFresco() = resetFresco()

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
