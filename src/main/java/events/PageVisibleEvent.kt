package events

/**
 * Posted on the event bus each time the home page becomes visible.
 */
class PageVisibleEvent
