package events

/**
 * Posted on the event bus when the activity bubble should show or hide; the home page applies it.
 */
class BubbleVisibilityEvent(val visible: Boolean)
