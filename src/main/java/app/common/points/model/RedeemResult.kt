package app.common.points.model

/**
 * The outcome of exchanging coins for tickets: the server's error code and message on failure.
 */
data class RedeemResult(val success: Boolean = false, val code: Int = 0, val message: String? = null)
