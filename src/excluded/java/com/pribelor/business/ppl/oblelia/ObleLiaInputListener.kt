/*
 * Routes chat input events from the input view into the ObleLia dialog. A finished draft becomes
 * either a quiz-practice web event, a plain text message or a quick add-info message. Media picks,
 * retries, image previews and attachment deletion go through the dialog's media state and media
 * coordinator. Each handler reads the dialog's view, attachments and extras at call time instead
 * of caching them. The draft handler first defers to the plus limit, then branches on the chat
 * event and on whether attachments exist. It checks that every attachment converted to a resource
 * before anything is sent, and it clears the input view's draft only after a send.
 */
package com.pribelor.business.ppl.oblelia

import androidx.lifecycle.lifecycleScope
import app.chatinput.config.AuxiliaryActionConfiguration
import app.chatinput.config.ChatInputAttachment
import app.chatinput.config.ChatInputDraft
import app.chatinput.config.EmptyActionConfiguration
import chatinput.hasVoiceContent
import com.renvenia.android.h.intelligence.R
import com.pribelor.common.business.chatinput.core.ChatInputListener
import com.pribelor.common.business.chatinput.core.SubmissionMapper
import com.pribelor.common.business.chatinput.media.ChatInputMediaSource
import com.pribelor.common.business.chatinput.model.SubmissionBlockingReason
import com.pribelor.common.business.chatinput.view.ChatInputView
import com.pribelor.common.business.utility.input.copilot.InputGuideTimer
import com.welsato.common.track.CommonEventTracker
import com.welsato.common.track.TutorQueryTracker
import com.ss.android.business.chatinput.media.ChatImagePreviewHelper
import com.ss.android.common.utility.GsonUtils
import com.ss.android.common.utility.extension.addIfAbsent
import com.ss.android.common.utility.extension.resString
import com.ss.android.common.utility.utils.VibratorUtils
import com.ss.android.components_api.gecko_api.GeckoDelegate
import com.ss.android.service.account.AccountServiceProxy
import com.ss.android.service.ppl.ObleLiaEvent
import logging.Logger
import org.json.JSONArray
import org.json.JSONObject
import app.toast.ToastManager
import java.util.Locale

/**
 * Adapts chat input callbacks to the hosting ObleLiaDialog; several callbacks are deliberately
 * no-ops or only record tracking events.
 */
