package com.pribelor.business.solving.chat.legacy.widget.rate

import android.app.Activity
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.renvenia.android.h.intelligence.R
import com.ss.commonbusiness.feedback.rate.feedback.answer.feedback.FeedbackOptionsHelper
import com.welsato.h.model_irate.proto.MODEL_IRATE
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The legacy rating panel sends a negative rating only with a picked reason, and only that one. */
@RunWith(RobolectricTestRunner::class)
class RateOptionViewTest {
    @After
    fun clearOptions() = FeedbackOptionsHelper.options.clear()

    private fun option(key: String, text: String) = MODEL_IRATE.RateOption().apply { category = 2; starlingKey = key; option = text }

    @Test
    fun aWrongAnswerRatingSendsThePickedReason() {
        FeedbackOptionsHelper.options += listOf(option("solve_reason_7", "Wrong answer"), option("solve_reason_8", "Unclear steps"))
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        activity.setContentView(LayoutInflater.from(activity).inflate(R.layout.solve_change_tutor_reason_layout, null))
        val panel = activity.findViewById<RateOptionView>(R.id.ll_rate_option_layout)
        panel.initData(2, false, 12L, 345L)
        panel.show(false, false)
        var sent: List<Pair<Int, String>>? = null
        panel.setSubmitHandler { _, reasons -> sent = reasons }
        shadowOf(Looper.getMainLooper()).idle()

        val submit = panel.findViewById<View>(R.id.rating_submit)
        assertFalse(submit.isEnabled)
        panel.findViewById<RecyclerView>(R.id.rating_option).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertTrue(submit.isEnabled)
        submit.performClick()
        assertEquals(listOf(8 to "Unclear steps"), sent)
    }
}
