package com.ss.android.ui_standard.loading

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.renvenia.android.h.intelligence.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.ss.android.ui_standard.animate.SafeLottieView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The pull-to-refresh header and load-more footer set on the served refresh layout: the header
 * loops its second clip once released and starts over when the refresh ends; the footer swaps its
 * animation for the "no more" text when the list has no more data.
 */
@RunWith(RobolectricTestRunner::class)
class CustomRefreshViewsTest {

    @Test
    fun headerLoopsWhileRefreshingAndFooterShowsNoMoreData() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val layout = SmartRefreshLayout(activity)
        val header = CustomRefreshHeader(activity)
        val footer = CustomRefreshFooter(activity)
        layout.setRefreshHeader(header)
        layout.setRefreshFooter(footer)

        val lottie = header.findViewById<SafeLottieView>(R.id.lottie_view)!!
        header.onReleased(layout, 100, 200)
        ShadowLooper.idleMainLooper()
        // Robolectric's animator records an infinite repeat as 1.
        assertEquals(1, lottie.repeatCount)
        header.onStateChanged(layout, RefreshState.RefreshFinish, RefreshState.None)
        ShadowLooper.idleMainLooper()
        assertEquals(0, lottie.repeatCount)

        // What the layout calls once the list reports no more data.
        footer.setNoMoreData(true)
        val text = footer.findViewById<TextView>(R.id.no_more_data)!!
        assertEquals(View.VISIBLE, text.visibility)
        assertEquals("No more content", text.text.toString())
        assertEquals(View.GONE, footer.findViewById<View>(R.id.lottie_view)!!.visibility)
    }
}