class ObleLiaInputListener(
    private val dialog: ObleLiaDialog
) : ChatInputListener {

    /**
     * Clearing the input tells the web page to stop the current chat, with an empty payload.
     */
    override fun onClearInput() {
        dialog.sendEventToWeb("stopChat", JSONObject())
    }

    override fun onCountChanged(count: Int) = Unit

    /**
     * Only the enabled transition is tracked, as an input-field focus click; disabling records
     * nothing.
     */
    override fun onVoiceEnabledChanged(enabled: Boolean) {
        if (enabled) {
            CommonEventTracker.trackClick(
                dialog,
                buttonType = "input_field_focus",
                itemType = "dialogue_tools",
            )
        }
    }

    /**
     * Only a true loading flag records an attachment-menu show event; no loading state is kept
     * here.
     */
    override fun setLoading(loading: Boolean) {
        if (loading) {
            CommonEventTracker.trackShow(
                dialog,
                itemType = "attachment_menu",
            )
        }
    }

    override fun onOptionsUpdated(index: Int, attachments: List<ChatInputAttachment>) {
        // The input view is dismissed and the keyboard hidden 300 ms later; the preview then opens
        // at the tapped index over all the given attachments.
        dialog.view?.findViewById<ChatInputView>(R.id.inputView)?.let { inputView ->
            inputView.dismissFromHost()
            inputView.postDelayed(HideKeyboardTask(inputView), 300)
        }
        dialog.context?.let { ctx ->
            ChatImagePreviewHelper.openImagePreview(ctx, attachments, index)
        }
    }

    override fun onResultSelected(config: AuxiliaryActionConfiguration) {

    }

    override fun onAnswerRemoved(attachment: ChatInputAttachment) {
        CommonEventTracker.trackClick(
            dialog,
            buttonType = "delete_image",
            itemType = "uploaded_image",
        )
        // The coordinator returns the current attachment list without the removed item, and that
        // list replaces the dialog's attachments.
        dialog.setInputAttachments(
            dialog.mediaCoordinator.removeAttachment(
                attachment,
                dialog.getInputAttachments(),
            )
        )
    }

    override fun onQuestionChanged(draft: ChatInputDraft) = Unit

    override fun onDraftUpdated(config: EmptyActionConfiguration) {

    }

    override fun onQuestionRemoved(draft: ChatInputDraft) {
        // While the plus-limit notice is shown, nothing is sent and the input state is only
        // refreshed.
        if (dialog.plusLimitShown) {
            dialog.refreshInputState()
            return
        }
        // The view model's elapsed time is added to the shared guide-timer records only if it
        // isn't already there.
        dialog.viewModel?.elapsedTime()?.let { InputGuideTimer.recordTimes.addIfAbsent(it) }
        // Trimming first means a whitespace-only draft counts as blank in the checks below.
        val text = draft.text.trim().toString()
        // Quiz practice tutoring takes its own path and sends a web event instead of a chat
        // message.
        if (dialog.chatEvent == ObleLiaEvent.QUIZ_PRACTICE_TUTOR) {
            val resources = draft.attachments.mapNotNull {
                ChatResource.ChatResourceFactory.fromAttachment(it, GeckoDelegate::toAvailableLocalImageResourceUrl)
            }
            // mapNotNull drops attachments that can't become resources, so a size mismatch means
            // at least one failed. For example, three attachments yielding two resources mark the
            // attachments failed, refresh the input and send nothing.
            if (resources.size != draft.attachments.size) {
                dialog.setInputAttachments(SubmissionMapper.markMissingDataAsFailed(draft.attachments))
                dialog.refreshInputState()
                return
            }
            // Because of the count check above, this is reached only with no attachments at all;
            // blank text then shows a toast.
            if (text.isBlank() && resources.isEmpty()) {
                ToastManager.show(
                    ToastManager.Options.create(), resString(R.string.gauth_free_chat_empty)
                )
                return
            }
            // Missing extras become empty strings, and the blank check rejects them along with
            // blank values.
            val extraParams = dialog.extraParams
            val quizSessionId = extraParams?.optString("QuizSessionID") ?: ""
            val quizId = extraParams?.optString("QuizID") ?: ""
            val questionId = extraParams?.optString("QuestionID") ?: ""
            if (quizSessionId.isBlank() || quizId.isBlank() || questionId.isBlank()) {
                Logger.e(
                    "ObleLiaDialog",
                    "Quiz Practice context is incomplete",
                )
                return
            }
            // The payload carries the trimmed text, the three quiz ids and the voice flag.
            // Resources are serialized with Gson into a JSON array only when present, and the
            // dialog adds its subject info last.
            dialog.sendEventToWeb(
                ObleLiaEvent.QUIZ_PRACTICE_TUTOR.value,
                JSONObject().apply {
                    put("text", text)
                    put("QuizSessionID", quizSessionId)
                    put("QuizID", quizId)
                    put("QuestionID", questionId)
                    put("is_have_voice_content", draft.hasVoiceContent())
                    if (resources.isNotEmpty()) {
                        put("resource", JSONArray(GsonUtils.toJsonString(resources)))
                    }
                }.also(dialog::putSubjectInfo),
            )
            // Vibration and draft clearing happen only after the event is sent.
            VibratorUtils.vibrateIfPermitted()
            dialog.view?.findViewById<ChatInputView>(R.id.inputView)?.clearDraft()
            return
        }

        // Outside quiz practice, a draft without attachments is reported with zero images and sent
        // as plain text.
        if (draft.attachments.isEmpty()) {
            TutorQueryTracker.reportTutorQuery(
                dialog,
                text,
                0,
                draft.hasVoiceContent(),
            )
            dialog.sendInputText(text)
            dialog.view?.findViewById<ChatInputView>(R.id.inputView)?.clearDraft()
            return
        }

        // This is the same conversion check as in the quiz path: one attachment that can't be
        // converted blocks the whole send.
        val resources = draft.attachments.mapNotNull {
            ChatResource.ChatResourceFactory.fromAttachment(it, GeckoDelegate::toAvailableLocalImageResourceUrl)
        }
        if (resources.size != draft.attachments.size) {
            dialog.setInputAttachments(SubmissionMapper.markMissingDataAsFailed(draft.attachments))
            dialog.refreshInputState()
            return
        }

        TutorQueryTracker.reportTutorQuery(
            dialog,
            text,
            resources.size,
            draft.hasVoiceContent(),
        )
        // Blank text gets no id. Otherwise the id has the form text_resource_<id from
        // AccountServiceProxy.getOdinId()>_<current millis>.
        val textResourceId = text.takeIf { !it.isBlank() }?.let {
            "text_resource_${AccountServiceProxy.getOdinId()}_${System.currentTimeMillis()}"
        }
        dialog.sendQuickAddInfo(
            text,
            textResourceId,
            resources,
            dialog.buildAddInfoQuestion(),
            null,
        )
        dialog.view?.findViewById<ChatInputView>(R.id.inputView)?.clearDraft()
    }

    override fun onMediaSelected(source: ChatInputMediaSource, maxCount: Int) {
        // The tap is tracked before the prompt check, so blocked picks are still recorded.
        CommonEventTracker.trackClick(
            dialog,
            buttonType = source.name.lowercase(Locale.ROOT),
            itemType = "attachment_menu",
        )
        if (!dialog.allowQuestionPrompt) {
            return
        }
        // Without an input view the pick stops here. The attachment list is taken before
        // launching, so the request works from the list as it was when tapped.
        val inputView = dialog.view?.findViewById<ChatInputView>(R.id.inputView) ?: return
        val existingAttachments = dialog.getInputAttachments()
        // The request runs through the media state in the view lifecycle scope, which is cancelled
        // when the view's lifecycle ends.
        dialog.mediaState.launch(dialog.viewLifecycleOwner.lifecycleScope) {
            handleChatInputMediaRequest(
                dialog = dialog,
                source = source,
                existingAttachments = existingAttachments,
                maxCount = maxCount,
                inputView = inputView,
            )
        }
    }

    override fun onRequestRetry(attachment: ChatInputAttachment) {
        // Retries go through the same media state and view lifecycle scope as picks.
        dialog.mediaState.launch(dialog.viewLifecycleOwner.lifecycleScope) {
            requestRetry(dialog, attachment)
        }
    }

    override fun onSubmissionBlocked(reason: SubmissionBlockingReason) = Unit

    override fun onVoiceCancelled() {
        CommonEventTracker.trackClick(
            dialog,
            buttonType = "open_attachment_menu",
            itemType = "dialogue_tools",
        )
    }

    override fun onVoiceStarted() {

    }

    override fun onSubmitClick() {

    }
}
