/*
 * Turns chat input callbacks from the full-page query screen into calls on its QueryResultView.
 * Media selection and attachment retries launch through the view's mediaPicker on its lifecycle
 * scope, while attachment removal and failed submissions write a new list back to
 * resultView.attachments. The submit path, onQuestionRemoved, maps the draft with SubmissionMapper
 * and builds an ObleLiaData chat from a Ready submission. It then reports a tutor_query_submit
 * event, dispatches UI actions through resultView.actionHandler in a fixed order and clears the
 * draft. Callbacks marked no-op ignore their input.
 */
package com.pribelor.business.fullpage.query.view

import androidx.lifecycle.lifecycleScope
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.fullpage.oblelia.ObleLiaResource
import com.pribelor.business.fullpage.query.uilayer.contract.UIAction
import com.pribelor.common.business.chatinput.core.ChatInputListener
import com.pribelor.common.business.chatinput.core.SubmissionMapper
import com.pribelor.common.business.chatinput.core.SubmitOutcome
import com.pribelor.common.business.chatinput.media.ChatInputMediaSource
import com.pribelor.common.business.chatinput.model.SubmissionBlockingReason
import com.pribelor.common.business.chatinput.view.ChatInputView
import com.pribelor.common.business.utility.input.copilot.PbShortcutKeyType
import com.pribelor.common.business.utility.input.copilot.ShortCutState
import com.ss.android.business.chatinput.media.ChatImagePreviewHelper
import com.ss.android.common.utility.extension.getStringRes
import com.ss.android.components_api.gecko_api.GeckoDelegate
import com.ss.android.service.ppl.ObleLiaEvent
import app.chatinput.config.AuxiliaryActionConfiguration
import app.chatinput.config.ChatInputAttachment
import app.chatinput.config.ChatInputDraft
import app.chatinput.config.EmptyActionConfiguration
import app.oblelia.ObleLiaData
import copilot.CopilotPreferences
import com.welsato.h.ei_chat.proto.PB_EI_CHAT.RecomQuestions

/**
 * Keeps no state of its own: each handler reads or writes state on resultView, so attachments, the
 * draft and the copilot flags all live on that view.
 */
