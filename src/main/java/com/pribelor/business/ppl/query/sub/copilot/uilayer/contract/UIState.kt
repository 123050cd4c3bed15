package com.pribelor.business.ppl.query.sub.copilot.uilayer.contract

import com.ss.android.service.idladdtionaldef.PbModelKey

/**
 * The copilot panel's state. A solution maps to the model tab it belongs to: none for tutor and
 * handwritten solutions, else the expandable tab of its model key.
 */
sealed interface UIState {
    /** No copilot panel. */
    object Empty : UIState

    sealed interface Normal : UIState {
        val captionState: CaptionState

        class CaptionState(val statement: ThreeState)

        sealed interface ModelKeyState {
            object NoModelSelection : ModelKeyState

            data class ExpandableStageContentState(val pbModelKey: PbModelKey) : ModelKeyState
        }
    }

    companion object {
        fun asNormal(state: UIState): Normal? = state as? Normal
    }
}
