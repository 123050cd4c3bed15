package app.event

import com.pribelor.common.business.utility.input.copilot.ShortCutState

/**
 * A default UIState starts with ShortCutState.Empty as its input view state.
 */
data class UIState(
    val inputViewState: ShortCutState = ShortCutState.Empty
)
