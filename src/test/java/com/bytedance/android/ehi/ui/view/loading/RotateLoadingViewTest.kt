package com.bytedance.android.ehi.ui.view.loading

import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The loading icon starts turning once it spins. */
@RunWith(RobolectricTestRunner::class)
class RotateLoadingViewTest {

    @Test
    fun spinTurnsTheIconWithTime() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = RotateLoadingView(activity, null)
        activity.setContentView(view)

        assertEquals(0f, view.rotation, 0f)
        view.startSpin()
        ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS)

        assertTrue(view.rotation > 0f)
    }
}
