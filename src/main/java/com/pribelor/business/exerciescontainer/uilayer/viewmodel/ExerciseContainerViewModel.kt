/*
 * Turns exercise-container view actions into tracking events and UI state. Selecting a tab is
 * logged as a click event and then stored in the state. A visibility action only emits a show/hide
 * event. The starting tab comes from the subject type stored in ExerciseSp.
 */
package com.pribelor.business.exerciescontainer.uilayer.viewmodel

import logging.Logger
import events.EventBuilder
import com.pribelor.business.exercise.datalayer.ExerciseSp
import com.pribelor.business.temp.TestPrepTabSwitcher
import com.ss.commonbusiness.context.mvi.BaseMVIViewModel
import containermvi.ExerciseContainerAction
import containermvi.ExerciseContainerEvent
import containermvi.ExerciseContainerState
import kotlinx.coroutines.flow.update
import app.dispatch.ViewAction

class ExerciseContainerViewModel : BaseMVIViewModel<ExerciseContainerState>() {

    override fun handleAction(action: ViewAction) {
        Logger.d(TAG, "#reduce# $action")
        // Tracking events are emitted before the state is reduced
        if (action is ExerciseContainerAction) {
            // Maps the chosen tab to its click-event label; this when is an expression, so it must
            // cover every Tab and a new tab needs a label here.
            when (action) {
                is ExerciseContainerAction.SelectTabAction -> {
                    autoEmitEvent(
                        EventBuilder.ClickEvent(
                            when (action.selectTab) {
                                TestPrepTabSwitcher.Tab.SAT -> "sat_math"
                                TestPrepTabSwitcher.Tab.ACT -> "act_math"
                            }
                        )
                    )
                }
                is ExerciseContainerAction.SetPageVisibleAction -> {}
            }
        }
        // Actions that are not ExerciseContainerAction pass through both blocks with no effect
        // beyond the log line.
        if (action is ExerciseContainerAction) {
            when (action) {
                is ExerciseContainerAction.SelectTabAction -> innerUiState.update {
                    it.copy(selectTab = action.selectTab)
                }
                is ExerciseContainerAction.SetPageVisibleAction -> {
                    autoEmitEvent(ExerciseContainerEvent.ShowHideEvent(action.visible))
                }
            }
        }
    }

    override fun createInitialState(): ExerciseContainerState = ExerciseContainerState(
            selectTab = if (ExerciseSp.exerciseSubjectType == 2) TestPrepTabSwitcher.Tab.ACT else TestPrepTabSwitcher.Tab.SAT
        )

    companion object {
        private const val TAG = "ExerciseContainerViewModel"
    }
}
