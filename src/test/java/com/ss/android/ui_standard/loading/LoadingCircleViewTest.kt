package com.ss.android.ui_standard.loading

import android.app.Activity
import com.ss.android.common.utility.TestBaseApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The progress circle fits its smaller side and keeps its progress within 0 to 1. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestBaseApplication::class)
class LoadingCircleViewTest {

    @Test
    fun circleFitsTheViewAndProgressStaysInRange() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = LoadingCircleView(activity, null)
        view.layout(0, 0, 100, 80)
        assertEquals(37f, view.arcRadius, 0.01f)

        view.setProgress(0.5f)
        view.setProgress(1.5f)
        view.setProgress(-0.1f)
        assertEquals(0.5f, view.progress, 0f)
    }
}
