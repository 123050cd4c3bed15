package com.pribelor.business.glivetutor.bizui.view

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.renvenia.android.h.intelligence.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The live tutor's loading overlay: it reports its own showing with the caller's tag, and its refresh button asks for a retry. */
@RunWith(RobolectricTestRunner::class)
class ElsaZoTutorLoadingViewTest {

    @Test
    fun showingIsReportedWithItsTagAndRefreshAsksForARetry() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val parent = FrameLayout(activity)
        val view = ElsaZoTutorLoadingView(activity)
        parent.addView(view)
        activity.setContentView(parent)
        val shown = mutableListOf<Pair<Boolean, Any?>>()
        val retries = mutableListOf<Boolean>()
        view.onVisibilityChange = { visible, tag -> shown += visible to tag }
        view.onRetryClick = { retries += it }
        assertEquals(View.GONE, view.visibility)

        view.visibilityTag = "connect"
        view.visibility = View.VISIBLE
        // An ancestor hiding is not this view's own change.
        parent.visibility = View.GONE
        assertEquals(listOf(true to "connect"), shown)

        val button = view.findViewById<TextView>(R.id.btnError)
        assertEquals(activity.getString(R.string.ui_standard_refresh), button.text.toString())
        button.performClick()
        assertEquals(listOf(true), retries)
    }
}
