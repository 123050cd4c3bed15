/*
 * Turns each of the four pushed model stage kinds into an extra UI state: error becomes
 * FeErrorState, finish becomes idle, pending becomes the init state and loading becomes the
 * loading state.
 */
package com.pribelor.business.ppl.query.sub.copilot.domainlayer

import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIState
import com.pribelor.business.ppl.query.uilayer.contract.ModelStageState

// Maps a pushed model stage to the matching extra UI state.
fun ModelStageState.ModelStage.toUiState(): UIState.Normal.ExtraStateHolder {
    // This when has no else branch, so adding a ModelStage subtype fails to compile until it is
    // mapped here.
    return when (this) {
        // ErrorStage is matched by equality as a single object, while the other stages are matched
        // by type with is.
        ModelStageState.ModelStage.ErrorStage -> {
            UIState.Normal.ExtraStateHolder.FeErrorState
        }

        is ModelStageState.ModelStage.FinishStage -> {
            UIState.Normal.ExtraStateHolder.ExtraStateIdle
        }

        is ModelStageState.ModelStage.PendingStage -> {
            UIState.Normal.ExtraStateHolder.FeInitState
        }

        is ModelStageState.ModelStage.LoadingStage -> {
            UIState.Normal.ExtraStateHolder.FeLoadingState
        }

    }
}
