/*
 * Forwards each emitted card style to the view model, which stores it through updateLiveData under
 * askTutorCardStyleLiveData.
 */
package com.pribelor.business.ppl.copilot.expertservice

import com.pribelor.tutor.plus.common.AskTutorCardStyle

class AskTutorCardStyleObserver(private val viewModel: AskOnlineViewModel) :
	(AskTutorCardStyle) -> Unit {
	override fun invoke(style: AskTutorCardStyle) {
		viewModel.updateLiveData("askTutorCardStyleLiveData", askTutorCardStyleLiveData = style)
	}
}
