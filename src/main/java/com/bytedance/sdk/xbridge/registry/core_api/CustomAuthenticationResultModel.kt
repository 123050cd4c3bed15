/*
 * Holds a custom authentication outcome whose passed flag defaults to null; toString prints the
 * flag, reason and bid.
 */
package com.bytedance.sdk.xbridge.registry.core_api

class CustomAuthenticationResultModel(
    /***
     * custom authentication
     */
    val customAuthenticationPassed: Boolean? = null,

    val reason: String?,

    var bid: String
) {
    override fun toString(): String {
        return "passed state: $customAuthenticationPassed, reason: $reason, bid: $bid"
    }
}
