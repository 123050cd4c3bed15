package app.edu.framework.context.event

/**
 * Asks the take-photo page to show its tools row (auto-expanding it once a day).
 */
class ShowHomeToolsEvent
