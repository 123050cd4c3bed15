package com.bytedance.android.ehi.ui.view.utils

import android.app.Activity
import android.widget.TextView
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** A shimmer asked to repeat sweeps the gradient that many times before it ends. */
@RunWith(RobolectricTestRunner::class)
class GTextStyleDelegateTest {

    @Test
    fun aShimmerOfTwoSweepsEndsOnlyAfterBoth() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val text = TextView(activity).apply { text = "Search" }
        activity.setContentView(text)
        val delegate = GTextStyleDelegate(text)
        delegate.gradientAnimEnabled = true
        delegate.setGradientEnabled(true)
        var ended = false

        GTextStyleDelegate.playShimmer(delegate, 640L, 5f, Runnable { ended = true }, 2)
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS)
        assertFalse(ended)
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS)
        assertTrue(ended)
    }
}