internal class CopilotInputEnterListener(
    private val resultView: QueryResultView,
) : ChatInputListener {

    override fun onCountChanged(index: Int) {
        // no-op
    }

    override fun onRequestRetry(attachment: ChatInputAttachment) {
        // The retry is built inside the mediaPicker request launched on the view's lifecycle
        // scope.
        resultView.mediaPicker.launchRequest(resultView.lifecycleOwner.lifecycleScope) {
            retryAttachmentRequest(resultView, attachment)
        }
    }

    override fun onMediaSelected(source: ChatInputMediaSource, index: Int) {
        // The lowercased source name is the value reported for the attachment_menu event.
        val identifier = source.name.lowercase()

        resultView.reportPageEvent("attachment_menu", identifier)
        // The list is captured before the menu is prepared and the request is launched, so the
        // request is built from the attachments held at selection time.
        val attachments = resultView.attachments

        resultView.binding.copilotInputEnter.findViewById<ChatInputView>(R.id.chatInputView).prepareMediaMenu()

        resultView.mediaPicker.launchRequest(resultView.lifecycleOwner.lifecycleScope) {
            // The index from the callback is passed on as the selection limit.
            resultView.chatInputMediaCoordinatorLazy.value.buildChatInputMediaRequest(
                source = source,
                selectionLimit = index,
                attachments = attachments,
            )
        }
    }

    override fun onAnswerRemoved(attachment: ChatInputAttachment) {
        resultView.reportPageEvent("uploaded_image", "delete_image")
        // The result of removeAttachment replaces the view's list, which is the list this listener
        // later reads when building media requests.
        resultView.attachments = resultView.chatInputMediaCoordinatorLazy.value.removeAttachment(
            attachment,
            resultView.attachments
        )
    }

    override fun onVoiceEnabledChanged(enabled: Boolean) {
        val controller = resultView.getCopilotStateManager()
        // Disabling only clears inputShown. Enabling also turns keyboard handling on and marks
        // tools used on every call, even when input is already shown.
        if (!enabled) {
            controller.inputShown = false
        } else {
            controller.keyboardHandlingEnabled = true
            CopilotPreferences.markToolsUsed()

            // inputShown guards onInputViewShow, so repeated enables call it once for the current
            // scene until a disable resets the flag.
            if (!controller.inputShown) {
                controller.onInputViewShow(controller.currentScene)
                controller.inputShown = true
            }
        }
    }

    override fun onVoiceStarted() {
        // no-op
    }

    override fun onVoiceCancelled() {
        resultView.reportPageEvent("solving_ask_live_tutor", "open_attachment_menu")
    }

    override fun onQuestionChanged(draft: ChatInputDraft) {
        // Each draft change overwrites chatInputState, so the view holds the latest draft.
        resultView.chatInputState = draft
    }

    override fun onOptionsUpdated(index: Int, attachments: List<ChatInputAttachment>) {
        // index picks which of the given attachments the preview opens on.
        ChatImagePreviewHelper.openImagePreview(resultView.context, attachments, index)
    }

    /**
     * Submits a draft. EMPTY returns with nothing changed, and Blocked keeps the draft's
     * attachments. Ready either opens a chat and clears the draft, or, when an image resource is
     * dropped, stores the list returned by markMissingDataAsFailed.
     */
    override fun onQuestionRemoved(draft: ChatInputDraft) {
        val submitOutcome = SubmissionMapper.buildOutcome(draft)

        val attachments = when (submitOutcome) {
            SubmitOutcome.EMPTY -> return
            is SubmitOutcome.Blocked -> submitOutcome.draft.attachments
            is SubmitOutcome.Ready -> {
                val submission = submitOutcome.submission
                val scene = resultView.getCopilotStateManager().currentScene
                // A blank quotation counts as none, so whitespace-only quote text never selects
                // QUICK_SELECT_ASK or reaches the chat.
                val quotation = submission.quotation?.text?.takeIf { it.isNotBlank() }

                val chat = if (submission.imageResources.isEmpty()) {
                    val selectedChatEvent = if (quotation.isNullOrEmpty()) {
                        ObleLiaEvent.CHAT_EVENT_CUSTOM_SOLVING_PAGE_KEYBOARD
                    } else {
                        ObleLiaEvent.QUICK_SELECT_ASK
                    }
                    ObleLiaData(
                        chatEvent = selectedChatEvent,
                        explainText = submission.text,
                        quotation = quotation,
                        scene = scene,
                        inputSubmitTracked = true,
                    )
                } else {
                    // Resources with a blank uri, or with a null or blank url, are dropped; e.g.
                    // three images with one missing url map to two.
                    val imageResources = submission.imageResources.mapNotNull { resource ->
                        val uri = resource.resourceUri.takeIf { it.isNotBlank() } ?: return@mapNotNull null
                        val rawUrl = resource.resourceUrl?.takeIf { it.isNotBlank() } ?: return@mapNotNull null
                        ObleLiaResource(
                            resourceType = 1,
                            resourceUri = uri,
                            resourceWidth = resource.width,
                            resourceHeight = resource.height,
                            resourceUrl = rawUrl,
                            thumbnailUrl = resource.thumbnailUrl ?: "",
                            localPath = buildLocalPreviewUrl(GeckoDelegate)(resource.localPath),
                        )
                    }
                    // A resource without uri or url leaves the chat unopened and the attachments marked as failed
                    if (imageResources.size != submission.imageResources.size) {
                        null
                    } else if (submission.text.isBlank() && quotation.isNullOrEmpty()) {
                        // Images with neither text nor quotation go out as the add-info shortcut.
                        // Its show text comes from the ADDITIONAL_INFO entry of the visible
                        // CommonShortCuts state when that text is not blank, and otherwise from
                        // the ppl_shortcut_add_info string.
                        val addInfoData = (resultView.lastUiState?.getVisibleCopilotState() as? ShortCutState.CommonShortCuts)?.shortCutList
                            ?.firstOrNull { it.key == PbShortcutKeyType.ADDITIONAL_INFO.key }
                        val addInfoRecommendQuestion = addInfoData?.obleLiaShowText?.takeIf { it.isNotBlank() }
                            ?: getStringRes(R.string.ppl_shortcut_add_info)

                        ObleLiaData(
                            chatEvent = ObleLiaEvent.QUICK_ADD_INFO,
                            recommendQuestion = RecomQuestions().apply {
                                key = PbShortcutKeyType.ADDITIONAL_INFO.key
                                showText = addInfoRecommendQuestion
                            },
                            quotation = quotation,
                            photoTosKeyList = emptyList(),
                            imageResources = imageResources,
                            scene = scene,
                            inputSubmitTracked = true,
                        )
                    } else {
                        // Images plus text or a quotation use the same keyboard event as text-only
                        // input, with the images attached.
                        ObleLiaData(
                            chatEvent = ObleLiaEvent.CHAT_EVENT_CUSTOM_SOLVING_PAGE_KEYBOARD,
                            explainText = submission.text,
                            quotation = quotation,
                            imageResources = imageResources,
                            scene = scene,
                            inputSubmitTracked = true,
                        )
                    }
                }

                if (chat != null) {
                    val domainSubmittedQuestion = submission.text
                    // The trimmed text decides content_type; e.g. whitespace text with two images
                    // gives an empty query_text and image_only, and text with no images gives
                    // text_only.
                    val query = domainSubmittedQuestion.trim()
                    // This uses the unfiltered count, which here equals the mapped count because
                    // any mismatch has already made chat null.
                    val queryImageCount = submission.imageResources.size

                    val contentType = if (query.isNotEmpty() && queryImageCount > 0) {
                        "image_and_text"
                    } else if (queryImageCount > 0) {
                        "image_only"
                    } else "text_only"

                    val pageInfo = QueryResultView.createPageTrackInfo(resultView)

                    // Voice is flagged 1 only when the extension holds a Number whose Int value is
                    // 1; a missing key or a non-number gives 0.
                    val isHaveVoice = if ((submission.extension["is_have_voice_content"] as? Number)?.toInt() == 1) 1 else 0
                    val commonArgs = mapOf(
                        "query_text" to query,
                        "content_type" to contentType,
                        "image_cnt" to queryImageCount,
                        "entry_source" to "fully_solving_page",
                        "is_have_voice_content" to isHaveVoice,
                    )

                    // Actions go out in this order: the submit report, then the text tool guide
                    // click, then opening the chat.
                    resultView.actionHandler(
                        UIAction.ReportInputClickButtonAction(
                            buttonName = "solving_ask_live_tutor",
                            eventName = "tutor_query_submit",
                            trackPage = pageInfo.page,
                            trackFromPage = pageInfo.fromPage,
                            args = commonArgs,
                        )
                    )

                    resultView.actionHandler(UIAction.ClickTextToolGuideAction)
                    resultView.actionHandler(UIAction.AnswerViewUIAction.OpenChatAction(chat, "", false))

                    // The draft and attachments are reset only after the chat action is
                    // dispatched, and the return skips the assignment at the end.
                    resultView.clearChatInputDraft(resetAttachments = true)
                    return
                }

                // Reached only when an image resource was dropped; the returned list becomes the
                // value of this branch and so the view's attachments.
                SubmissionMapper.markMissingDataAsFailed(draft.attachments)
            }
        }
        // Runs only for Blocked and failed Ready outcomes; EMPTY and a completed submit return
        // earlier.
        resultView.attachments = attachments
    }

    override fun onClearInput() {
        // no-op
    }

    override fun onResultSelected(config: AuxiliaryActionConfiguration) {
        // no-op
    }

    override fun onDraftUpdated(config: EmptyActionConfiguration) {
        // no-op
    }

    override fun onSubmitClick() {
        // no-op
    }

    override fun onSubmissionBlocked(ret: SubmissionBlockingReason) {
        // no-op
    }

    override fun setLoading(isLoading: Boolean) {
        // no-op
    }
}
