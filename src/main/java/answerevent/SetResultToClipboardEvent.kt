package answerevent

import app.dispatch.UiEvent

/** Asks the answer page to copy its result to the clipboard. */
object SetResultToClipboardEvent : UiEvent
