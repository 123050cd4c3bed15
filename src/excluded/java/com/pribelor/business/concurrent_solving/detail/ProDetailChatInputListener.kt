/*
 * Receives the chat input's callbacks for the pro detail screen and turns them into changes on the
 * given view: draft saves in the PRO_DETAIL session, reduce() actions, controller calls and media
 * requests. Most handlers branch on answer mode and on isAnswerExperienceEnabled(). When both are
 * on, media goes through the view's pending input instead of the draft store. The session's saved
 * draft is the shared state: onQuestionChanged keeps it current, and onQuestionRemoved,
 * onCountChanged and onVoiceEnabledChanged read it back. Several callbacks have empty bodies and
 * do nothing.
 */
package com.pribelor.business.concurrent_solving.detail

import androidx.lifecycle.lifecycleScope
import chatinput.CameraEntranceConfig
import app.chatinput.config.ChatInputAttachment
import app.chatinput.config.ChatInputDraft
import chatinput.ResultSelectionConfig
import chatinput.hasVoiceContent
import com.pribelor.business.concurrent_solving.result.CyroTorChatInputSession
import com.pribelor.business.concurrent_solving.result.hasContent
import com.pribelor.common.business.chatinput.core.ChatInputListener
import com.pribelor.common.business.chatinput.core.SubmissionMapper
import com.pribelor.common.business.chatinput.core.SubmitOutcome
import com.pribelor.common.business.chatinput.media.ChatInputMediaSource
import com.pribelor.common.business.chatinput.model.PresentationState
import com.pribelor.common.business.chatinput.model.SubmissionBlockingReason
import com.ss.android.business.chatinput.media.ChatImagePreviewHelper
import org.json.JSONObject

class ProDetailChatInputListener(private val view: CyroTorProDetailView) : ChatInputListener {
    override fun onQuestionChanged(draft: ChatInputDraft) {
        // Changes that arrive while the view is clearing its input are ignored, so clearing
        // neither overwrites the saved draft nor triggers the switch to free dialogue below.
        if (view.isClearingInput) return
        // The previous draft must be read before saveDraft, because afterwards the session holds
        // the new one. Only a change from having a quotation to having none counts as clearing, so
        // a draft that never had one does not re-enter free dialogue on every keystroke.
        val previousDraft = view.chatInputSessions.getDraftState(CyroTorChatInputSession.PRO_DETAIL).draft
        val hadQuotation = previousDraft.quotation != null
        val clearedQuotation = hadQuotation && draft.quotation == null
        view.chatInputSessions.saveDraft(CyroTorChatInputSession.PRO_DETAIL, draft)
        // Removing the quotation switches the input back to free dialogue.
        if (clearedQuotation) {
            view.answerController.onFreeDialogueEntrance()
            view.chatInputSessions.setDraftSource(
                CyroTorChatInputSession.PRO_DETAIL,
                "free_dialogue_entrance"
            )
        }
        // The input state is refreshed on every accepted change, whether or not a quotation was
        // cleared.
        view.refreshChatInputState()
    }

    override fun onVoiceEnabledChanged(value: Boolean) {
        // Keyboard visibility follows the flag in both directions. Turning it off also resets
        // isInitialized, so the next enable dispatches Loaded again.
        view.scrollController.setKeyboardVisible(value)
        if (!value) {
            view.isInitialized = false
            return
        }
        val draftState = view.chatInputSessions.getDraftState(CyroTorChatInputSession.PRO_DETAIL)
        // Without a quotation the draft is marked as coming from free dialogue; a draft that still
        // quotes text keeps its current source.
        if (draftState.draft.quotation == null) {
            view.chatInputSessions.setDraftSource(
                CyroTorChatInputSession.PRO_DETAIL,
                "free_dialogue_entrance"
            )
        }
        view.binding.chatInput.setPresentationState(PresentationState.KEYBOARD_VISIBLE)
        // isInitialized guards Loaded: once it is set, later true values only reapply the draft
        // source and presentation state, until a false value resets the flag.
        if (view.isInitialized) return
        view.isInitialized = true
        view.reduce(ProDetailAction.Loaded)
    }

    override fun onVoiceStarted() {
        Unit
    }

    override fun onVoiceCancelled() {
        view.reduce(ProDetailAction.Back)
    }

