package app.event

import app.dispatch.ViewAction

/** The study guide page shows (true) or hides its input. */
data class InputVisibilityEvent(val isVisible: Boolean) : ViewAction
