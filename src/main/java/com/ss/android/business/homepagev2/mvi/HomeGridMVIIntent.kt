package com.ss.android.business.homepagev2.mvi

import app.chatinput.config.ChatInputAttachment
import com.pribelor.common.business.chatinput.media.ChatInputMediaSource
import com.ss.android.business.homepagev2.guide.HomeAskGuideQuery
import com.ss.android.service.glivetutor.TutorChatInputPayload
import app.dispatch.ViewAction

/**
 * Events sent from the home grid view. Objects carry no data; data classes carry the values the
 * handler needs.
 */
sealed interface HomeGridMVIIntent : ViewAction {
    object PageResumed : HomeGridMVIIntent
    object ScrollToTop : HomeGridMVIIntent
    object PullDownAtTopStarted : HomeGridMVIIntent
    /**
     * sizeDp is in density-independent pixels and durationMs in milliseconds.
     */
    data class OnPullDownAtTopFinished(val sizeDp: Float, val durationMs: Int) : HomeGridMVIIntent
    object PullDownReleased : HomeGridMVIIntent
    object AskMeAnythingShown : HomeGridMVIIntent
    object AskMeAnythingDismissed : HomeGridMVIIntent
    object ListScrolled : HomeGridMVIIntent
    data class OnAskAttachmentOptionClick(
        val source: ChatInputMediaSource,
    ) : HomeGridMVIIntent

    data class OnAskMeAnythingSend(
        val payload: TutorChatInputPayload,
    ) : HomeGridMVIIntent

    data class OnAskDraftChanged(val text: String) : HomeGridMVIIntent
    data class OnAskAttachmentsChanged(val attachments: List<ChatInputAttachment>) : HomeGridMVIIntent
    object AskAttachmentsCleared : HomeGridMVIIntent
    object ComposerShown : HomeGridMVIIntent
    object ComposerHidden : HomeGridMVIIntent
    object AskDraftCleared : HomeGridMVIIntent
    data class OnAskGuideQueryClick(val query: HomeAskGuideQuery) : HomeGridMVIIntent
    object FeatureOpened : HomeGridMVIIntent
    data class OnFeatureExposed(val targetTools: String) : HomeGridMVIIntent
    data class OnFeatureClick(val key: String) : HomeGridMVIIntent
}
