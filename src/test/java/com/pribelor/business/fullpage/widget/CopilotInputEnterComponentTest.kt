package com.pribelor.business.fullpage.widget

import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.renvenia.android.h.intelligence.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The page's copilot input entry hands a tap on its check-answer button to the page's listener. */
@RunWith(RobolectricTestRunner::class)
class CopilotInputEnterComponentTest {
    @After
    fun tearDown() = com.ss.android.business.init.letTheStartsCallsEnd()

    @Test
    fun aTapOnCheckAnswerReachesTheListener() {
        val entry = CopilotInputEnterComponent(ApplicationProvider.getApplicationContext(), null)
        val taps = mutableListOf<View>()
        entry.setCheckAnswerBtnClickListener { taps += it }

        val button = entry.findViewById<View>(R.id.checkAnswerBtn)
        button.performClick()

        assertEquals(listOf(button), taps)
    }
}
