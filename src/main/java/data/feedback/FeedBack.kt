package data.feedback

/**
 * A typed-reason draft of the legacy rating panel, one row of `feed_back`: the text kept for the
 * positive and for the negative side under one key.
 */
class FeedBack(val key: String, val positiveContent: String, val negativeContent: String)
