package com.pribelor.business.ppl.query.sub.copilot.uilayer.contract

import com.ss.android.service.idladdtionaldef.PbModelKey

/**
 * The copilot panel's state. A solution maps to the model tab it belongs to: none for tutor and
 * handwritten solutions, else the expandable tab of its model key.
 */
sealed interface UIState {
    sealed interface Normal : UIState {
        sealed interface ModelKeyState {
            object NoModelSelection : ModelKeyState

            data class ExpandableStageContentState(val pbModelKey: PbModelKey) : ModelKeyState
        }
    }
}
