package event

import com.pribelor.common.business.utility.input.copilot.ShortCutState

/** The review page's state: which shortcuts its input view shows. */
data class ReviewUIState(val inputViewState: ShortCutState)
