/*
 * Handles business messages for one host page, checking a purchase-return JSON payload on the
 * calling thread. On the main thread it then closes the purchase layers and passes a refresh
 * payload to notifyIntroduction, once per return token. After close() clears active, both stages
 * drop any further messages.
 */
package com.ss.android.common_business.cross_platform.adapter.activity

import app.business.BusinessHandler
import org.json.JSONObject

internal class RealTutorPurchaseReturnHandler(
    private val hostPageId: String,
    private val dispatchToMain: ((() -> Unit) -> Unit),
    private val isHostActive: () -> Boolean,
    private val closePurchaseLayers: () -> Unit,
    private val notifyIntroduction: (JSONObject) -> Unit,
) : BusinessHandler, AutoCloseable {
    /**
     * Read when a message arrives and again inside the dispatched block.
     */
    @Volatile
    var active = true

    // Return tokens already handled, so each purchase result is applied only once
    private val consumedTokens = mutableSetOf<String>()

    override fun handleBusiness(
        dataMap: Map<String, String>,
        dataString: String,
        pageId: String?,
    ) {
        // A null pageId never matches, because a blank host id returns earlier.
        if (!active || hostPageId.isBlank() || pageId != hostPageId) return
        val data = runCatching { JSONObject(dataString) }.getOrNull() ?: return
        // The token must be a non-blank String and the type must be exactly "membership" or
        // "points", or the message is silently ignored.
        val returnToken = data.opt("returnToken").takeIf { it is String && it.isNotBlank() } as? String ?: return
        val purchaseType = data.opt("purchaseType").takeIf { it is String } as? String ?: return
        if (purchaseType != "membership" && purchaseType != "points") return
        val userEquity = data.optJSONObject("userEquity") ?: return
        // At least one credit field must be present and non-null. For example, a userEquity with
        // neither key is dropped.
        val hasCreditFact = !(userEquity.isNull("remainPoints") && userEquity.isNull("remainRealTutorDailyFreeCnt"))
        if (!hasCreditFact) return

        val refreshData = JSONObject().apply {
            put("userEquity", userEquity)
            put(
                "realTutorPurchaseResult",
                JSONObject().apply {
                    put("status", "success")
                    put("purchaseType", purchaseType)
                    put("returnToken", returnToken)
                },
            )
        }
        dispatchToMain {
            // The token is recorded only after the active checks pass. A message rejected for an
            // inactive host is not marked consumed, and a repeated token makes add return false.
            if (!active || !isHostActive() || !consumedTokens.add(returnToken)) return@dispatchToMain
            closePurchaseLayers()
            // The host may have gone away while the purchase layers were closing
            if (active && isHostActive()) {
                notifyIntroduction(refreshData)
            }
        }
    }

    override fun close() {
        active = false
    }
}
