package app.common.ui.bar

/** How a page draws the status bar: immersive (content under it) or not. */
data class StatusBarConfig(val immersive: Boolean)
