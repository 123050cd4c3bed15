/*
 * Drives the copilot answer screen as an MVI view model that holds a single UIState, which is
 * Loading or Normal, in mviUiState. The init block wires repository flows for pro status, thinking
 * sources, streamed content and all sources into copies of the Normal state, and starts the
 * loading, domain-event and tutor-entrance observers. View actions come through handleAction,
 * which runs four passes in order: tracking events, state updates, answer-view completion, then
 * model-switch tracking. CopilotEventTracker reads the state from its own uiState field, which the
 * init block keeps in step with mviState, and sends effects back through sendEffect.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.viewmodel

import androidx.lifecycle.viewModelScope
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.ppl.MultiQuestionSp
import com.pribelor.business.ppl.query.sub.copilot.domainlayer.CopilotDomainUseCase
import com.pribelor.business.ppl.query.sub.copilot.domainlayer.LoadingDataSource
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.ThreeState
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIAction
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIAction2
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIState
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIState.Normal.ModelStageUIState.Result.PostProcessState
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIState.Normal.ModelStageUIState.Result.StepByStepState
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIState.Normal.ModelType
import com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking.DeepThinkingLoadingViewHolder
import com.pribelor.business.ppl.query.sub.copilot.util.CopilotEventTracker
import com.pribelor.business.ppl.query.sub.copilot.util.GuideDateManager
import com.pribelor.business.ppl.query.uilayer.contract.ModelStageState
import com.pribelor.business.ppl.query.uilayer.contract.UIAction.AnswerViewUIAction
import com.pribelor.business.ppl.query.viewmodel.CopilotRepository
import com.pribelor.business.ppl.uitls.CrowdEntranceActionType
import com.pribelor.common.business.utility.tosimage.toImageModel
import com.pribelor.common.business.utility.tosimage.toTosImage
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.SharedFlowThrottleLatest
import com.ss.android.common.utility.extension.getResString
import com.ss.android.common.utility.extension.launchIO
import com.ss.android.common.utility.extension.observeIn
import com.ss.android.common.utility.extension.orEmptyString
import com.ss.android.common.utility.utils.DebugUtils
import com.ss.android.infrastructure.settings.SettingManagerDelegator
import com.ss.android.service.idladdtionaldef.PbModelKey
import com.ss.commonbusiness.context.mvi.BaseMVIViewModel
import effect.CommonEffect
import effect.EventBuilder
import icon.IconSource
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.Logger
import app.dispatch.ViewAction
import repository.CopilotQueryRepository
import subscribe.SubscriptionManager

class CopilotViewModel2(repo: CopilotRepository) : BaseMVIViewModel<UIState>() {

    /**
     * Set to true inside an IO launch from init, and only when the guide counting below allows a
     * display for this query.
     */
    var hasShownGuide = false

    val repository: CopilotQueryRepository = repo

    /**
     * Shares repo with domainUseCase; its observeSource collector is started in init, and the
     * DeepThinkingFinish and ClickThinkingSourceMoreAction handlers call into it directly.
     */
    val loadingDataSource = LoadingDataSource(repo)

    val domainUseCase = CopilotDomainUseCase(repo)

    /**
     * The tracker gets the repository, the read-side mviState and viewModelScope, and its effect
     * callback routes back into sendEffect, so tracking code can emit UI effects such as toasts.
     */
    val eventTracker = CopilotEventTracker(
        repository, mviState,
        viewModelScope
    ) { effect -> sendEffect(effect) }

    init {
        // Counting only applies to queries opened from the create flow; other entry points never
        // touch the stored date or count.
        val guideDateManager = GuideDateManager(AiProGuidePref())
        if (repo.queryParams().isFromCreate) {
            val currentDate = guideDateManager.dateFormat.format(Date())
            val lastDate = guideDateManager.store.getLastDate()
            val count = guideDateManager.store.count
            // 换天后重新计数，同一天内按上限次数展示
            val shouldShowGuide = if (currentDate != lastDate) {
                guideDateManager.store.saveDate(currentDate)
                guideDateManager.store.saveCount(1)
                true
            } else if (count < guideDateManager.store.getMaxCount()) {
                guideDateManager.store.saveCount(count + 1)
                true
            } else {
                false
            }
            if (shouldShowGuide) {
                viewModelScope.launchIO {
                    hasShownGuide = true
                }
            }
        }
        viewModelScope.launch {
            // Mirrors every state emission into the tracker, so handleAction's tracking pass reads
            // state through eventTracker.uiState rather than through mviUiState.
            mviState.collect { eventTracker.uiState = it }
        }
        viewModelScope.launch {
            loadingDataSource.observeSource()
        }
        viewModelScope.launch {
            domainUseCase.observeDomainEvent()
        }
        // Pro status only lands on Normal states; while the state is Loading, an emission is
        // dropped rather than queued.
        repo.proStateFlow.observeIn(viewModelScope) { value ->
            mviUiState.update { state ->
                if (state is UIState.Normal) state.copy(isProUser = value) else state
            }
        }
        // The comparator treats two emissions with the same first element, the model key, as the
        // same key when the throttled path is enabled by settings.
        repo.copilotDataSource.thinkingSourceFlow.checkSettingThrottleLatest(
            viewModelScope, { old, new -> old.first == new.first }
        ) { (modelKey, contentList) ->
            mviUiState.update { state ->
                if (state !is UIState.Normal) return@update state
                // Sources for a model with no stage yet are dropped, since the map entry is looked
                // up and never created here.
                val modelStage = state.modelStages[modelKey] ?: return@update state
                // New icons are appended and de-duplicated, so for example [a, b] plus [b, c]
                // gives [a, b, c]; a null content list adds nothing but still sets hasMoreContent.
                // Stages other than these two leave the state untouched.
                val nextModelStage = when (modelStage) {
                    is PostProcessState -> {
                        modelStage.copy(
                            hasMoreContent = true,
                            iconList = (modelStage.iconList + contentList.orEmpty()).distinct()
                        )
                    }
                    is DeepThinkingLoading -> {
                        // For deep-thinking loading the icons go into stage3's nested sourceData,
                        // which needs three nested copies to keep the state immutable.
                        val sourceData = modelStage.stage3.sourceData
                        val newSourceData = sourceData.copy(
                            hasMoreContent = true,
                            sourceIconList = (sourceData.sourceIconList + contentList.orEmpty()).distinct()
                        )
                        modelStage.copy(stage3 = modelStage.stage3.copy(sourceData = newSourceData))
                    }
                    else -> return@update state
                }
                // Adding a pair to the map replaces the entry for modelKey and keeps all other
                // models' stages.
                state.copy(modelStages = state.modelStages + (modelKey to nextModelStage))
            }
        }
        // Streamed text replaces, and does not append to, the content of a PostProcessState; for
        // any other stage type the chunk is ignored.
        repo.copilotDataSource.streamContentFlow.checkSettingThrottleLatest(
            viewModelScope, { old, new -> old.first == new.first }
        ) { (modelKey, content) ->
            mviUiState.update { state ->
                if (state !is UIState.Normal) return@update state
                val modelStage = state.modelStages[modelKey] as? PostProcessState ?: return@update state
                state.copy(modelStages = state.modelStages + (modelKey to modelStage.copy(content = content)))
            }
        }
        // The full source list overwrites allSources wholesale on each emission, and only in the
        // Normal state.
        repo.copilotDataSource.allSourceFlow.observeIn(viewModelScope) { sources ->
            mviUiState.update { state ->
                if (state is UIState.Normal) state.copy(allSources = sources) else state
            }
        }

        viewModelScope.launch {
            repo.observeLiveTutorEntranceInfo()
        }
    }

    /**
     * The four passes below are separate if-blocks rather than one when, so a single action such
     * as ClickStepByStep or ClickSwitcher can be both tracked and applied. Tracking in the first
     * pass sees the state as it was before the second pass changes it.
     */
    override fun handleAction(action: ViewAction) {
        Logger.d(TAG, "#reduce# $action")

        if (action is UIAction) {
            when (action) {
                is UIAction.ViewPremiumModelList -> {
                    // Opening the premium list logs both a click on the selecting entrance and an
                    // impression of the list itself.
                    eventTracker.tracker(EventBuilder.ClickEvent("view_premium_model_list", "model_selecting_entrance"))
                    eventTracker.tracker(EventBuilder.ImpressionEvent("premium_model_list"))
                }

                is UIAction.ClickStepByStep -> {
                    // isUnfold is read before the second pass toggles it, so the event name comes
                    // from the pre-click value; a stage that is missing or not StepByStepState
                    // sends no event.
                    val normal = eventTracker.uiState as? UIState.Normal
                    val modelStage = normal?.modelStages?.get(ModelType.AiModelKey(action.modelKey))
                    val isUnfold = (modelStage as? StepByStepState)?.isUnfold
                    if (isUnfold != null) {
                        eventTracker.tracker(
                            EventBuilder.ClickEvent(if (!isUnfold) "fold" else "unfold", "query_thinking_module")
                        )
                    }
                }

                is UIAction.ModelSelected -> {
                    val normal = eventTracker.uiState as? UIState.Normal
                    val modelStage = normal?.modelStages?.get(ModelType.AiModelKey(action.modelKey))
                    // The edit click is tracked only when the selected model's current stage is
                    // StepByStepState.
                    if ((modelStage as? StepByStepState) != null) {
                        eventTracker.tracker(EventBuilder.ClickEvent("edit", "query_thinking_module"))
                    }
                }

                is UIAction.OpenQuery -> {
                    eventTracker.tracker(
                        EventBuilder.ClickEvent(
                            "enter", "view_sources_detail", mapOf(
                                "source_id" to action.sourceId,
                                "source_format" to CopilotEventTracker.sourceFormatOf(action.sourceType)
                            )
                        )
                    )
                }

                is UIAction.SolutionPlusClick -> {
                    eventTracker.tracker(EventBuilder.ClickEvent("enter", "solution_plus_bubble"))
                }

                UIAction.CustomTutorClick -> eventTracker.tracker(
                    EventBuilder.ImpressionEvent("custom_tutor_entrance")
                )

                is UIAction.DeepThinkingFinish -> {
                    // Tracks only S3 completions, and only when a start time was recorded for this
                    // model type; removing that entry makes a second S3 finish for the same start
                    // send nothing.
                    if (action.loading.stageType == DeepThinkingLoading.StageType.S3 &&
                        eventTracker.loadingStartTimes.remove(action.modelType) != null
                    ) {
                        val mode = eventTracker.repository.queryState.value.modelStageState.currentMode()
                        // result is "1" when the second element of stage3's source pair is
                        // non-empty; model_type falls back to an empty string for model types that
                        // are not AiModelKey.
                        eventTracker.tracker(
                            EventBuilder.CustomEvent(
                                "loading_result", null, mapOf(
                                    "item_type" to "deepthinking",
                                    "loading_duration" to action.loadingDuration,
                                    "result" to if (action.loading.stage3.sourceData.sources.second.isNotEmpty()) "1" else "0",
                                    "model_type" to ((action.modelType as? ModelType.AiModelKey)?.modelKey?.key ?: ""),
                                    "is_default" to if (action.loading.isDefault) "1" else "0",
                                    "is_check_answer" to if (mode is ModelStageState.Mode.CheckAnswer) "1" else "0"
                                ), false
                            )
                        )
                    }
                }

                is UIAction.DeepThinkingStyleChange -> {
                    // Half and close both count as "less", while full counts as "view_thinking";
                    // other styles and actions with needTrack false are not tracked.
                    if (action.needTrack) {
                        val mode = eventTracker.repository.queryState.value.modelStageState.currentMode()
                        when (action.style) {
                            DeepThinkingLoadingViewHolder.Style.half,
                            DeepThinkingLoadingViewHolder.Style.close -> eventTracker.tracker(
                                EventBuilder.ClickEvent(
                                    "less", "deepthinking", mapOf(
                                        "model_type" to action.modelKey.key,
                                        "is_default" to if (action.isDefault) "1" else "0",
                                        "thinking_time" to action.thinkingTime,
                                        "is_check_answer" to if (mode is ModelStageState.Mode.CheckAnswer) "1" else "0"
                                    )
                                )
                            )
                            DeepThinkingLoadingViewHolder.Style.full -> eventTracker.tracker(
                                EventBuilder.ClickEvent(
                                    "view_thinking", "deepthinking", mapOf(
                                        "model_type" to action.modelKey.key,
                                        "is_default" to if (action.isDefault) "1" else "0",
                                        "thinking_time" to action.thinkingTime,
                                        "is_check_answer" to if (mode is ModelStageState.Mode.CheckAnswer) "1" else "0"
                                    )
                                )
                            )
                            else -> Unit
                        }
                    }
                }

                else -> Unit
            }
        }

        if (action is UIAction) {
            when (action) {
                is UIAction.LoadingItemFinishShowAnimAction -> {
                    // Runs in a coroutine, so the item change reaches the state after handleAction
                    // has returned.
                    viewModelScope.launch {
                        mviUiState.update { state ->
                            if (state !is UIState.Normal) return@update state
                            val stage = state.modelStages[action.modelType] as? DeepThinkingLoading
                                ?: return@update state
                            // Only the item at itemPosition switches to its static form; a
                            // position outside the list leaves every item unchanged, though the
                            // state is still copied.
                            val newList = stage.contentData.itemList.mapIndexed { index, item ->
                                if (index == action.itemPosition) item.updateAnimAsStatic() else item
                            }
                            state.copy(
                                modelStages = state.modelStages + (action.modelType to stage.copy(
                                    contentData = stage.contentData.copy(itemList = newList)
                                ))
                            )
                        }
                    }
                }

                is UIAction.ClickSwitcher -> {
                    viewModelScope.launch {
                        // Switching is delegated to the domain use case in a coroutine; the
                        // matching tracking event is sent later, in the fourth pass.
                        domainUseCase.driveModel(action.modelType)
                    }
                }

                is UIAction.ClickStepByStep -> {
                    val uiStateFlow = mviUiState
                    // In debug builds the message is split into 2000-character chunks so that long
                    // log lines are not cut; release builds log a single short line.
                    if (DebugUtils.isDebugMode(BaseApplication.getApp())) {
                        "handleClickStepByStep".chunked(2000).forEachIndexed { index, chunk ->
                            Logger.i(TAG, "mviUpdate $index \n$chunk\n")
                        }
                    } else {
                        Logger.i(TAG, "mviUpdate handleClickStepByStep")
                    }
                    // Flips isUnfold for the clicked model's StepByStepState; in Loading state, or
                    // for any other stage type, the state is returned unchanged and only a log
                    // line is written.
                    uiStateFlow.update { state ->
                        when (state) {
                            UIState.Loading -> {
                                Logger.e(TAG, "#handleClickStepByStep# on Loading")
                                state
                            }
                            is UIState.Normal -> {
                                val modelType = ModelType.AiModelKey(action.modelKey)
                                val modelStage = state.modelStages[modelType]
                                if (modelStage is StepByStepState) {
                                    // Copies into a mutable map so that only this model's entry is
                                    // replaced before building the new Normal state.
                                    val modelStages = state.modelStages.toMutableMap()
                                    modelStages[modelType] = modelStage.copy(isUnfold = !modelStage.isUnfold)
                                    state.copy(modelStages = modelStages)
                                } else {
                                    Logger.d(TAG, "#handleClickStepByStep# err modelStage $modelStage")
                                    state
                                }
                            }
                        }
                    }
                }

                is UIAction.ModelSelected -> {
                    repository.selectModel(action.modelKey)
                }

                is UIAction.OpenQuery -> UIState.Loading.onNormal(mviUiState.value) { normal ->
                    repository.openSource(action.sourceId)
                }

                is UIAction.SolutionPlusClick -> repository.onSolutionPlusClick()

                UIAction.CustomTutorClick -> Unit

                // 展示列表更多模型
                UIAction.ViewPremiumModelList -> {
                    // When an answer is still generating, a toast is shown instead of the panel,
                    // so the model cannot be changed mid-answer.
                    val uiState = mviState.value
                    if (uiState != UIState.Loading && uiState is UIState.Normal) {
                        if (uiState.isGenerating()) {
                            val toast = getResString(R.string.toast_answer_is_generating)
                            sendEffect(CommonEffect.ShowToast(toast))
                        } else {
                            // The panel lists only the premium choices: NoModelSelection and the
                            // GauthAiKey model are filtered out, and the current premium selection
                            // is passed along for highlighting.
                            val modelList = uiState.modelList.items.filter { modelItem ->
                                val modelType = modelItem.modelType
                                modelType !is ModelType.NoModelSelection &&
                                    !(modelType is ModelType.AiModelKey && modelType.modelKey == PbModelKey.GauthAiKey)
                            }
                            sendEffect(UIAction2.OpenModelChangePanel(modelList, uiState.selectedPremiumModel))
                        }
                    }
                }

                // Stop shows the mask, and a source click hides it again; both are no-ops while
                // the state is Loading.
                UIAction.StopAction -> {
                    mviUiState.update { state ->
                        when (state) {
                            UIState.Loading -> state
                            is UIState.Normal -> state.copy(isMaskVisible = true)
                        }
                    }
                }

                UIAction.ClickSourceAction -> {
                    mviUiState.update { state ->
                        when (state) {
                            UIState.Loading -> state
                            is UIState.Normal -> state.copy(isMaskVisible = false)
                        }
                    }
                }

                UIAction.NotifyBeginShowSuperAIEntryGuide -> {
                    mviUiState.update { state ->
                        when (state) {
                            UIState.Loading -> state
                            is UIState.Normal -> {
                                // Clears isSelected on every AI model except GauthAiKey;
                                // NoModelSelection and other item types keep their flag.
                                val newV1List = state.modelList.items.map { item ->
                                    val modelType = item.modelType
                                    if (modelType is ModelType.AiModelKey && modelType.modelKey != PbModelKey.GauthAiKey) {
                                        item.copy(isSelected = false)
                                    } else {
                                        item
                                    }
                                }
                                state.copy(modelList = state.modelList.copy(items = newV1List))
                            }
                        }
                    }

                    // The dump is taken after the update above, so it logs the deselected list; in
                    // debug it is chunked by 2000 characters, for example 4500 characters yields
                    // chunks 0, 1 and 2.
                    val dLog = "handleNotifyBeginShowSuperAIEntryGuide # \n" + UIState.dumpString(mviUiState.value) + "\n"
                    if (DebugUtils.isDebugMode(BaseApplication.getApp())) {
                        dLog.chunked(2000).forEachIndexed { index, chunk ->
                            Logger.i(TAG, "mviUpdate $index\n$chunk\n")
                        }
                    } else {
                        Logger.i(TAG, "mviUpdate $dLog")
                    }
                }

                is UIAction.DeepThinkingStyleChange -> UIState.Loading.onNormal(mviUiState.value) { normal ->
                    val modelType = ModelType.AiModelKey(action.modelKey)
                    // Writes value directly instead of using update, replacing only this model's
                    // style; a model without a DeepThinkingLoading stage is left as is.
                    val stage = normal.modelStages[modelType] as? DeepThinkingLoading ?: return@onNormal
                    mviUiState.value = normal.copy(
                        modelStages = normal.modelStages + (modelType to stage.copy(style = action.style))
                    )
                }

                is UIAction.FirstStageLottieFinish -> UIState.Loading.onNormal(mviUiState.value) { normal ->
                    val oldStageState = normal.modelStages[action.modelType] as? DeepThinkingLoading
                        ?: return@onNormal
                    // Records that the first-stage animation has completed for this model, and
                    // only when its stage is still DeepThinkingLoading.
                    mviUiState.value = normal.copy(
                        modelStages = normal.modelStages + (action.modelType to oldStageState.copy(
                            stage1AnimOpenState = ThreeState.SUCCESS
                        ))
                    )
                }

                is UIAction.DeepThinkingFinish -> {
                    // Deep thinking moves forward per finish event: S1 asks the loading data
                    // source for the next stage on IO, S2 stores the action's loading object
                    // advanced to S3, and S3 stores it with stage3 marked finished. Other stage
                    // types do nothing.
                    when (action.loading.stageType) {
                        DeepThinkingLoading.StageType.S1 -> {
                            viewModelScope.launchIO {
                                loadingDataSource.loadNextStage(action.modelType, action.loading)
                            }
                        }
                        // The stored stage is action.loading rather than the map's current entry,
                        // so any fields changed in state since the view built that action are
                        // overwritten.
                        DeepThinkingLoading.StageType.S2 -> UIState.Loading.onNormal(mviUiState.value) { normal ->
                            mviUiState.value = normal.copy(
                                modelStages = normal.modelStages + (action.modelType to action.loading.copy(
                                    stageType = DeepThinkingLoading.StageType.S3
                                ))
                            )
                        }
                        DeepThinkingLoading.StageType.S3 -> UIState.Loading.onNormal(mviUiState.value) { normal ->
                            mviUiState.value = normal.copy(
                                modelStages = normal.modelStages + (action.modelType to action.loading.copy(
                                    stage3 = action.loading.stage3.copy(isFinished = true)
                                ))
                            )
                        }
                        else -> Unit
                    }
                }

                is UIAction.Stage3FinalScrollFinishAction -> UIState.Loading.onNormal(mviUiState.value) { normal ->
                    val oldStageState = normal.modelStages[action.modelType] as? DeepThinkingLoading
                        ?: return@onNormal
                    // Flags that the last stage-3 item has been fully shown, and only when this
                    // model's stage is still DeepThinkingLoading.
                    mviUiState.value = normal.copy(
                        modelStages = normal.modelStages + (action.modelType to oldStageState.copy(
                            stage3 = oldStageState.stage3.copy(isFinalStageItemDataFullyDisplayed = true)
                        ))
                    )
                }

                // Acts on the currently shown model, not on a model carried by the action, and
                // passes its stage-3 source data to the loading data source.
                UIAction.ClickThinkingSourceMoreAction -> UIState.Loading.onNormal(mviUiState.value) { normal ->
                    val stage = normal.modelStages[normal.currentModel] as? DeepThinkingLoading ?: return@onNormal
                    loadingDataSource.showMoreSource(stage.stage3.sourceData)
                }

                // Header steps advance 0 to 1 to 2 to 3 as the icon and title animations report
                // in; createInitialState starts at 0. Each step sets the value outright, so an
                // out-of-order callback can move it backwards.
                UIAction.TitleShowIcon -> {
                    val uiStateFlow = mviUiState
                    UIState.Loading.onNormal(uiStateFlow.value) { normal ->
                        uiStateFlow.value = normal.copy(header = UIState.Normal.HeaderState(1))
                    }
                }

                UIAction.TitleShowIconFinish -> {
                    val uiStateFlow = mviUiState
                    UIState.Loading.onNormal(uiStateFlow.value) { normal ->
                        uiStateFlow.value = normal.copy(header = UIState.Normal.HeaderState(2))
                    }
                }

                UIAction.TitleShowTitleFinish -> {
                    val uiStateFlow = mviUiState
                    UIState.Loading.onNormal(uiStateFlow.value) { normal ->
                        uiStateFlow.value = normal.copy(header = UIState.Normal.HeaderState(3))
                    }
                }

                // Marks the model list animation done by moving loadState from INIT, as set by
                // createInitialState, to SUCCESS.
                UIAction.ModelListShowAnim -> {
                    val uiStateFlow = mviUiState
                    UIState.Loading.onNormal(uiStateFlow.value) { normal ->
                        uiStateFlow.value = normal.copy(
                            modelList = normal.modelList.copy(loadState = ThreeState.SUCCESS)
                        )
                    }
                }

                is UIAction.DeepThinkingStage3Finish -> {
                    // Only an S3 loading whose stage-3 phase is CheckAnswer hands off to the
                    // domain use case; other finishes of stage 3 are ignored here.
                    val loading = action.loading
                    if (loading.stageType == DeepThinkingLoading.StageType.S3 &&
                        loading.stage3.deepThinkingStage == DeepThinkingLoading.Stage3.DeepThinkingStage.CheckAnswer
                    ) {
                        UIState.Loading.onNormal(mviUiState.value) { normal ->
                            domainUseCase.onCheckAnswerFinished(normal, loading)
                        }
                    }
                }

                else -> Unit
            }
        }

        if (action is AnswerViewUIAction) {
            if (action is AnswerViewUIAction.SolvingDoneAction) {
                // Solving-done is handled by the domain use case with the current Normal state,
                // and the resulting state is then dumped to the debug log.
                UIState.Loading.onNormal(mviUiState.value) { normal ->
                    domainUseCase.onSolvingDone(normal)
                }
                Logger.d(TAG, "handleSolvingDoneAction # \n" + UIState.dumpString(mviUiState.value) + "\n")
            }
        }

        if (action is UIAction) {
            if (action is UIAction.ClickSwitcher) {
                // Each origin of a switch click has its own event name, page name and rules about
                // which model types are tracked.
                when (action.from) {
                    UIAction.ClickSwitcher.From.V1 -> {
                        // V1 sends the whole modelKey as target_model_type, while the V2 branches
                        // send modelKey.key.
                        val modelType = action.modelType
                        if (modelType is ModelType.AiModelKey) {
                            eventTracker.tracker(
                                EventBuilder.ClickEvent(
                                    "switching_model", "model_selecting_entrance",
                                    mapOf("target_model_type" to modelType.modelKey)
                                )
                            )
                        }
                        // NoModelSelection and ExtraEntrance are not AiModelKey, so at most one of
                        // these three V1 events fires for a click.
                        if (action.modelType is ModelType.NoModelSelection) {
                            eventTracker.tracker(UIAction2.NoModelSelectionClick)
                        }
                        if (action.modelType is ModelType.ExtraEntrance) {
                            eventTracker.tracker(UIAction2.ExtraEntranceClick)
                        }
                    }
                    UIAction.ClickSwitcher.From.V2_LIST -> {
                        val modelType = action.modelType as? ModelType.AiModelKey
                        if (modelType != null) {
                            eventTracker.tracker(
                                EventBuilder.ClickEvent(
                                    "switch_model", "premium_model_list",
                                    mapOf("target_model_type" to modelType.modelKey.key)
                                )
                            )
                        }
                    }
                    UIAction.ClickSwitcher.From.V2_BUTTON_SUPER -> {
                        val modelType = action.modelType as? ModelType.AiModelKey
                        if (modelType != null) {
                            eventTracker.tracker(
                                EventBuilder.ClickEvent(
                                    "switch_model", "model_selecting_entrance",
                                    mapOf("target_model_type" to modelType.modelKey.key)
                                )
                            )
                        }
                    }
                    // On the normal button only the GauthAiKey model is logged, as "basic", and
                    // the no-model choice is logged as "tutor" or "handwritten_solve" depending on
                    // the crowd entrance action type.
                    UIAction.ClickSwitcher.From.V2_BUTTON_NORMAL -> {
                        val modelKey = (action.modelType as? ModelType.AiModelKey)?.modelKey
                        if (modelKey is PbModelKey.GauthAiKey) {
                            eventTracker.tracker(EventBuilder.ClickEvent("basic", "model_selecting_entrance"))
                        }
                        if (action.modelType is ModelType.NoModelSelection) {
                            val element = when (eventTracker.repository.crowdEntranceActionType()) {
                                CrowdEntranceActionType.CROWD -> "tutor"
                                CrowdEntranceActionType.HAND_SOLVE -> "handwritten_solve"
                            }
                            eventTracker.tracker(EventBuilder.ClickEvent(element, "model_selecting_entrance"))
                        }
                    }
                    else -> return
                }
            }
        }
    }

    /**
     * Routes collection through SharedFlowThrottleLatest when the solving setting
     * enableThrottleLatest is on, and otherwise collects the raw shared flow. In both cases block
     * is called for each emission that reaches the collector in the given scope.
     */
    fun <T> SharedFlow<T>.checkSettingThrottleLatest(
        scope: CoroutineScope,
        isSameKey: ((T, T) -> Boolean)?,
        block: (T) -> Unit
    ) {
        var flow: Flow<T> = this
        val collector: (T) -> Unit
        if (SettingManagerDelegator.solvingSettings().enableThrottleLatest) {
            flow = SharedFlowThrottleLatest(this, isSameKey).throttledFlow
            collector = { block(it) }
        } else {
            collector = { block(it) }
        }
        flow.observeIn(scope, collector)
    }

    // 当前模型阶段是否仍在生成中
    fun UIState.Normal.isCurrentStageRunning(): Boolean {
        // A stage is running when it is a PostProcessState that is not finished, or a
        // DeepThinkingLoading whose stage 3 is not finished; a missing or other stage counts as
        // not running.
        val state = modelStages[currentModel]
        return if (state is PostProcessState) {
            !state.isFinished
        } else {
            state is DeepThinkingLoading && !state.stage3.isFinished
        }
    }

    /**
     * Builds the first state as Normal, not Loading, from the model list saved by MultiQuestionSp,
     * with empty stage maps and the repository's current pro and answer-ready values.
     */
    override fun createInitialState(): UIState {
        // A null model key becomes an empty string before PbModelKey.fromKey, and a null icon
        // gives a Remote icon source with a null model.
        val modelItems = MultiQuestionSp.getSolveModelList().map { model ->
            val modelType = ModelType.AiModelKey(PbModelKey.fromKey(model.modelKey.orEmptyString()))
            val modelName = model.modelName.orEmptyString()
            val modelSubTitle = model.modelSubTitle.orEmptyString()
            val icon = model.modelIcon?.toTosImage()?.toImageModel()
            // The GauthAiKey tab gets the plain background, and every other model gets the pro
            // background.
            val tabBackground = if (modelType.modelKey == PbModelKey.GauthAiKey) {
                R.drawable.model_tab_solid_color
            } else {
                R.drawable.pro_model_tab_solid_color
            }
            UIState.Normal.ModelList.Item(modelType, modelName, tabBackground, IconSource.Remote(icon), modelSubTitle)
        }
        // Defaults the premium selection to the first AI model that is not GauthAiKey; for
        // example, a list of [GauthAi, X, Y] selects X, and a list holding only GauthAi leaves it
        // null.
        val selectedModel = modelItems.firstOrNull { item ->
            val modelType = item.modelType
            modelType is ModelType.AiModelKey && modelType.modelKey != PbModelKey.GauthAiKey
        }?.modelType as? ModelType.AiModelKey
        // Arguments are positional, so their order must match the UIState.Normal constructor:
        // header step 0, model list in INIT, two empty maps, null, the premium selection, false,
        // pro status, subscription switch and answer readiness.
        return UIState.Normal(
            UIState.Normal.HeaderState(0),
            UIState.Normal.ModelList(modelItems, ThreeState.INIT),
            emptyMap(),
            emptyMap(),
            null,
            selectedModel,
            false,
            repository.isProUser.value,
            SubscriptionManager.isSubscribeFuncOpen(),
            repository.queryState.value.modelStageState.isAnswerReady()
        )
    }

    companion object {
        private const val TAG = "CopilotViewModel"
    }
}
