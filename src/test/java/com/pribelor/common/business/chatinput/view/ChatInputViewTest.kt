package com.pribelor.common.business.chatinput.view

import android.app.Activity
import android.net.Uri
import android.view.View
import app.chatinput.config.AuxiliaryActionConfiguration
import app.chatinput.config.ChatInputAttachment
import app.chatinput.config.ChatInputConfiguration
import app.chatinput.config.ChatInputDraft
import app.chatinput.config.EmptyActionConfiguration
import com.pribelor.common.business.chatinput.core.ChatInputListener
import com.pribelor.common.business.chatinput.core.VoiceActionDispatcher
import com.pribelor.common.business.chatinput.media.ChatInputMediaSource
import com.pribelor.common.business.chatinput.model.ChatInputAnswerMode
import com.pribelor.common.business.chatinput.model.AttachmentState
import com.pribelor.common.business.chatinput.model.SubmissionBlockingReason
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.TestBaseApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = TestBaseApplication::class)
class ChatInputViewTest {

    private val events = mutableListOf<String>()

    private val listener = object : ChatInputListener {
        override fun onAnswerRemoved(attachment: ChatInputAttachment) { events += "remove" }
        override fun onAnswerSent(attachment: ChatInputAttachment) { events += "retry" }
        override fun onClearInput() { events += "stop" }
        override fun onCountChanged(height: Int) = Unit
        override fun onDraftUpdated(config: EmptyActionConfiguration) { events += "empty" }
        override fun onMediaSelected(source: ChatInputMediaSource, maxCount: Int) { events += "media:$source:$maxCount" }
        override fun onOptionsUpdated(index: Int, list: List<*>) = Unit
        override fun onQuestionChanged(draft: ChatInputDraft) { events += "changed:${draft.text}" }
        override fun onQuestionRemoved(draft: ChatInputDraft) { events += "submit:${draft.text}:${draft.attachments.size}" }
        override fun onResultSelected(config: AuxiliaryActionConfiguration) = Unit
        override fun onSubmissionBlocked(reason: SubmissionBlockingReason) { events += "blocked:$reason" }
        override fun onSubmitClick() = Unit
        override fun onVoiceCancelled() { events += "addClick" }
        override fun onVoiceEnabledChanged(focused: Boolean) = Unit
        override fun onVoiceStarted() { events += "voice" }
        override fun setLoading(shown: Boolean) { events += "panel:$shown" }
    }

    private fun attachment(state: AttachmentState) = ChatInputAttachment(
        "a1", Uri.parse("file:///a.png"), null, 10, 10, state, "tos", "https://img/a", null, 0,
    )

    // An earlier test's app start leaves its voice coordinator in the static dispatcher; these
    // cases drive the view alone.
    @Before
    fun clearVoiceHandlers() {
        VoiceActionDispatcher.defaultHandler.set(null)
        VoiceActionDispatcher.overrideHandler.set(null)
    }

    @Test
    fun typingSendingAndTheButtonsCallTheListener() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val input = ChatInputView(activity)
        activity.setContentView(input)
        input.applyConfiguration(ChatInputConfiguration(expandedPlaceholder = "Ask", maximumAttachmentCount = 3))
        input.setListener(listener)

        input.binding.editText.setText("what is 2+2")
        input.setAttachments(listOf(attachment(AttachmentState.UPLOADING)))
        input.binding.actionButton.performClick()
        input.setAttachments(listOf(attachment(AttachmentState.UPLOADED)))
        input.binding.actionButton.performClick()

        input.binding.voiceButton.performClick()
        input.binding.addButton.performClick()
        ShadowLooper.idleMainLooper()
        activity.window.decorView.findViewById<View>(R.id.chatInputCommonMediaCamera).performClick()

        assertEquals(
            listOf(
                "changed:what is 2+2",
                "blocked:ATTACHMENT_UPLOADING",
                "submit:what is 2+2:1",
                "changed:",
                "voice",
                "addClick",
                "panel:true",
                "media:CAMERA:3",
            ),
            events,
        )
        // The submitted draft was cleared, so the send button is off again.
        assertEquals("", input.buildDraft().text)
        assertTrue(input.attachments.isEmpty())
    }
    @Test
    fun answerModeMenuShowsTheSelectedModeAndReportsTheTappedOne() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val input = ChatInputView(activity)
        activity.setContentView(input)
        ShadowLooper.idleMainLooper()
        val picked = mutableListOf<ChatInputAnswerMode>()
        val menu = ChatInputAnswerModeMenuOverlay(activity) { picked += it }

        assertTrue(menu.show(input, ChatInputAnswerMode.GUIDED))
        val root = activity.window.decorView
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.chatInputCommonGuidedModeCheck).visibility)
        assertEquals(View.INVISIBLE, root.findViewById<View>(R.id.chatInputCommonFastModeCheck).visibility)
        root.findViewById<View>(R.id.chatInputCommonFastModeRow).performClick()
        assertEquals(listOf(ChatInputAnswerMode.FAST), picked)

        menu.removeOverlay()
        assertNull(root.findViewById<View>(R.id.chatInputCommonFastModeRow))
    }

    @Test
    fun attachmentStripHoldsTheAttachmentsAndRetriesAFailedOneOnTap() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val input = ChatInputView(activity)
        input.setListener(listener)
        val failed = attachment(AttachmentState.FAILED)
        input.setAttachments(listOf(failed))

        val strip = input.binding.attachmentList.adapter as AttachmentStripAdapter
        assertEquals(listOf(failed), strip.attachments)
        AttachmentClickListener(strip, failed).onClick(input)
        AttachmentRemoveClickListener(strip, failed).onClick(input)
        assertEquals(listOf("retry", "remove"), events)
    }

    @Test
    fun composerStacksTheTextAboveTheButtonsOnceItWrapsAndReturnsToARowWhenEmptied() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val input = ChatInputView(activity)
        activity.setContentView(input)
        val layOut = {
            input.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), 0)
            input.layout(0, 0, 720, input.measuredHeight)
        }

        input.binding.editText.setText("first line\nsecond line")
        layOut()
        assertTrue(input.binding.addButton.top >= input.binding.editText.bottom)

        input.binding.editText.setText("")
        layOut()
        assertTrue(input.binding.addButton.top < input.binding.editText.bottom)
    }
}
