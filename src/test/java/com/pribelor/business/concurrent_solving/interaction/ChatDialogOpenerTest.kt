package com.pribelor.business.concurrent_solving.interaction

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.cyrotor.action.CyroTorObleLiaRequest
import com.ss.android.service.ppl.ObleLiaEvent
import com.welsato.h.question.proto.PB_QUESTION
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Pro answer's chat sheet: a recommended question that can't be read opens as a custom question, and only complete shortcuts go along. */
@RunWith(RobolectricTestRunner::class)
class ChatDialogOpenerTest {

    private fun entry(text: String?, guide: String?) = PB_QUESTION.ShortCutEntry().apply {
        key = "k-$text"
        this.text = text
        chatGuideText = guide
    }

    @Test
    fun anUnreadableRecommendationFallsBackAndIncompleteShortcutsAreDropped() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val request = CyroTorObleLiaRequest(
            chatEvent = ObleLiaEvent.CHAT_EVENT_RECOMMEND_QUESTION,
            questionId = "q-1", solutionId = "s-1", answerId = "a-1", solutionType = null, subjectType = 2,
            modelType = "pro", explainText = null, refText = null, recommendQuestionJson = "{not json",
            scene = "pro_detail", selectAskKey = null, inputSubmitTracked = false,
            shortcutEntries = listOf(entry("Explain", "Explain this step"), entry(" ", "x"), entry("Why", null)),
        )

        ChatDialogOpener.openRecommendQuestionDialog(activity.supportFragmentManager, request)
        shadowOf(Looper.getMainLooper()).idle()

        val args = activity.supportFragmentManager.findFragmentByTag("ObleLiaDialog")!!.requireArguments()
        assertEquals(ObleLiaEvent.CHAT_EVENT_CUSTOM_QUESTION_BOTTOM.name, args.getString("chat_event"))
        assertEquals("a-1", args.getString("solution_id"))
        val shortcuts = args.getString("short_cuts")!!
        assertTrue(shortcuts, shortcuts.contains("Explain this step"))
        assertEquals(false, shortcuts.contains("Why"))
    }
}
