/*
 * Turns chat input callbacks into panel visibility changes and reduced actions for the review
 * detail screen. Enabling voice shows the panel with the keyboard and reports a click. Removing a
 * question that has text or a quotation reports a submit and then asks to open the chat. All other
 * callbacks do nothing. It writes reviewView.hasQuotation, which ReviewDetailView reads in render
 * and onHeightChanged to decide whether the panel stays visible.
 */
package com.pribelor.business.review.detail

import android.view.View
import app.chatinput.config.AuxiliaryActionConfiguration
import app.chatinput.config.ChatInputAttachment
import app.chatinput.config.ChatInputDraft
import app.chatinput.config.EmptyActionConfiguration
import app.chatinput.config.hasVoiceContent
import com.pribelor.common.business.chatinput.core.ChatInputListener
import com.pribelor.common.business.chatinput.media.ChatInputMediaSource
import com.pribelor.common.business.chatinput.model.PresentationState
import com.pribelor.common.business.chatinput.model.SubmissionBlockingReason
import com.ss.android.service.ppl.ObleLiaEvent
import app.event.OpenChatAction
import app.event.ReportInputClickButtonAction

class ReviewChatInputListener(val reviewView: ReviewDetailView) : ChatInputListener {

    override fun onVoiceEnabledChanged(enabled: Boolean) {
        reviewView.hasQuotation = enabled
        // When disabled, the panel is hidden only while the keyboard is up; with the keyboard
        // closed its visibility is left as it was.
        if (!enabled) {
            if (reviewView.keyboardHeight > 0) {
                reviewView.binding.chatInputView.setVisibility(View.GONE)
            }
            // Returning here means only the enable path sends the click report.
            return
        }
        reviewView.binding.chatInputView.setVisibility(View.VISIBLE)
        reviewView.binding.chatInputView.setPresentationState(
            PresentationState.KEYBOARD_VISIBLE
        )
        // Falls back to "review_result_page" and an empty fromPage when the activity gives no
        // names.
        val pageInfo = ReviewDetailView.buildPageInfo(reviewView)
        reviewView.reduce(
            ReportInputClickButtonAction(
                itemType = "input_panel",
                buttonType = "tab_tutor_input_text",
                page = pageInfo.page,
                fromPage = pageInfo.fromPage,
                extMap = emptyMap()
            )
        )
    }

    override fun onQuestionRemoved(draft: ChatInputDraft) {
        // A blank quotation counts as no quotation, so it cannot trigger a chat or pick the
        // quick-select event.
        val quotationText = draft.quotation?.text?.takeIf { it.isNotBlank() }
        val userQuery = draft.text.trim()
        // Example: text "   " with no quotation trims to empty and sends nothing; empty text with
        // quotation "x" still opens the chat with an empty explainText.
        if (userQuery.isNotEmpty() || quotationText != null) {
            val pageInfo = ReviewDetailView.buildPageInfo(reviewView)
            reviewView.reduce(
                ReportInputClickButtonAction(
                    itemType = "tab_ask_live_tutor",
                    buttonType = "tutor_query_submit",
                    page = pageInfo.page,
                    fromPage = pageInfo.fromPage,
                    extMap = mapOf(
                        "query_text" to userQuery,
                        "content_type" to "text_only",
                        "image_cnt" to 0,
                        "entry_source" to "review_result_page",
                        "is_have_voice_content" to draft.hasVoiceContent()
                    )
                )
            )
            // The analytics report is reduced before the chat is opened, so it is dispatched
            // first.
            reviewView.reduce(
                OpenChatAction(
                    chatData = OpenChatAction.ChatData(
                        chatEvent = if (quotationText == null) {
                            ObleLiaEvent.STUDY_GUIDE_BOTTOM_INPUT
                        } else {
                            ObleLiaEvent.QUICK_SELECT_ASK
                        },
                        explainText = userQuery,
                        refText = quotationText
                    )
                )
            )
        }
    }

    /**
     * The remaining callbacks are deliberate no-ops for this screen.
     */
    override fun onQuestionChanged(draft: ChatInputDraft) = Unit
    override fun onSubmitClick() = Unit
    override fun setLoading(isLoading: Boolean) = Unit
    override fun onOptionsUpdated(count: Int, attachments: List<*>) = Unit
    override fun onDraftUpdated(draft: EmptyActionConfiguration) = Unit
    override fun onSubmissionBlocked(reason: SubmissionBlockingReason) = Unit
    override fun onAnswerSent(attachment: ChatInputAttachment) = Unit
    override fun onAnswerRemoved(attachment: ChatInputAttachment) = Unit
    override fun onMediaSelected(mediaSource: ChatInputMediaSource, maxCount: Int) = Unit
    override fun onResultSelected(option: AuxiliaryActionConfiguration) = Unit
    override fun onCountChanged(count: Int) = Unit
    override fun onVoiceStarted() = Unit
    override fun onVoiceCancelled() = Unit
    override fun onClearInput() = Unit
}
