/*
 * Passes each received list of free-trial eligibilities to the view model as queryTrialInfoList,
 * under the getAllFreeTrialEligibility key.
 */
package com.pribelor.business.ppl.copilot.expertservice

import com.base.android.commerce.plus.trial.FreeTrialEligibility

class FreeTrialEligibilityObserver(private val viewModel: AskOnlineViewModel) :
	(List<FreeTrialEligibility>) -> Unit {
	override fun invoke(list: List<FreeTrialEligibility>) {
		viewModel.updateLiveData("getAllFreeTrialEligibility", queryTrialInfoList = list)
	}
}
