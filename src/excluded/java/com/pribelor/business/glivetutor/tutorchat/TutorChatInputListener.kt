/*
 * Links the chat input view's callbacks to the tutor chat fragment: it logs click and show events,
 * sends text or media drafts, stops replies, edits attachments and toggles the answer mode menu.
 * Media picking, attachment removal and media submits branch on fragment.isQaBasicEnabled(). When
 * it is true, work goes through the fragment's pending input binding. Otherwise it goes through
 * the media coordinator or suspend calls launched in the view lifecycle scope. Tracking parameters
 * are rebuilt from the fragment's scene on each callback, and several callbacks do nothing.
 */
package com.pribelor.business.glivetutor.tutorchat

import androidx.lifecycle.lifecycleScope
import logging.AppLogger
import app.chatinput.config.AuxiliaryActionConfiguration
import app.chatinput.config.ChatInputAttachment
import app.chatinput.config.ChatInputDraft
import app.chatinput.config.EmptyActionConfiguration
import chatinput.inputMethodOf
import com.renvenia.android.h.intelligence.R
import com.pribelor.common.business.chatinput.core.ChatInputListener
import com.pribelor.common.business.chatinput.media.ChatInputMediaSource
import com.pribelor.common.business.chatinput.model.ChatInputAnswerMode
import com.pribelor.common.business.chatinput.model.SubmissionBlockingReason
import com.pribelor.common.business.chatinput.view.ChatInputView
import com.welsato.common.track.CommonEventTracker
import com.welsato.h.ei_chat.proto.PB_EI_CHAT
import com.ss.android.business.chatinput.media.ChatImagePreviewHelper
import com.ss.android.service.glivetutor.TutorChatScene
import com.ss.android.ui_standard.performHaptic
import kotlinx.coroutines.launch
import org.json.JSONObject
import app.toast.ToastManager
import java.util.Locale

