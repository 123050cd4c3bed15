package com.ss.android.business.community.widget

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.community.TextPreviewActivity
import com.ss.android.business.init.InitLifecycleCallbackTask
import com.ss.android.common.utility.lifecycle.ActivityStack
import app.lifecycle3.ActivityStackManager
import org.junit.After
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The report sheet sends the one reason picked, then its button closes it; the intellectual-property
 * reason asks for an email first instead.
 */
@RunWith(RobolectricTestRunner::class)
class ReportReasonViewTest {
    @After
    fun tearDown() {
        ActivityStack.activityStack.clear()
        ActivityStackManager.activityStack.clear()
    }

    @Test
    fun thePickedReasonIsSubmittedAndTheIntellectualReasonAsksForAnEmail() {
        // The intellectual-property reason is read from the top page's resources.
        InitLifecycleCallbackTask.registerLifecycleCallbacks()
        val host = Robolectric.buildActivity(TextPreviewActivity::class.java).setup().get()
        val view = View.inflate(host, R.layout.community_report_reason_layout, null) as ReportReasonView
        host.setContentView(view, ViewGroup.LayoutParams(-1, -1))
        val intellectual = host.getString(R.string.community_report_intellectual)
        view.setReportReasons(listOf(1L to "Spam", 2L to intellectual))
        val submitted = mutableListOf<List<Pair<Long, String>>>()
        var done = 0
        var emails = 0
        view.setSubmitClickListener { submitted += it }
        view.setDoneClickListener { done++ }
        view.setEmailClickListener { emails++ }
        val button = view.findViewById<View>(R.id.report_submit)
        // The button takes one tap in each half second.
        fun tap() {
            button.performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
        val list = view.findViewById<RecyclerView>(R.id.report_list_view)
        fun pick(index: Int) {
            shadowOf(Looper.getMainLooper()).idle()
            list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 800, 800)
            list.getChildAt(index).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertFalse(button.isEnabled)

        pick(0)
        tap()
        assertEquals(listOf(listOf(1L to "Spam")), submitted)
        view.showReportDone()
        tap()
        assertEquals(1, done)

        pick(1)
        tap()
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.email_describe).visibility)
        tap()
        assertEquals(1 to 2, emails to done)
        assertEquals(1, submitted.size)
    }
}
