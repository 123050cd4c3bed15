package com.ss.android.common.utility.ui

import android.app.Activity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/**
 * The view helpers other parts call: a small view's touch area grown through its parent, margins
 * reset, and a view's y on screen summed over its ancestors.
 */
@RunWith(RobolectricTestRunner::class)
class ViewUtilsTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun postToParentLetsTouchesNearTheViewReachIt() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val parent = FrameLayout(activity)
        var clicks = 0
        val child = View(activity).apply { setOnClickListener { clicks++ } }
        parent.addView(child)
        activity.setContentView(parent)
        ShadowLooper.idleMainLooper()
        parent.layout(0, 0, 200, 200)
        child.layout(50, 50, 60, 60)

        ViewUtils.postToParent(20, child)
        ShadowLooper.idleMainLooper()

        fun tap(x: Float, y: Float) = listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).map {
            parent.touchDelegate.onTouchEvent(MotionEvent.obtain(0, 0, it, x, y, 0))
        }.all { it }
        assertTrue(tap(75f, 40f))
        ShadowLooper.idleMainLooper()
        assertEquals(1, clicks)
        assertFalse(tap(90f, 90f))
    }

    @Test
    fun resetMarginsAndAbsoluteY() {
        val child = View(context).apply {
            layoutParams = ConstraintLayout.LayoutParams(10, 10).apply {
                marginStart = 4
                marginEnd = 6
                topMargin = 5
                bottomMargin = 7
            }
        }
        ViewUtils.resetMargins(child)
        val params = child.layoutParams as ConstraintLayout.LayoutParams
        assertEquals(listOf(0, 0, 0, 0), listOf(params.marginStart, params.topMargin, params.marginEnd, params.bottomMargin))

        val parent = FrameLayout(context).apply { y = 50f }
        parent.addView(child.apply { y = 10f })
        assertEquals(60f, ViewUtils.getAbsoluteY(child))
        assertEquals(0f, ViewUtils.getAbsoluteY(null))
    }
}
