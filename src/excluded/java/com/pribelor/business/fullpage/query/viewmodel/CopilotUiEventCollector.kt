/*
 * Collects copilot flow values and turns them into events the view model auto-emits. Loading
 * events pass through unchanged, and tracker events are rebuilt with the common tracker parameters
 * merged under the event's own params. A dismiss or reload UI event becomes a switching_model
 * click event carrying a target_model_type, while the open-model-panel event passes through
 * untouched. The three type checks are separate ifs, so one value may hit more than one branch,
 * and every value is logged at the end whether or not anything was emitted.
 */
package com.pribelor.business.fullpage.query.viewmodel

import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIEvent
import com.pribelor.business.fullpage.uitls.CrowdEntranceActionType
import com.pribelor.business.fullpage.uitls.classifyCrowdEntrance
import event.CopilotLoadingEvent
import copilotevent.EventBuilder
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger

class CopilotUiEventCollector<T>(private val model: QueryResultViewModel) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // 如果是loading，则emit事件
        if (value is CopilotLoadingEvent) {
            model.autoEmitEvent(value)
        }
        // 如果是Tracker事件，补全公共参数后emit
        if (value is EventBuilder) {
            Logger.appLogger.d("QueryResultViewModel", "#copilotViewModel.uiEvent# $value")
            // Each branch starts from a fresh common-parameter map and lays the event's params
            // over it, so on a shared key the event wins; for example, common {page: a} plus event
            // {page: b} gives page b.
            val inEvent = when (value) {
                is EventBuilder.ClickEvent -> {
                    // 获取basicParams
                    val commonTrackerEventParams =
                        CardTypeResolver.CommonTrackerParams.getCommonTrackerEventParams(model)
                    // 合并外部传递过来的params
                    value.params?.let { commonTrackerEventParams.putAll(it) }
                    // 合并修改过后的params
                    value.copy(params = commonTrackerEventParams)
                }
                is EventBuilder.CustomEntranceEvent -> {
                    // 获取params
                    val commonTrackerEventParams =
                        CardTypeResolver.CommonTrackerParams.getCommonTrackerEventParams(model)
                    // 合并外部传过来的params
                    value.params?.let { commonTrackerEventParams.putAll(it) }
                    // 获取handwritten_solve_entrance/tutor_entrance的key
                    if (value.entranceKey == "custom_tutor_entrance") {
                        // With no question loaded, actionType stays null and the key falls back to
                        // tutor_entrance; only a HAND_SOLVE classification selects the handwritten
                        // key.
                        val question = model.copilotRepo.getQuestionLiveData().value
                        val actionType = question?.let { classifyCrowdEntrance(question) }
                        val newEntranceKey = when (actionType) {
                            CrowdEntranceActionType.HAND_SOLVE -> "handwritten_solve_entrance"
                            else -> "tutor_entrance"
                        }
                        // Both the rewritten key and the merged params go into the copy, while the
                        // event's other fields keep their original values.
                        value.copy(entranceKey = newEntranceKey, params = commonTrackerEventParams)
                    } else {
                        value.copy(params = commonTrackerEventParams)
                    }
                }
                is EventBuilder.ChatReportEffect -> {
                    // 获取params
                    val commonTrackerEventParams =
                        CardTypeResolver.CommonTrackerParams.getCommonTrackerEventParams(model)
                    // 合并外部传过来的params
                    value.params?.let { commonTrackerEventParams.putAll(it) }
                    value.copy(params = commonTrackerEventParams)
                }
            }
            // The rebuilt copy from whichever branch ran is emitted, not the original value.
            model.autoEmitEvent(inEvent)
        }
        if (value is UIEvent) {
            when (value) {
                // Uses the same question classification as the custom tutor entrance: HAND_SOLVE
                // gives handwritten_solve, and anything else, including no question, gives tutor.
                UIEvent.DismissUIEvent -> {
                    val commonTrackerEventParams =
                        CardTypeResolver.CommonTrackerParams.getCommonTrackerEventParams(model)
                    val question = model.copilotRepo.getQuestionLiveData().value
                    val actionType = question?.let { classifyCrowdEntrance(question) }
                    val target_model_type = when (actionType) {
                        CrowdEntranceActionType.HAND_SOLVE -> "handwritten_solve"
                        else -> "tutor"
                    }
                    // Set after the common map is built, so it overrides any target_model_type the
                    // common params already held.
                    commonTrackerEventParams["target_model_type"] = target_model_type
                    val event2AutoEmit = EventBuilder.ClickEvent(
                        "switching_model",
                        "model_selecting_entrance",
                        commonTrackerEventParams
                    )
                    model.autoEmitEvent(event2AutoEmit)
                }
                is UIEvent.OpenModelChangePanelUIEvent -> {
                    // Emitted as received, without any tracker parameters added.
                    model.autoEmitEvent(value)
                }

                is UIEvent.ReloadUIEvent -> {
                    val commonTrackerEventParams =
                        CardTypeResolver.CommonTrackerParams.getCommonTrackerEventParams(model)
                    // Reload always reports live_tutor and does no question lookup.
                    val target_model_type = "live_tutor"
                    commonTrackerEventParams["target_model_type"] = target_model_type
                    val event2AutoEmit = EventBuilder.ClickEvent(
                        "switching_model",
                        "model_selecting_entrance",
                        commonTrackerEventParams
                    )
                    model.autoEmitEvent(event2AutoEmit)

                }
                else -> {
                    // do nothing
                }
            }
        }
        // Runs for every collected value, including UIEvent subtypes that fall into the empty else
        // branch and values of no matched type.
        Logger.appLogger.i("QueryResultViewModel", "collect copilotViewModel.uiEvent: $value")

    }
}