    override fun onQuestionRemoved(draft: ChatInputDraft) {
        // Answer mode counts as on only when the flag is exactly true, so null behaves like false.
        val isAnswerModeEnabled = view.answerModeEnabled == true
        // With answer mode and the answer experience both on, a draft with attachments goes to the
        // pending input with an empty JSON object and skips the mapper. A draft without
        // attachments falls through to the normal path.
        if (isAnswerModeEnabled && view.isAnswerExperienceEnabled() && draft.attachments.isNotEmpty()) {
            view.getPendingInput().submitWithMedia(draft, JSONObject())
            return
        }
        // Empty drafts are dropped without a trace. A blocked outcome carries its own draft, which
        // replaces the saved one and pushes its attachments back to the view; nothing is
        // submitted.
        val outcome = SubmissionMapper.buildOutcome(draft)
        if (outcome == SubmitOutcome.Empty) return
        if (outcome is SubmitOutcome.Blocked) {
            view.chatInputSessions.saveDraft(CyroTorChatInputSession.PRO_DETAIL, outcome.draft)
            view.updateChatInputAttachments(outcome.draft.attachments)
            return
        }
        // Any outcome other than Empty, Blocked or Ready throws NoWhenBranchMatchedException.
        val submission = (outcome as? SubmitOutcome.Ready)?.submission ?: throw NoWhenBranchMatchedException()
        // Images can only be sent while answer mode is enabled.
        if (!isAnswerModeEnabled && submission.imageResources.isNotEmpty()) return
        // The scene is read from the session at submit time, and hasVoiceInput is judged on the
        // original draft rather than on the mapped submission.
        view.reduce(
            ProDetailAction.ObleLiaSubmitted(
                question = submission.text,
                quotation = submission.quotation?.text,
                scene = view.chatInputSessions.getDraftState(CyroTorChatInputSession.PRO_DETAIL).scene,
                imageResources = submission.imageResources,
                hasVoiceInput = hasVoiceContent(draft)
            )
        )
        // The input is cleared only outside answer mode; in answer mode the submitted draft stays
        // in the input.
        if (!isAnswerModeEnabled) view.clearSubmittedInput()
    }

    override fun onClearInput() {
        // While the pending input reports an upload in progress, clearing does nothing and the
        // answer panel stays open.
        if (view.pendingInputBinding?.isUploading() == true) return
        view.answerController.closeAnswerPanel()
    }

    override fun onCountChanged(count: Int) {
        // Occlusion combines the new list count with whether the saved session draft, not the live
        // input, has content.
        view.occlusionController.updateOcclusion(
            listCount = count,
            hasQuestionText = hasContent(
                view.chatInputSessions.getDraftState(CyroTorChatInputSession.PRO_DETAIL).draft
            )
        )
    }

    override fun onOptionsUpdated(index: Int, attachments: List<ChatInputAttachment>) {
        // The preview opens over the full attachment list, starting at index, using the root
        // view's context.
        ChatImagePreviewHelper.openImagePreview(
            view.binding.root.context,
            attachments,
            index
        )
    }

    override fun onSubmitClick() {
        Unit
    }

    override fun onMediaSelected(source: ChatInputMediaSource, count: Int) {
        // The media-source action is dispatched before any branching, so it is reported even when
        // answer mode is off and no media is requested.
        view.reduce(ProDetailAction.ObleLiaMediaSourceClicked(source))
        if (view.answerModeEnabled != true) {
            view.binding.chatInput.refresh()
            return
        }
        if (view.isAnswerExperienceEnabled()) {
            val pendingInput = view.getPendingInput()
            // The callback is stored on the answer controller before media is requested, so the
            // chat input state is refreshed when the pending media comes back.
            view.answerController.pendingMediaCallback = {
                view.refreshChatInputState()
            }
            // The second argument is the pending attachment count plus the requested count; for
            // example, 2 attached and 3 requested gives 5.
            pendingInput.mediaCoordinator.requestMedia(
                source,
                pendingInput.mediaCoordinator.attachments.size + count,
                MediaSelectionCallback(view)
            )
            return
        }
        // Attachments are captured before the import starts, so processMediaImportResult gets the
        // list as it was when the media source was chosen.
        val attachments = view.currentChatInputAttachments()
        view.draftStore.importFromMedia(view.lifecycleOwner.lifecycleScope) {
            view.processMediaImportResult(source, attachments, count)
        }
    }

    override fun onResultSelected(config: ResultSelectionConfig) = Unit

    override fun onSubmissionBlocked(reason: SubmissionBlockingReason) {
        Unit
    }

    override fun onRequestRetry(attachment: ChatInputAttachment) {
        // The retry runs inside importFromMedia on the lifecycle scope. It reads and writes
        // attachments through the view's accessors rather than through a captured list.
        view.draftStore.importFromMedia(view.lifecycleOwner.lifecycleScope) {
            view.mediaCoordinator.value.retryUpload(
                attachment,
                view::currentChatInputAttachments,
                view::updateChatInputAttachments
            )
        }
    }

    override fun onAnswerRemoved(attachment: ChatInputAttachment) {
        // Both branches dispatch Tapped first. The pending-input path removes the attachment from
        // its own coordinator, while the other builds a new list without it from the current
        // attachments and pushes that list to the view.
        if (view.answerModeEnabled == true && view.isAnswerExperienceEnabled()) {
            view.reduce(ProDetailAction.Tapped)
            view.getPendingInput().mediaCoordinator.removeAttachment(attachment)
            return
        }
        view.reduce(ProDetailAction.Tapped)
        view.updateChatInputAttachments(
            view.mediaCoordinator.value.withoutAttachment(
                attachment,
                view.currentChatInputAttachments()
            )
        )
    }

    override fun onDraftUpdated(config: CameraEntranceConfig) {
        Unit
    }

    override fun setLoading(value: Boolean) {
        Unit
    }
}
