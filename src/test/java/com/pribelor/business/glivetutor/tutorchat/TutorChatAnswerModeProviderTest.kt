package com.pribelor.business.glivetutor.tutorchat

import com.ss.android.common.utility.TestBaseApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = TestBaseApplication::class)
class TutorChatAnswerModeProviderTest {

    @Test
    fun theStoredModeIsReadBackAndAnUnknownValueFallsBackToFast() {
        val provider = TutorChatAnswerModeProvider()
        assertEquals(TutorChatAnswerMode.FAST, provider.getAnswerMode())

        TutorChatStudyPreferences.setHeight(TutorChatAnswerMode.GUIDED.storageValue)
        assertEquals(TutorChatAnswerMode.GUIDED, TutorChatAnswerModeProvider().getAnswerMode())

        TutorChatStudyPreferences.setHeight(7)
        assertEquals(TutorChatAnswerMode.FAST, provider.getAnswerMode())
    }
}
