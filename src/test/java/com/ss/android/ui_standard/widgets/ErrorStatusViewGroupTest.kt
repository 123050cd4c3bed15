package com.ss.android.ui_standard.widgets

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.bytedance.android.ehi.ui.view.constant.UIThemeMode
import com.renvenia.android.h.intelligence.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The load-error view shows its content and repaints it for the light and dark themes. */
@RunWith(RobolectricTestRunner::class)
class ErrorStatusViewGroupTest {

    @Test
    fun themeModeRepaintsTheErrorTextAndHidingTheIconKeepsTheText() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val view = ErrorStatusViewGroup(activity)
        activity.setContentView(view)
        val title = view.findViewById<TextView>(R.id.tvError)

        view.setThemeMode(UIThemeMode.DARK)
        assertEquals(ContextCompat.getColor(activity, R.color.ui_standard_color_white), title.currentTextColor)
        view.setThemeMode(UIThemeMode.LIGHT)
        assertEquals(ContextCompat.getColor(activity, R.color.ui_standard_color_grey_text1), title.currentTextColor)

        view.hideErrorIcon()
        assertEquals(View.GONE, view.findViewById<View>(R.id.ivError).visibility)
        assertEquals(View.VISIBLE, title.visibility)
    }
}
