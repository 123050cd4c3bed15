package app.shared.core.business.community.event

/** Posted on the event bus when a vote on an answer went through. */
class CommunityVoteEvent(val voteType: Int, val count: Int)
