package ui.question

import app.dispatch.ViewAction

/** What the query main page sends to its view model. */
sealed interface UiAction : ViewAction {
    /** The input bar was tapped; [inputAreaTopY] is its top on screen, for the input page's animation. */
    data class ClickInputAction(val inputAreaTopY: Int) : UiAction

    /** The guide highlight of the input bar has run its course. */
    object EmptyAction : UiAction

    object ClickFeatureAction : UiAction

    data class ClickPresentQuestionAction(val key: String, val text: String) : UiAction
}
