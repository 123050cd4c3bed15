/*
 * Defines the closed set of actions the pro detail view sends, as one sealed interface of
 * ViewAction cases. Objects carry no data and mark a step in the view's life or a user gesture.
 * Data classes carry what handling needs, such as error messages, web reports, screenshot share
 * targets, chat input content and selected text. ShortcutClickAdapter, for example, turns a
 * clicked shortcut into ShortcutSubmitted. Because the interface is sealed, a when over it can
 * cover every case without an else branch.
 */
package com.pribelor.business.concurrent_solving.detail

import app.chatinput.config.ImageResource
import app.cyrotor.action.CyroTorFeedbackUpdate
import app.cyrotor.action.CyroTorWebReport
import app.dispatch.ViewAction
import com.pribelor.business.concurrent_solving.contract.CyroTorScreenshotShareTarget
import com.pribelor.common.business.chatinput.media.ChatInputMediaSource

sealed interface ProDetailAction : ViewAction {
    /**
     * toString logs this as Init, without the Action suffix, followed by the route arguments.
     */
    data class InitAction(val routeArgs: CyroTorProDetailRouteArgs) : ProDetailAction {
        override fun toString(): String = "Init(routeArgs=$routeArgs)"
    }

    /**
     * These objects hold no data, so each one is a single shared instance that is equal only to
     * itself.
     */
    object Loaded : ProDetailAction
    object Opened : ProDetailAction
    object Collapsed : ProDetailAction
    object Closed : ProDetailAction
    object Reset : ProDetailAction
    object Refreshed : ProDetailAction
    object Retry : ProDetailAction
    object Cancelled : ProDetailAction
    object Dismissed : ProDetailAction
    object Tapped : ProDetailAction
    data class WebStartFailed(val errorMessage: String) : ProDetailAction
    data class BindFailed(val errorMessage: String) : ProDetailAction
    data class WebReport(val report: CyroTorWebReport) : ProDetailAction

    data class ScreenshotTaken(
        val shareFeatureEnabled: Boolean,
        val hasBlockingUi: Boolean,
    ) : ProDetailAction

    data class ScreenshotSharePanelShown(
        val target: CyroTorScreenshotShareTarget,
    ) : ProDetailAction

    data class ScreenshotShareFinished(
        val target: CyroTorScreenshotShareTarget,
    ) : ProDetailAction

    /**
     * content, quotation, scene and uploadBatchId may all be null. uploadBatchId has no default,
     * so callers must pass it, even if only as null. imageResources defaults to an empty list and
     * isHaveVoiceContent to 0, so callers may leave them out.
     */
    data class ObleLiaSubmitted(
        val content: String?,
        val quotation: String?,
        val scene: String?,
        val imageResources: List<ImageResource> = emptyList(),
        val isHaveVoiceContent: Int = 0,
        val uploadBatchId: String?,
    ) : ProDetailAction

    data class ObleLiaMediaSourceClicked(
        val source: ChatInputMediaSource,
    ) : ProDetailAction

    object Back : ProDetailAction

    data class ShortcutListShown(val keys: List<String>) : ProDetailAction
    /**
     * Unlike `ObleLiaSubmitted`, `key` and `content` are non-null here. Only `scene` may be
     * absent.
     */
    data class ShortcutSubmitted(
        val key: String,
        val content: String,
        val scene: String?,
    ) : ProDetailAction

    /**
     * The recommended question arrives as raw JSON text that may be null, and parsing it is left
     * to whoever handles the action.
     */
    data class AnswerObleLiaClicked(val recommendQuestionJson: String?) : ProDetailAction

    data class FeedbackStatusChanged(val update: CyroTorFeedbackUpdate) : ProDetailAction

    /**
     * Carries non-null selected text, while Cleared below carries nothing.
     */
    data class SelectionContentChanged(val selectedText: String) : ProDetailAction
    object Cleared : ProDetailAction
    /**
     * Here selectedText may be null, unlike in SelectionContentChanged and
     * SelectionToolbarClicked.
     */
    data class SelectionToolClicked(
        val buttonType: String,
        val selectedText: String?,
    ) : ProDetailAction

    /**
     * displayText and selectedText are separate fields and may hold different strings, and
     * selectAskKey may be null.
     */
    data class SelectionToolbarClicked(
        val selectedText: String,
        val selectAskKey: String?,
        val displayText: String,
    ) : ProDetailAction

    object Confirmed : ProDetailAction
}
