package database.entity

/**
 * One row of `feed_back`: a rated item's id ([id]) and its positive and negative answers.
 */
data class FeedBackItem(
    val id: String,
    val positive: String,
    val negative: String,
)
