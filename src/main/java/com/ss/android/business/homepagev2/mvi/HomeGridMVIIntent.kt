/*
 * Enumerates the user and lifecycle actions the home grid view can send to its handler: page
 * lifecycle, scrolling and pull-down, the ask composer's draft, attachments and visibility, guide
 * queries, feature cards and tutor entry points. Actions without data are singleton objects and
 * those with data are data classes, and because the interface is sealed, a handler can match all
 * of them exhaustively with when.
 */
package com.ss.android.business.homepagev2.mvi

import app.chatinput.config.ChatInputAttachment
import com.pribelor.common.business.chatinput.media.ChatInputMediaSource
import com.ss.android.business.homepagev2.guide.HomeAskGuideQuery
import com.ss.android.service.glivetutor.TutorChatInputPayload
import app.dispatch.ViewAction

sealed interface HomeGridMVIIntent : ViewAction {
    /**
     * Each object is one shared instance, so it compares equal only to itself.
     */
    object PageResumed : HomeGridMVIIntent
    object ScrollToTop : HomeGridMVIIntent
    object PullDownAtTopStarted : HomeGridMVIIntent
    /**
     * Carries the pull size as a Float and its duration as an Int, with the units given by the
     * suffixes.
     */
    data class PullDownAtTopFinished(val sizeDp: Float, val durationMs: Int) : HomeGridMVIIntent
    object PullDownReleased : HomeGridMVIIntent
    object AskMeAnythingShown : HomeGridMVIIntent
    object AskMeAnythingDismissed : HomeGridMVIIntent
    object ListScrolled : HomeGridMVIIntent
    /**
     * Data-class intents take equals and hashCode from their fields, so two clicks with the same
     * source compare equal.
     */
    data class AskAttachmentOptionClick(
        val source: ChatInputMediaSource,
    ) : HomeGridMVIIntent

    data class AskMeAnythingSend(
        val payload: TutorChatInputPayload,
    ) : HomeGridMVIIntent

    data class AskDraftChanged(val text: String) : HomeGridMVIIntent
    data class AskAttachmentsChanged(val attachments: List<ChatInputAttachment>) : HomeGridMVIIntent
    object AskAttachmentsCleared : HomeGridMVIIntent
    object ComposerShown : HomeGridMVIIntent
    object ComposerHidden : HomeGridMVIIntent
    object AskDraftCleared : HomeGridMVIIntent
    data class AskGuideQueryClick(val query: HomeAskGuideQuery) : HomeGridMVIIntent
    object FeatureOpened : HomeGridMVIIntent
    data class FeatureExposed(val targetTools: String) : HomeGridMVIIntent
    data class FeatureClick(val key: String) : HomeGridMVIIntent
    object ViewCreated : HomeGridMVIIntent
    object RefreshAsk : HomeGridMVIIntent
    object RefreshGuide : HomeGridMVIIntent
    object RefreshHistory : HomeGridMVIIntent
    object EnterTutorClick : HomeGridMVIIntent
    object CyreRioClick : HomeGridMVIIntent
    object QuickToolExposureReset : HomeGridMVIIntent
    object InputFocused : HomeGridMVIIntent
    object AttachmentMenuOpened : HomeGridMVIIntent
    object ImageDeleted : HomeGridMVIIntent
    /**
     * The only intent that carries a Long id.
     */
    data class PersonalAgentPush(val userId: Long) : HomeGridMVIIntent
}
