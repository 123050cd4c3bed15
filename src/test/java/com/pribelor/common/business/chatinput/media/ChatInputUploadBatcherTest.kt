package com.pribelor.common.business.chatinput.media

import app.chatinput.config.ChatInputAttachment
import app.chatinput.config.ChatInputDraft
import com.pribelor.common.business.chatinput.core.ChatInputVoiceStateMapper
import com.pribelor.common.business.chatinput.core.SubmissionRules
import com.pribelor.common.business.chatinput.model.AttachmentState
import com.pribelor.common.business.chatinput.model.SubmissionBlockingReason
import com.pribelor.common.business.chatinput.core.ChatInputVoiceUiState
import com.pribelor.common.business.chatinput.model.EnhancedInputState
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChatInputUploadBatcherTest {

    private fun payload(batchId: String, text: String = "") =
        JSONObject().put("upload_batch_id", batchId).put("text", text)

    @Test
    fun submitIsSentOnceReadyThenEventsFollow() {
        val sent = mutableListOf<Pair<String, String>>()
        val batcher = ChatInputUploadBatcher({ method, json ->
            sent += method to json.optString("text"); true
        }, allowMultipleBatches = false)

        assertTrue(batcher.enqueue(payload("b1", "question")))
        assertTrue(sent.isEmpty())
        batcher.ready = true
        batcher.update(payload("b1", "image uploaded"))

        assertEquals(
            listOf("view.inputViewTextSubmit" to "question", "app.sendChatEvent" to "image uploaded"),
            sent
        )
    }

    @Test
    fun blankOrSecondBatchIsRefused() {
        val batcher = ChatInputUploadBatcher({ _, _ -> true }, allowMultipleBatches = false)
        assertFalse(batcher.enqueue(payload(" ")))
        assertTrue(batcher.enqueue(payload("b1")))
        assertFalse(batcher.enqueue(payload("b2")))
        assertEquals(setOf("b1"), batcher.entries.keys)
    }

    @Test
    fun failedEventSendIsRetriedOnNextFlush() {
        var eventDelivered = false
        var failNext = true
        val batcher = ChatInputUploadBatcher({ method, _ ->
            if (method == "app.sendChatEvent") {
                if (failNext) { failNext = false; false } else { eventDelivered = true; true }
            } else true
        }, allowMultipleBatches = true)
        batcher.ready = true
        batcher.enqueue(payload("b1"))
        batcher.update(payload("b1", "event"))
        assertFalse(eventDelivered)
        batcher.flush()
        assertTrue(eventDelivered)
    }

    @Test
    fun voiceFailureShowsConvertingFailed() {
        assertEquals(
            EnhancedInputState.CONVERTING_FAILED,
            ChatInputVoiceStateMapper.toEnhancedInputState(ChatInputVoiceUiState.FAILED)
        )
        assertNull(ChatInputVoiceStateMapper.toEnhancedInputState(ChatInputVoiceUiState.IDLE))
    }

    @Test
    fun sendIsBlockedWhileAnAttachmentUploads() {
        fun attachment(state: AttachmentState) =
            ChatInputAttachment("a", null, null, 0, 0, state, null, null, null, 0)
        val draft = ChatInputDraft(
            "  ",
            attachments = listOf(attachment(AttachmentState.FAILED), attachment(AttachmentState.UPLOADING))
        )
        assertEquals(SubmissionBlockingReason.ATTACHMENT_UPLOADING, SubmissionRules.findBlockingReason(draft))
        assertTrue(SubmissionRules.hasSubmittableContent(draft))
        assertFalse(SubmissionRules.hasSubmittableContent(ChatInputDraft(" \n")))
    }
}
