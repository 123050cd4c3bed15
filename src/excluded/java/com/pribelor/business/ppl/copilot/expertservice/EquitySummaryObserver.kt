/*
 * Reacts to each equity summary response by asking the view model to refresh getEquityLiveData;
 * the response itself is not passed on.
 */
package com.pribelor.business.ppl.copilot.expertservice

import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_PLUS

class EquitySummaryObserver(private val viewModel: AskOnlineViewModel) :
	(PB_EI_COMMERCE_PLUS.GetUserEquitySummaryV3Resp) -> Unit {
	override fun invoke(resp: PB_EI_COMMERCE_PLUS.GetUserEquitySummaryV3Resp) {
		viewModel.updateLiveData("getEquityLiveData")
	}
}