class TutorChatInputListener(
    private val fragment: TutorChatFragment,
    private val inputView: ChatInputView,
) : ChatInputListener {
    override fun onQuestionChanged(draft: ChatInputDraft) = Unit
    override fun onRequestEmptyAction(config: EmptyActionConfiguration) {
        // Only the empty action with identifier "live_tutor" is handled; any other is ignored.
        if (config.identifier != "live_tutor") return
        val tracking = TutorChatTracking.sceneParams(fragment.payload.scene)
        CommonEventTracker.trackClick(
            tracking.eventParams(fragment),
            tracking.pageName,
            tracking.moduleName,
            "enter_tutor",
            extras = mapOf("source" to tracking.enterSource),
        )
        // The input is dismissed before the activity check, so it closes even when the fragment is
        // detached and no message is posted.
        inputView.dismissFromHost()
        val activity = fragment.activity ?: return
        // Posting runs in the view lifecycle scope, so it is cancelled if the view is destroyed
        // first.
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            fragment.postEnterTutorMessage(activity)
        }
    }

    override fun onResultSelected(config: AuxiliaryActionConfiguration) {
        // Only the "tutor_answer_mode" action opens the answer mode selector.
        if (config.identifier == "tutor_answer_mode") {
            showAnswerModeSelector()
        }
    }

    override fun onCountChanged(count: Int) = Unit

    override fun onSubmitClick() = Unit

    override fun onStopClick() {
        // A pending local submission handles the stop itself.
        if (fragment.pendingInputBindingOrNull?.cancelPendingSubmission() == true) return
        // Otherwise one stopChat event for the current chat goes to the bridge twice, as a chat
        // event and as the app.sendChatEvent bridge event; with no bridge nothing is sent.
        val bridge = fragment.bridgeController ?: return
        val chatId = fragment.currentChatId()
        val event = JSONObject()
        event.put("type", "stopChat")
        bridge.notifyChatEvent(chatId, event)
        bridge.sendBridgeEvent("app.sendChatEvent", "stopChat", event)
    }

    override fun onSubmissionBlocked(reason: SubmissionBlockingReason) = Unit

    override fun onAnswerSent(attachment: ChatInputAttachment) {
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            fragment.retryInputAttachment(attachment)
        }
    }

    override fun onAnswerRemoved(attachment: ChatInputAttachment) {
        val tracking = TutorChatTracking.sceneParams(fragment.payload.scene)
        CommonEventTracker.trackClick(
            tracking.eventParams(fragment),
            tracking.pageName,
            tracking.moduleName,
            "delete_image",
            "uploaded_image",
        )
        // The pending session removes the attachment itself here. The other branch pushes back to
        // the view the list the coordinator returns, bounded by the input's attachment limit.
        if (fragment.isQaBasicEnabled()) {
            fragment.pendingInputBinding.session.removeAttachment(attachment)
        } else {
            inputView.setAttachments(
                fragment.mediaCoordinator.remove(
                    attachment = attachment,
                    maxCount = inputView.configuration.attachmentLimit,
                ),
            )
        }
    }

    override fun onOptionsUpdated(focusedIndex: Int, attachments: List<ChatInputAttachment>) {
        // Opens a preview of the given attachments at the focused index; without a context nothing
        // happens.
        fragment.context?.let { context ->
            ChatImagePreviewHelper.openImagePreview(context, attachments, focusedIndex)
        }
    }

    override fun onVoiceEnabledChanged(enabled: Boolean) {
        // Only turning voice on is tracked, and it also has the keyboard layout controller cache
        // the input height.
        if (!enabled) return
        val tracking = TutorChatTracking.sceneParams(fragment.payload.scene)
        CommonEventTracker.trackClick(
            tracking.eventParams(fragment),
            tracking.pageName,
            tracking.moduleName,
            tracking.voiceButtonType,
            tracking.inputItemType,
        )
        fragment.keyboardLayoutController?.cacheInputHeight()
    }

    override fun onAttachmentMenuVisibilityChanged(visible: Boolean) {
        // Only the menu opening counts: it gives haptic feedback, then logs a click and a show
        // event.
        if (!visible) return
        inputView.performHaptic()
        val clickTracking = TutorChatTracking.sceneParams(fragment.payload.scene)
        CommonEventTracker.trackClick(
            clickTracking.eventParams(fragment),
            clickTracking.pageName,
            clickTracking.moduleName,
            "open_attachment_menu",
            clickTracking.inputItemType,
        )
        val showTracking = TutorChatTracking.sceneParams(fragment.payload.scene)
        CommonEventTracker.trackShow(
            showTracking.eventParams(fragment),
            showTracking.pageName,
            showTracking.moduleName,
            "attachment_menu",
        )
    }

    override fun onVoiceStarted() = Unit
    override fun onVoiceCancelled() = Unit

    override fun onMediaSelected(source: ChatInputMediaSource, maxCount: Int) {
        val tracking = TutorChatTracking.sceneParams(fragment.payload.scene)
        // The source's enum name, lower-cased with Locale.ROOT, is the click name, so a source
        // named CAMERA logs camera.
        CommonEventTracker.trackClick(
            tracking.eventParams(fragment),
            tracking.pageName,
            tracking.moduleName,
            source.name.lowercase(Locale.ROOT),
            "attachment_menu",
        )
        // Tracking happens first; without a binding the pick itself is skipped.
        val chatInput = fragment.binding?.chatInput ?: return
        if (fragment.isQaBasicEnabled()) {
            // The pending session picks up to the current config's maximum attachment count, or 9
            // with no config, and then calls requestInputMedia with the chat input.
            fragment.pendingInputBinding.session.pick(
                source = source,
                maxCount = fragment.currentInputConfig?.maximumAttachmentCount ?: 9,
            ) {
                fragment.requestInputMedia(chatInput)
            }
        } else {
            fragment.viewLifecycleOwner.lifecycleScope.launch {
                fragment.requestInputMedia(source, chatInput)
            }
        }
    }

    override fun onSubmit(draft: ChatInputDraft) {
        // Chat id and answer mode are read once up front, so every branch below sends with the
        // same values.
        val chatId = fragment.currentChatId()
        val answerModeValue = fragment.answerMode.value
        // Text-only drafts are trimmed and sent only when text remains; a blank draft is dropped.
        if (draft.attachments.isEmpty()) {
            val text = draft.text.trim().toString()
            if (!text.isBlank()) {
                fragment.sendTextMessage(inputMethodOf(draft), text, chatId, answerModeValue, emptyList())
            }
            return
        }
        // Outside the QA basic path, media drafts are submitted in the view lifecycle scope.
        if (!fragment.isQaBasicEnabled()) {
            fragment.viewLifecycleOwner.lifecycleScope.launch {
                fragment.submitMediaInputDraft(draft, chatId, answerModeValue)
            }
            return
        }
        // In the QA basic path the chat id and answer mode are stored on the fragment before the
        // draft goes to the pending binding.
        fragment.pendingChatId = chatId
        fragment.pendingAnswerModeValue = answerModeValue
        val pendingBinding = fragment.pendingInputBinding
        val extras = JSONObject().apply {
            // The entry sent in extras follows the scene: secondary maps to the home tutor page
            // entry, tab to the tutor tab entry.
            val entry = when (fragment.payload.scene) {
                TutorChatScene.SECONDARY -> PB_EI_CHAT.AITutorEntry.AITUTOR_ENTRY_HOME_AI_TUTOR_PAGE
                TutorChatScene.TAB -> PB_EI_CHAT.AITutorEntry.AITUTOR_ENTRY_TUTOR_TAB
            }
            put("entry", entry.value)
        }
        // The send is tracked only when the pending binding accepts the draft; a rejection is
        // logged and a try-again toast is shown.
        if (pendingBinding.submit(draft, extras)) {
            TutorChatTracking.trackSendMessage(
                fragment,
                fragment.payload.scene,
                draft.text.trim().toString(),
                draft.attachments.size,
                inputMethodOf(draft),
            )
        } else {
            AppLogger.e("TutorChatFragment", "pending local resource validation failed")
            val toast = ToastManager.make(fragment.activity)
            toast.show(fragment.getString(R.string.g_live_tutor_try_again_text))
        }
    }

    private fun showAnswerModeSelector() {
        // The selector opens only when the send button is disabled, the page is in study mode and
        // study mode shows answer modes, and it needs an overlay.
        if (fragment.sendButtonEnabled) return
        if (fragment.pageMode != TutorChatPageMode.STUDY) return
        if (!fragment.studyModeState.enabled || !fragment.studyModeState.showAnswerMode) return
        val overlay = fragment.answerModeMenuOverlay ?: return
        // The overlay counts as shown when its view has a parent, so a second request closes it
        // instead.
        val overlayVisible = overlay.overlayView?.parent != null
        if (overlayVisible) {
            overlay.removeOverlay()
            return
        }
        // Voice UI state is cleared before the menu appears.
        inputView.clearVoiceUiState()
        // The fragment's answer mode is mapped to the input's enum to mark the selected entry.
        val selectedMode = when (fragment.answerMode) {
            TutorChatAnswerMode.FAST -> ChatInputAnswerMode.FAST
            TutorChatAnswerMode.GUIDED -> ChatInputAnswerMode.GUIDED
        }
        // Haptic feedback fires only when show reports success.
        if (overlay.show(inputView = inputView, selectedMode = selectedMode)) {
            inputView.performHaptic()
        }
    }
}
