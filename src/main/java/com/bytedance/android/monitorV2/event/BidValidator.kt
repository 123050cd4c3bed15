/*
 * Rejects a null, blank or reserved "__hybrid_default" bid; any other string counts as valid.
 */
package com.bytedance.android.monitorV2.event

object BidValidator {
    @JvmStatic
    fun isValidBid(bid: String?): Boolean {
        return when {
            bid == null -> false
            bid.isBlank() -> false
            bid == "__hybrid_default" -> false
            else -> true
        }
    }
}
