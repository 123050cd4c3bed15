/*
 * Forwards copilot UI events to the query view model, adding its state map to tracking events.
 * Loading events pass through untouched; EventBuilder events get the state map merged with their
 * own extras, and the tutor entrance is renamed by question type; some UIAction2 values become
 * switching_model click events. The type checks are separate ifs, so an event of more than one
 * matching type is emitted once per match, and each event is logged at the end.
 */
package com.pribelor.business.ppl.query.viewmodel

import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIAction2
import com.pribelor.business.ppl.uitls.CrowdEntranceActionType
import com.pribelor.business.ppl.uitls.toCrowdEntranceActionType
import com.ss.commonbusiness.context.mvi.contract.BaseMVIUIEvent
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import event.CopilotLoadingEvent
import tracking.EventBuilder

internal class CopilotUiEventCollector(
    private val model: QueryResultViewModel,
) : FlowCollector<BaseMVIUIEvent> {
    override suspend fun emit(event: BaseMVIUIEvent) {
        // Loading events are emitted as received, with no extras added.
        if (event is CopilotLoadingEvent) {
            model.autoEmitEvent(event)
        }
        if (event is EventBuilder) {
            Logger.appLogger.d("QueryResultViewModel", "#copilotViewModel.uiEvent# $event")
            // Each branch starts from the state map and then puts the event's own extras, so on a
            // shared key the event's value wins and null extras leave just the state map.
            val e: BaseMVIUIEvent = when (event) {
                is EventBuilder.ClickEvent -> event.copy(
                    extras = QueryResultViewModelApi.QueryViewModelDefaults.getStateMap(
                        model,
                    ).apply {
                        event.extras?.let { putAll(it) }
                    },
                )

                is EventBuilder.ChatReportEffect -> event.copy(
                    extras = QueryResultViewModelApi.QueryViewModelDefaults.getStateMap(
                        model,
                    ).apply {
                        event.extras?.let { putAll(it) }
                    },
                )

                is EventBuilder.CustomEntranceEvent -> {
                    val extras =
                        QueryResultViewModelApi.QueryViewModelDefaults.getStateMap(model).apply {
                            event.extras?.let { putAll(it) }
                        }
                    // Only the tutor entrance is renamed; any other entrance is kept as it is.
                    if (event.entrance == "custom_tutor_entrance") {
                        // A HAND_SOLVE flow gives handwritten_solve_entrance; a null flow or any
                        // other type gives tutor_entrance.
                        event.copy(
                            entrance = if (model.requester.questionFlow.value?.toCrowdEntranceActionType() == CrowdEntranceActionType.HAND_SOLVE) {
                                "handwritten_solve_entrance"
                            } else {
                                "tutor_entrance"
                            },
                            extras = extras,
                        )
                    } else {
                        event.copy(extras = extras)
                    }
                }
            }
            model.autoEmitEvent(e)
        }
        if (event is UIAction2) {
            // OpenModelChangePanel passes through as itself, Idle and Retry become switching_model
            // clicks, and any other action maps to null and emits nothing.
            val e: BaseMVIUIEvent? = when (val action = event) {
                // Idle targets handwritten_solve for a hand-solve flow and tutor otherwise, null
                // flow included.
                UIAction2.Idle -> EventBuilder.ClickEvent(
                    eventName = "switching_model",
                    eventEntrance = "model_selecting_entrance",
                    extras = QueryResultViewModelApi.QueryViewModelDefaults.getStateMap(
                        model,
                    ).apply {
                        put(
                            "target_model_type",
                            if (model.requester.questionFlow.value?.toCrowdEntranceActionType() == CrowdEntranceActionType.HAND_SOLVE) "handwritten_solve" else "tutor",
                        )
                    },
                )

                is UIAction2.OpenModelChangePanel -> action
                is UIAction2.Retry -> EventBuilder.ClickEvent(
                    eventName = "switching_model",
                    eventEntrance = "model_selecting_entrance",
                    extras = QueryResultViewModelApi.QueryViewModelDefaults.getStateMap(
                        model,
                    ).apply {
                        // Retry targets live_tutor whatever the question type.
                        put("target_model_type", "live_tutor")
                    },
                )

                else -> null
            }
            e?.let { model.autoEmitEvent(e) }
        }
        // This info log runs for every event, matched or not.
        Logger.appLogger.i(
            "QueryResultViewModel",
            "collect copilotViewModel.uiEvent: $event",
        )
    }
}
