package app.core.base.business.community.event

/**
 * Posted on the event bus when a community page changes a post's state; 200 tells that a best
 * answer was picked.
 */
data class CommunityEvent(val type: Int)
