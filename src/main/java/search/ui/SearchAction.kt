/*
 * Defines the closed set of ViewAction events the search screen can dispatch, so a when over
 * SearchAction can be exhaustive.
 */
package search.ui

import app.dispatch.ViewAction
import android.content.ClipDescription

/**
 * Events with no payload are singleton objects. The data classes compare by value, while plain
 * classes such as SubmitInputAction compare by reference, so two of them with equal input are not
 * equal.
 */
sealed interface SearchAction : ViewAction {
    class SubmitInputAction(val input: String) : SearchAction
    object DismissAction : SearchAction
    class SearchHistoryAction(val id: Long, val content: String, val pinned: Boolean) : SearchAction

    data class InputAreaTextChangeAction(val text: String): SearchAction

    class RecentSearchSelectAction(val id: Long, val content: String) : SearchAction

    object FocusInputAction: SearchAction
    object RefreshHistoryAction: SearchAction
    class ClearInputAction(val content: String) : SearchAction
    object ShowHintAction: SearchAction
    object HideHintAction : SearchAction

    /**
     * Both fields are nullable, so a handler must treat a null hasPrimaryClip separately from
     * false.
     */
    data class NotifyHasPrimaryClipAction(
        val hasPrimaryClip: Boolean?,
        val clipDescription: ClipDescription?
    ) : SearchAction

    object RequestClipboardAction : SearchAction

    object CloseAction : SearchAction

    data class GetClipBoardContentAction(
        val content: String,
    ) : SearchAction
}
