package com.ss.android.business.questionlimitation

import android.widget.Button
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.aboutus.AboutUsActivity
import com.ss.android.common.utility.lifecycle.ActivityStack
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The chat's question-limit sheet: both buttons tell the listener, which closes it. */
@RunWith(RobolectricTestRunner::class)
class QuestionLimitationDialogTest {
    @Test
    fun buttonsTellTheCloseListener() {
        val host = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        ActivityStack.activityStack.add(host) // the sheet takes its width from the top page
        val dialog = QuestionLimitationDialog(host, R.style.QuestionLimitationDialog)
        var closes = 0
        dialog.setOnCloseListener(object : OnCloseListener {
            override fun onCloseDialog() { closes++; dialog.dismiss() }
        })
        dialog.show()
        dialog.findViewById<Button>(R.id.question_limitation_dialog_gotit_button).performClick()
        assertEquals(1, closes)
        assertTrue(!dialog.isShowing)
        ActivityStack.activityStack.clear()
    }
}
