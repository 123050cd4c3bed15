package com.bytedance.android.ehi.ui.view.icon

import android.app.Activity
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.TestBaseApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = TestBaseApplication::class)
class PressImageViewTest {
    @Test
    fun pressedStateShowsTheHalfTransparentCopyInAlphaMode() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = PressImageView(activity).apply { setAlphaMode(true) }
        activity.setContentView(view)
        view.setImageResource(R.drawable.ui_standard_arrow_left)

        assertEquals(255, view.drawable.current.alpha)
        view.isPressed = true
        assertEquals(127, view.drawable.current.alpha)
    }
}
