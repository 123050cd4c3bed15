/*
 * Result from the equity package claim page: its source, the summary response in parsed and JSON
 * string form, and the next action.
 */
package com.ss.android.service.lynx.paramdefine

import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_PLUS.GetUserEquitySummaryV3Resp

class EquityPkgPlusClaimPageLynxBusinessResp(
    val source: EquityPkgPlusClaimPageSource,
    val data: GetUserEquitySummaryV3Resp,
    val jsonData: String,
    val followUpAction: FollowUpAction
) {

    // 操作对应的行为，
    enum class FollowUpAction(val value: Int) {
        CLOSE_PAGE(0),
        ASK_TUTOR(1);

        companion object {
            /**
             * CLOSE_PAGE, value 0, is the fallback action.
             */
            val DEFAULT: FollowUpAction = CLOSE_PAGE
        }
    }
}
