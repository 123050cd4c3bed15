package entity

/**
 * A saved feedback draft, one row of `feed_back_enhance`: the typed other reason ([content]) and the
 * selected option indexes joined by commas ([negativeSelector]).
 */
class FeedbackEntry(
    @JvmField val id: String,
    @JvmField val content: String,
    @JvmField val negativeSelector: String,
)
