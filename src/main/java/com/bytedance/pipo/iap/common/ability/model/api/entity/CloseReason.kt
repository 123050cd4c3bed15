/*
 * Records why a trade was closed, under the JSON names in its aliases. fromIapResult copies the
 * detail code and message from a PayResult, turns its code into text, and stores the actor passed
 * in.
 */
package com.bytedance.pipo.iap.common.ability.model.api.entity

import app.pay.pipo.PayResult
import app.binding3.NameAlias

class CloseReason(
    @NameAlias("code")
    var code: String? = null,
    @NameAlias("detail_code")
    var detailCode: String? = null,
    @NameAlias("reason")
    var reason: String? = null,
    @NameAlias("actor")
    var actor: String? = null,
) {
    companion object {

        @JvmStatic
        fun fromIapResult(iapResult: PayResult, actor: String): CloseReason {
            return CloseReason(
                code = "${iapResult.code}",
                detailCode = iapResult.detailCode,
                reason = iapResult.message,
                actor = actor
            )
        }
    }
}
