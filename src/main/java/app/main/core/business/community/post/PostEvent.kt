package app.main.core.business.community.post

/**
 * The outcome of a create-post request: 0 posted, 1 held pending with its post id, else the
 * server's error code (-1 when no answer came).
 */
data class PostEvent(val resultCode: Int, val postId: Long = 0L, val coins: Int = 0)
