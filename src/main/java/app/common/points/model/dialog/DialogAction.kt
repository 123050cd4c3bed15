package app.common.points.model.dialog

/**
 * What the user did in a not-enough-ticket dialog (3 redeemed, 4 pay, 5 redeem error handed back,
 * 6 coins page), with the coin count before a redeem.
 */
data class DialogAction(val type: Int, val count: Int = 0)
