/*
 * Forwards each received flag to the view model under the getSubscribeFuncOpenLiveData key.
 */
package com.pribelor.business.ppl.copilot.expertservice

class SubscribeFuncObserver(private val viewModel: AskOnlineViewModel) : (Boolean) -> Unit {
	override fun invoke(flag: Boolean) {
		viewModel.updateLiveData("getSubscribeFuncOpenLiveData", subScribeFuncOpenLiveData = flag)
	}
}
