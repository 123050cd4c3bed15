package answerevent

import app.dispatch.UiEvent

/** The height in px of the answer web view that the page's bottom panel hides. */
data class WebviewPositionEvent(val bottomHideHeight: Int) : UiEvent
