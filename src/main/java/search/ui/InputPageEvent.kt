package search.ui

import app.dispatch.UiEvent

/**
 * One-off events of the query input page: QueryInputPageViewModel emits them, the page's view
 * plays the input animations and paste, and the fragment closes the page.
 */
sealed interface InputPageEvent : UiEvent {
    /** The recent search [itemId] was swiped open (null: the input changed); other rows close. */
    data class ItemSwipeEvent(val itemId: Long?) : InputPageEvent

    object Done : InputPageEvent

    object HideInput : InputPageEvent

    object PasteRequest : InputPageEvent

    object FocusInput : InputPageEvent

    object ScrollToTop : InputPageEvent

    object Resume : InputPageEvent

    object CloseEvent : InputPageEvent
}
