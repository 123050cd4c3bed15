package app.common.points.model

/**
 * The user's points account as the app keeps it: the coin count and its money value as text.
 */
data class PointsAccountInfo(val coins: Int, val accountBalance: String)
