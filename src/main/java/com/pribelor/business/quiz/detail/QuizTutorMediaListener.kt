/*
 * Routes chat input events to QuizTutorInputController. The handlers that act on the quiz first
 * read controller.currentParams and do nothing when it is null. Media picking and attachment
 * retries run through the controller's mediaHelper on the fragment's view lifecycle scope.
 * Submitting also launches in that scope. Text edits are saved to the controller's DraftStore
 * under the current session and question.
 */
package com.pribelor.business.quiz.detail

import androidx.lifecycle.lifecycleScope
import app.chatinput.config.AuxiliaryActionConfiguration
import app.chatinput.config.ChatInputAttachment
import app.chatinput.config.ChatInputDraft
import app.chatinput.config.EmptyActionConfiguration
import com.pribelor.common.business.chatinput.core.ChatInputListener
import com.pribelor.common.business.chatinput.media.ChatInputMediaSource
import com.pribelor.common.business.chatinput.model.SubmissionBlockingReason
import com.ss.android.business.chatinput.media.ChatImagePreviewHelper
import kotlinx.coroutines.launch

// Chat input callbacks for the quiz tutor input; events not listed here are ignored.
internal class QuizTutorMediaListener(private val controller: QuizTutorInputController) : ChatInputListener {

    override fun onMediaSelected(source: ChatInputMediaSource, maxCount: Int) {
        val params = controller.currentParams ?: return
        controller.mediaHelper.launch(controller.fragment.viewLifecycleOwner.lifecycleScope) {
            controller.requestMedia(source, params)
        }
    }

    override fun onAnswerSent(attachment: ChatInputAttachment) {
        val params = controller.currentParams ?: return
        controller.mediaHelper.launch(controller.fragment.viewLifecycleOwner.lifecycleScope) {
            controller.retryAttachment(attachment, params)
        }
    }

    override fun onAnswerRemoved(attachment: ChatInputAttachment) {
        if (controller.currentParams == null) return
        // The view's current attachments go to the coordinator, and whatever list it returns
        // replaces the view's attachments.
        controller.inputView.setAttachments(controller.mediaCoordinator.discardAttachment(
            attachment,
            controller.inputView.buildDraft().attachments
        ))
    }

    override fun onQuestionRemoved(draft: ChatInputDraft) {
        val params = controller.currentParams ?: return
        // onSubmissionRequested is called before the coroutine is launched, so it runs before
        // submitDraft does.
        controller.onSubmissionRequested(params, draft)
        controller.fragment.viewLifecycleOwner.lifecycleScope.launch {
            controller.submitDraft(draft, params)
        }
    }

    override fun onQuestionChanged(draft: ChatInputDraft) {
        val params = controller.currentParams ?: return
        // The store drops this save if params.quizSessionID is not its current session.
        controller.drafts.saveDraft(draft, params.quizSessionID, params.questionID)
    }

    override fun onCountChanged(height: Int) {}

    override fun setLoading(focused: Boolean) {}

    override fun onClearInput() {}

    override fun onVoiceStarted() {}

    override fun onResultSelected(config: AuxiliaryActionConfiguration) {}

    override fun onVoiceEnabledChanged(expanded: Boolean) {}

    override fun onVoiceCancelled() {}

    override fun onOptionsUpdated(selectedPosition: Int, attachments: List<*>) {
        // Without an attached context the preview is skipped; list items that are not
        // ChatInputAttachment are dropped, which can shift what selectedPosition points to.
        controller.fragment.context?.let {
            ChatImagePreviewHelper.showImagePreview(it, attachments.filterIsInstance<ChatInputAttachment>(), selectedPosition)
        }
    }

    override fun onDraftUpdated(config: EmptyActionConfiguration) {}

    override fun onSubmitClick() {}

    override fun onSubmissionBlocked(reason: SubmissionBlockingReason) {}
}
