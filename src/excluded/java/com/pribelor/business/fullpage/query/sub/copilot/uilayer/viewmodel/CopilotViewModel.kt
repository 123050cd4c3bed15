/*
 * Drives the copilot answer screen's MVI state. It builds an initial UIState.Normal from the
 * configured model list, keeps that state in step with flows from the repository, and turns UI
 * actions into state changes, tracking events and one-shot UI events. Every state change goes
 * through innerUiState.update, and uiState is read back to push a loading flag into the
 * repository. handleAction handles each action in three passes: tracking first, then state
 * reduction, then model-switch tracking, so the first pass reads eventTracker.latestState before
 * the second pass changes anything. Model list changes that arrive before the title animation
 * finishes are held in pendingModelListShow until the title-finish handler or a focus loss
 * releases them through updateStage.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.viewmodel

import androidx.lifecycle.viewModelScope
import app.copilot.state.CopilotLoadingView
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.fullpage.query.sub.copilot.domainlayer.DataFetcher
import com.pribelor.business.fullpage.query.sub.copilot.domainlayer.LoadingDataSource
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.ThreeState
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIAction
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIEvent
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIState
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking.DeepThinkingLoadingViewHolder
import com.pribelor.business.fullpage.query.sub.copilot.util.CopilotEventTracker
import com.pribelor.business.fullpage.query.sub.copilot.util.DailyPrefHelper
import com.pribelor.business.fullpage.query.uilayer.contract.ModelStageState
import com.pribelor.business.fullpage.query.uilayer.contract.UIAction.AnswerViewUIAction
import com.pribelor.business.fullpage.query.viewmodel.CopilotRepository2
import com.pribelor.business.fullpage.uitls.CrowdEntranceActionType
import com.pribelor.common.business.utility.tosimage.convertTosImage
import com.pribelor.common.business.utility.tosimage.toTosImage
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.SharedFlowThrottleLatest
import com.ss.android.common.utility.extension.collectOn
import com.ss.android.common.utility.extension.launchSafe
import com.ss.android.common.utility.extension.orEmptyString
import com.ss.android.common.utility.extension.resString
import com.ss.android.common.utility.utils.ChannelUtils
import com.ss.android.common.utility.utils.toInternalLogStr
import com.ss.android.infrastructure.settings.SettingManagerDelegator
import com.ss.android.service.idladdtionaldef.PbModelKey
import com.ss.commonbusiness.context.mvi.BaseMVIViewModel
import event.CopilotLoadingEvent
import events.TrackEvent
import icon.IconSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.y1_2
import kotlinx.coroutines.launch
import logging.Logger
import app.dispatch.ViewAction
import settings.ModelListProvider
import subscribe.SubscribeService
import java.util.Date

/**
 * Takes one repository and shares it with the loading data source, the data fetcher and the event
 * tracker. The tracker reports through autoEmitEvent, the same channel this class uses for toasts
 * and panel events.
 */
class CopilotViewModel(repo: CopilotRepository2) : BaseMVIViewModel() {

    /**
     * 当在 title 动画播放期间会有数据过来，
     * 此时先隐藏，title 动画完成回调后再显示
     */
    var pendingModelListShow = false

    /**
     * Becomes true only from init, when the question source is from create and the per-day quota
     * still allows a showing. Nothing in this class resets it.
     */
    var shouldShowDailyGuide = false

    /**
     * Exposes the constructor argument under the CopilotLoadingView type. Inside init, the name
     * repo resolves to the constructor parameter, while the methods below use this property.
     */
    val repo: CopilotLoadingView = repo
    val loadingDataSource: LoadingDataSource = LoadingDataSource(repo)
    val dataFetcher: DataFetcher = DataFetcher(repo)

    /**
     * 埋点。
     */
    val eventTracker = CopilotEventTracker(
        repo,
        uiState,
        viewModelScope
    ) { autoEmitEvent(it) }

    /**
     * Each collector started here only changes a UIState.Normal and leaves UIState.Loading as it
     * is, so updates that arrive during loading are dropped rather than queued.
     */
    init {
        // 每日展示次数限制，本地时间判断
        val prefHelper = DailyPrefHelper(CopilotPrefsStore())
        // The daily quota only applies when the question comes from create; for any other source
        // the guide is never shown and the stored count is left untouched.
        if (repo.questionFromSource.isFromCreate) {
            val currentDate = prefHelper.dateFormat.format(Date())
            val lastDate = prefHelper.pref.getLastDate()
            val count = prefHelper.pref.getCount()
            // The date is compared as a string formatted by the helper's dateFormat in local time.
            // Example with a max count of 3: the first opening of a new day stores the date and a
            // count of 1 and shows the guide. The next two openings raise the count to 2 and then
            // 3 and show it. The fourth opening sees 3, which is not below 3, so nothing is shown.
            val shouldShow = if (currentDate != lastDate) {
                prefHelper.pref.setLastDate(currentDate)
                prefHelper.pref.setCount(1)
                true
            } else if (count < prefHelper.pref.getMaxCount()) {
                prefHelper.pref.setCount(count + 1)
                true
            } else {
                false
            }
            if (shouldShow) {
                // The flag is set inside a launched coroutine, so it is not yet true when init
                // returns.
                viewModelScope.launchSafe {
                    shouldShowDailyGuide = true
                }
            }
        }

        // Mirrors the repository's free-chance value into the state. createInitialState seeds the
        // same field from the flow's current value, so the first state already matches.
        viewModelScope.launch {
            repo.freeChanceFlow.collect { isFreeChance ->
                innerUiState.update { state ->
                    if (state is UIState.Normal) state.copy(isFreeChance = isFreeChance) else state
                }
            }
        }
        // Each Normal state uiState emits is reduced to a single boolean via isLoadingStage and
        // pushed back to the repository. The repository therefore follows the current model's
        // deep-thinking progress without this class tracking it separately.
        viewModelScope.launch {
            uiState.collect { state ->
                if (state is UIState.Normal) {
                    repo.setLoadingFlag(state.isLoadingStage())
                }
            }
        }
        // Only the page-question-solving flag is taken from each repository push; the rest of the
        // push is ignored here.
        viewModelScope.launch {
            repo.repoStateFlow.collect { push ->
                innerUiState.update { state ->
                    if (state is UIState.Normal) {
                        state.copy(isPageQuestionSolving = push.modelStageState.isPageQuestionSolving())
                    } else {
                        state
                    }
                }
            }
        }
        // If focus is lost while a model list showing is still deferred, the list is shown at once
        // instead of waiting for the title animation callback, which may not arrive.
        collectOn(repo.isFocusFlow, viewModelScope) { isFocused ->
            if (!isFocused && pendingModelListShow) {
                pendingModelListShow = false
                updateStage("handleFocusLost", ThreeState.FINISH)
            }
        }
        // Equal consecutive values are treated as duplicates by the throttle selector, but only
        // when throttling is enabled in settings. Otherwise every emission runs this block.
        repo.queryRequester.modelListFlow.checkSettingThrottleLatest(
            viewModelScope,
            { previous, current -> previous == current }
        ) {
            // title 动画未完成时延后展示模型列表
            val state = innerUiState.value
            // Example: if the list arrives while header.titleState is still INIT, the change is
            // only recorded in pendingModelListShow. A later TitleShowTitleFinish then calls
            // updateStage. If the title has already reached FINISH, or the state is Loading,
            // updateStage runs immediately.
            if (state is UIState.Normal && state.header.titleState != ThreeState.FINISH) {
                pendingModelListShow = true
            } else {
                updateStage("handleModelListChange", ThreeState.FINISH)
            }
        }
        // A crowd mode change reveals the model list the same way a model list change does, but
        // without waiting for the title animation.
        repo.queryRequester.crowdModeFlow.checkSettingThrottleLatest(
            viewModelScope,
            { previous, current -> previous == current }
        ) {
            updateStage("handleCrowdModeChange", ThreeState.FINISH)
        }
        collectOn(repo.queryRequester.allSourceFlow, viewModelScope) { sources ->
            Logger.d(TAG, "observeAllSource $sources")
        }
        viewModelScope.launch {
            repo.liveTutorEntranceFlow.collect { info ->
                Logger.d(TAG, "observeLiveTutorEntranceInfo $info")
            }
        }
    }

    /**
     * ViewModel 层面进行 Action reduce。
     */
    override fun handleAction(action: ViewAction) {
        Logger.d(TAG, "#reduce# $action")

        // 上报埋点
        if (action is UIAction) {
            // First pass: tracking only. Several branches read eventTracker.latestState, which
            // still holds the state from before the second pass below reduces this action.
            when (action) {
                is UIAction.ViewPremiumModelList -> {
                    eventTracker.sendEvent(TrackEvent.Click("view_premium_model_list", "model_selecting_entrance"))
                    eventTracker.sendEvent(TrackEvent.Show("premium_model_list"))
                }

                is UIAction.ClickStepByStepAction -> {
                    // The fold state is read before the toggle in the second pass. An unfolded
                    // section (isFolded false) is therefore reported as "fold", and a folded one
                    // as "unfold". Nothing is sent if the model has no StepByStepState.
                    val stage = (eventTracker.latestState as? UIState.Normal)?.stageStates
                        ?.get(UIState.Normal.ModelType.AdvancedModelKey(action.modelKey))
                    val isFolded = (stage as? UIState.Normal.ModelStageUIState.Answered.StepByStepState)?.isFolded
                    if (isFolded != null) {
                        eventTracker.sendEvent(
                            TrackEvent.Click(if (!isFolded) "fold" else "unfold", "query_thinking_module")
                        )
                    }
                }

                is UIAction.ModelSelected -> {
                    // The "edit" click is sent only when the chosen model's current stage is a
                    // step-by-step answer. The selection itself is handled in the second pass.
                    val stage = (eventTracker.latestState as? UIState.Normal)?.stageStates
                        ?.get(UIState.Normal.ModelType.AdvancedModelKey(action.modelKey))
                    if ((stage as? UIState.Normal.ModelStageUIState.Answered.StepByStepState) != null) {
                        eventTracker.sendEvent(TrackEvent.Click("edit", "query_thinking_module"))
                    }
                }

                is UIAction.OpenQuery -> {
                    // The source type is mapped through CopilotEventTracker.sourceFormat before
                    // being attached alongside the source id.
                    eventTracker.sendEvent(
                        TrackEvent.Click(
                            "enter",
                            "view_sources_detail",
                            mapOf(
                                "source_id" to action.sourceId,
                                "source_format" to CopilotEventTracker.sourceFormat(action.sourceType)
                            )
                        )
                    )
                }

                is UIAction.SolutionPlusClick -> {
                    eventTracker.sendEvent(TrackEvent.Click("enter", "solution_plus_bubble"))
                }

                UIAction.CustomTutorEntranceShow -> {
                    eventTracker.sendEvent(TrackEvent.Show("custom_tutor_entrance"))
                }

                is UIAction.DeepThinkingFinishAction -> {
                    // The report fires only for the S3 stage, and only if loadingRecords still
                    // held an entry for this model type. Removing the entry means a repeated
                    // finish action for the same model is not reported twice.
                    if (action.loading.stageType == UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading.StageType.S3 &&
                        eventTracker.loadingRecords.remove(action.modelType) != null
                    ) {
                        // Read from the repository's current push instead of UI state; CheckAnswer
                        // solves are flagged as "1" in is_check_answer.
                        val solveType = repo.repoStateFlow.value.modelStageState.solveType()
                        eventTracker.sendEvent(
                            TrackEvent.Custom(
                                "loading_result",
                                null,
                                mapOf(
                                    "item_type" to "deepthinking",
                                    "loading_duration" to action.loadingDuration,
                                    "result" to if (action.loading.stage3.sources.second.isNotEmpty()) "1" else "0",
                                    "model_type" to ((action.modelType as? UIState.Normal.ModelType.AdvancedModelKey)?.modelKey?.key ?: ""),
                                    "is_default" to if (action.loading.isDefault) "1" else "0",
                                    "is_check_answer" to if (solveType is ModelStageState.SolveType.CheckAnswer) "1" else "0"
                                ),
                                false
                            )
                        )
                    }
                }

                is UIAction.DeepThinkingStyleChange -> {
                    // Only style changes made by the user are tracked. half and close both count
                    // as "less", full counts as "view_thinking", and any other style sends
                    // nothing.
                    if (action.fromUser) {
                        val solveType = repo.repoStateFlow.value.modelStageState.solveType()
                        when (action.style) {
                            DeepThinkingLoadingViewHolder.Style.half,
                            DeepThinkingLoadingViewHolder.Style.close -> {
                                eventTracker.sendEvent(
                                    TrackEvent.Click(
                                        "less",
                                        "deepthinking",
                                        mapOf(
                                            "model_type" to action.modelKey.key,
                                            "is_default" to if (action.isDefault) "1" else "0",
                                            "thinking_time" to action.thinkingTime,
                                            "is_check_answer" to if (solveType is ModelStageState.SolveType.CheckAnswer) "1" else "0"
                                        )
                                    )
                                )
                            }

                            DeepThinkingLoadingViewHolder.Style.full -> {
                                eventTracker.sendEvent(
                                    TrackEvent.Click(
                                        "view_thinking",
                                        "deepthinking",
                                        mapOf(
                                            "model_type" to action.modelKey.key,
                                            "is_default" to if (action.isDefault) "1" else "0",
                                            "thinking_time" to action.thinkingTime,
                                            "is_check_answer" to if (solveType is ModelStageState.SolveType.CheckAnswer) "1" else "0"
                                        )
                                    )
                                )
                            }

                            else -> Unit
                        }
                    }
                }

                else -> Unit
            }
        }

        // Second pass: state reduction and side effects. Every branch that edits state leaves
        // UIState.Loading as it is, and most of them write through innerUiState.update.
        if (action is UIAction) {
            when (action) {
                is UIAction.FinishShowAnimAction -> {
                    viewModelScope.launch {
                        Logger.d(TAG, "handleLoadingItemFinishShowAnimAction $action")
                    }
                }

                is UIAction.ClickSwitcher -> {
                    // The new currentModel is written from a launched coroutine, so it lands after
                    // handleAction returns. The switch tracking in the third pass does not depend
                    // on it.
                    viewModelScope.launch {
                        innerUiState.update { state ->
                            if (state is UIState.Normal) state.copy(currentModel = action.target) else state
                        }
                    }
                }

                is UIAction.ClickStepByStepAction -> {
                    if (ChannelUtils.isLocalTest(BaseApplication.getAppContext())) {
                        "handleClickStepByStep".chunked(2000).forEachIndexed { index, line ->
                            Logger.i(TAG, "mviUpdate $index \n$line\n")
                        }
                    } else {
                        Logger.i(TAG, "mviUpdate handleClickStepByStep")
                    }
                    // Flips isFolded only for a model whose stage is StepByStepState. For any
                    // other stage, or for Loading, the state is returned unchanged and the case is
                    // only logged.
                    innerUiState.update { state ->
                        when (state) {
                            UIState.Loading -> {
                                Logger.e(TAG, "#handleClickStepByStep# on Loading")
                                state
                            }

                            is UIState.Normal -> {
                                val key = UIState.Normal.ModelType.AdvancedModelKey(action.modelKey)
                                // Example: a model with StepByStepState(isFolded = false) is
                                // stored back as isFolded = true in a copied map. The original
                                // stageStates map is not modified.
                                when (val modelStage = state.stageStates[key]) {
                                    is UIState.Normal.ModelStageUIState.Answered.StepByStepState -> {
                                        val stages = state.stageStates.toMutableMap()
                                        stages[key] = modelStage.copy(isFolded = !modelStage.isFolded)
                                        state.copy(stageStates = stages)
                                    }

                                    else -> {
                                        Logger.d(TAG, "#handleClickStepByStep# err modelStage $modelStage")
                                        state
                                    }
                                }
                            }
                        }
                    }
                }

                UIAction.CollapseAction -> {
                    if (ChannelUtils.isLocalTest(BaseApplication.getAppContext())) {
                        "handleCollapseStepByStep".chunked(2000).forEachIndexed { index, line ->
                            Logger.i(TAG, "mviUpdate $index \n$line\n")
                        }
                    } else {
                        Logger.i(TAG, "mviUpdate handleCollapseStepByStep")
                    }
                    innerUiState.update { state ->
                        when (state) {
                            UIState.Loading -> state
                            is UIState.Normal -> {
                                // Only unfolded StepByStepState entries are folded. When none are
                                // found, the same state instance is returned, so the state flow
                                // keeps its current value.
                                var changed = false
                                val stages = state.stageStates.mapValues { (_, value) ->
                                    if (value is UIState.Normal.ModelStageUIState.Answered.StepByStepState && !value.isFolded) {
                                        changed = true
                                        value.copy(isFolded = true)
                                    } else {
                                        value
                                    }
                                }
                                if (changed) state.copy(stageStates = stages) else state
                            }
                        }
                    }
                }

                UIAction.ResetAction -> {
                    // Clearing the pending flag first keeps a deferred model list showing from
                    // firing after the reset. The reset already sets the list to FINISH itself.
                    pendingModelListShow = false
                    if (ChannelUtils.isLocalTest(BaseApplication.getAppContext())) {
                        "handleSyncCompletedPageQuestion".chunked(2000).forEachIndexed { index, line ->
                            Logger.i(TAG, "mviUpdate $index \n$line\n")
                        }
                    } else {
                        Logger.i(TAG, "mviUpdate handleSyncCompletedPageQuestion")
                    }
                    innerUiState.update { state ->
                        when (state) {
                            UIState.Loading -> state
                            is UIState.Normal -> {
                                val currentModel = state.currentModel
                                // With no current model, extraStates is kept as is. Otherwise only
                                // the current model's entry is marked Completed, and the other
                                // entries stay as they are.
                                val extraStates = if (currentModel == null) {
                                    state.extraStates
                                } else {
                                    state.extraStates.toMutableMap().also {
                                        it[currentModel] = UIState.Normal.StageState.Completed
                                    }
                                }
                                // The header and model list jump straight to FINISH, skipping
                                // their intro animations. The stage 3 scroll flag and the
                                // page-solving flag are both cleared.
                                state.copy(
                                    header = state.header.copy(
                                        iconState = ThreeState.FINISH,
                                        titleState = ThreeState.FINISH
                                    ),
                                    modelList = state.modelList.copy(showState = ThreeState.FINISH),
                                    extraStates = extraStates,
                                    isStage3ScrollFinished = false,
                                    isPageQuestionSolving = false
                                )
                            }
                        }
                    }
                }

                UIAction.ResetForPageQuestionSolve -> {
                    // The page-question solve always restarts on the PbModelKey.GauthAi model,
                    // whatever model was current before.
                    val key = UIState.Normal.ModelType.AdvancedModelKey(PbModelKey.GauthAi)
                    if (ChannelUtils.isLocalTest(BaseApplication.getAppContext())) {
                        "handleResetForPageQuestionSolve".chunked(2000).forEachIndexed { index, line ->
                            Logger.i(TAG, "mviUpdate $index \n$line\n")
                        }
                    } else {
                        Logger.i(TAG, "mviUpdate handleResetForPageQuestionSolve")
                    }
                    // Both stage maps are replaced, not merged, so stages of every other model are
                    // dropped. The GauthAi model starts as InvisibleLoading with an empty chat
                    // stage.
                    innerUiState.update { state ->
                        when (state) {
                            UIState.Loading -> state
                            is UIState.Normal -> state.copy(
                                stageStates = mapOf(key to UIState.Normal.ModelStageUIState.Loading.InvisibleLoading),
                                extraStates = mapOf(key to UIState.Normal.StageState.ChatStageEmpty),
                                currentModel = key,
                                isStage3ScrollFinished = false,
                                isPageQuestionSolving = true
                            )
                        }
                    }
                }

                is UIAction.ModelSelected -> {
                    // Selecting a model is delegated to the repository; no UI state is changed
                    // here.
                    repo.selectModel(action.modelKey)
                }

                is UIAction.OpenQuery -> {
                    UIState.Loading.onNormal(innerUiState.value) { _ ->
                        Logger.d(TAG, "handleClickSource ${action.sourceId}")
                    }
                }

                is UIAction.SolutionPlusClick -> {
                    repo.resume()
                }

                UIAction.CustomTutorEntranceShow -> Unit

                UIAction.ViewPremiumModelList -> {
                    val value = uiState.value
                    // While an answer is still being generated, the panel is not opened and a
                    // toast is shown instead.
                    if (value != UIState.Loading && value is UIState.Normal) {
                        if (value.isAnswerGenerating()) {
                            val content = resString(R.string.toast_answer_is_generating)
                            autoEmitEvent(CopilotLoadingEvent.ShowToast(content))
                        } else {
                            // The panel lists only advanced models other than PbModelKey.GauthAi;
                            // entrance items are also removed. Example: GauthAi, an entrance and
                            // two other models leave just the two other models.
                            val models = value.modelList.models.filter {
                                val key = it.key
                                !(key is UIState.Normal.ModelType.EntranceType) &&
                                    !(key is UIState.Normal.ModelType.AdvancedModelKey && key.modelKey == PbModelKey.GauthAi)
                            }
                            autoEmitEvent(
                                UIEvent.OpenModelChangePanelUIEvent(models, value.defaultAdvancedModel)
                            )
                        }
                    }
                }

                UIAction.Stage3ScrollFinish -> {
                    // Stage3ScrollFinish sets the scroll-finished flag, and PauseAction below
                    // clears it again. The flag feeds isLoadingStage only through the stage's own
                    // isFinalScrollFinished, not through this field.
                    innerUiState.update { state ->
                        when (state) {
                            UIState.Loading -> state
                            is UIState.Normal -> state.copy(isStage3ScrollFinished = true)
                        }
                    }
                }

                UIAction.PauseAction -> {
                    innerUiState.update { state ->
                        when (state) {
                            UIState.Loading -> state
                            is UIState.Normal -> state.copy(isStage3ScrollFinished = false)
                        }
                    }
                }

                UIAction.HideSuperAiEntry -> {
                    innerUiState.update { state ->
                        when (state) {
                            UIState.Loading -> state
                            is UIState.Normal -> {
                                val newModels = state.modelList.models.map { item ->
                                    val key = item.key
                                    // The entry guide is turned off for every advanced model
                                    // except PbModelKey.GauthAi; entrance items and GauthAi keep
                                    // their current flag.
                                    if (key is UIState.Normal.ModelType.AdvancedModelKey && key.modelKey != PbModelKey.GauthAi) {
                                        item.copy(needShowEntryGuide = false)
                                    } else {
                                        item
                                    }
                                }
                                state.copy(modelList = state.modelList.copy(models = newModels))
                            }
                        }
                    }

                    // Formatted after the update, so the log shows the state with the guides
                    // already hidden.
                    val logMessage = "handleNotifyBeginShowSuperAIEntryGuide # \n" +
                        UIState.UIStateFormatter.format(innerUiState.value) + "\n"
                    if (ChannelUtils.isLocalTest(BaseApplication.getAppContext())) {
                        logMessage.chunked(2000).forEachIndexed { index, line ->
                            Logger.i(TAG, "mviUpdate $index\n$line\n")
                        }
                    } else {
                        Logger.i(TAG, "mviUpdate $logMessage")
                    }
                }

                is UIAction.DeepThinkingStyleChange -> {
                    UIState.Loading.onNormal(innerUiState.value) { _ ->
                        Logger.d(TAG, "handelChangeDeepThinkingStyle ${action.style}")
                    }
                }

                is UIAction.FinishFirstStageLottieAction -> {
                    UIState.Loading.onNormal(innerUiState.value) { _ ->
                        Logger.d(TAG, "handleFinishFirstStageLottie $action")
                    }
                }

                is UIAction.DeepThinkingFinishAction -> {
                    // S1 only logs from a coroutine, while S2 and S3 log only if the state is
                    // Normal. No stage changes state here; the S3 tracking happened in the first
                    // pass.
                    when (action.loading.stageType) {
                        UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading.StageType.S1 -> {
                            viewModelScope.launchSafe {
                                Logger.d(TAG, "handleDeepThinkingFinishAction S1 ${action.modelType}")
                            }
                        }

                        UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading.StageType.S2 -> {
                            UIState.Loading.onNormal(innerUiState.value) { _ ->
                                Logger.d(TAG, "handleDeepThinkingFinishAction S2 ${action.modelType}")
                            }
                        }

                        UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading.StageType.S3 -> {
                            UIState.Loading.onNormal(innerUiState.value) { _ ->
                                Logger.d(TAG, "handleDeepThinkingFinishAction S3 ${action.modelType}")
                            }
                        }

                        else -> Unit
                    }
                }

                is UIAction.StopAction -> {
                    UIState.Loading.onNormal(innerUiState.value) { _ ->
                        Logger.d(TAG, "handleStage3FinalScrollFinish $action")
                    }
                }

                UIAction.ThinkingSourceMore -> {
                    UIState.Loading.onNormal(innerUiState.value) { _ ->
                        Logger.d(TAG, "handleClickThinkingSourceMoreAction")
                    }
                }

                UIAction.TitleShowIcon -> {
                    val flow = innerUiState
                    // The header icon is marked FINISH only when the state is Normal; the title
                    // state is left for TitleShowTitleFinish.
                    UIState.Loading.onNormal(flow.value) { normal ->
                        flow.update {
                            normal.copy(header = normal.header.copy(iconState = ThreeState.FINISH))
                        }
                        Logger.i(TAG, "mviUpdate handleTitleShowIconAction")
                    }
                }

                UIAction.ShowSuperAiEntry -> {
                    val flow = innerUiState
                    // Marks the model list as shown directly. After this, updateStage no longer
                    // changes anything, because it only acts while showState is INIT.
                    UIState.Loading.onNormal(flow.value) { normal ->
                        flow.update {
                            normal.copy(modelList = normal.modelList.copy(showState = ThreeState.FINISH))
                        }
                        Logger.i(TAG, "mviUpdate handleTitleShowIconFinishAction")
                    }
                }

                // 入场动画播放完
                UIAction.TitleShowTitleFinish -> {
                    // This handler also releases a model list showing that was deferred while the
                    // title animation was running.
                    handleTitleShowTitleFinishAction()
                }

                UIAction.ModelListShowAnim -> {
                    handleModelListShowAnimAction()
                }

                is UIAction.DeepThinkingStage3Finish -> {
                    handleDeepThinkingStage3FinishAction(action)
                }

                else -> Unit
            }
        }

        // Comes from the answer view's own action contract, so it is checked outside the two
        // UIAction passes above. It only logs the current state.
        if (action is AnswerViewUIAction.SolvingDoneAction) {
            UIState.Loading.onNormal(innerUiState.value) { _ ->
                Logger.d(TAG, "handleSolvingDoneAction")
            }

            Logger.d(
                TAG,
                "handleSolvingDoneAction # \n" + UIState.UIStateFormatter.format(innerUiState.value) + "\n"
            )
        }

        // 切换模型埋点
        if (action is UIAction.ClickSwitcher) {
            // Third pass: switch tracking, chosen by where the switch was clicked. V1 can send
            // more than one event if the target matches several checks, while the V2 origins only
            // report advanced model targets, plus the basic and entrance cases.
            when (action.from) {
                UIAction.ClickSwitcher.From.V1 -> {
                    val target = action.target
                    // Under V1, the event carries the PbModelKey itself, while the V2 branches
                    // send modelKey.key.
                    if (target is UIState.Normal.ModelType.AdvancedModelKey) {
                        eventTracker.sendEvent(
                            TrackEvent.Click(
                                "switching_model",
                                "model_selecting_entrance",
                                mapOf("target_model_type" to target.modelKey)
                            )
                        )
                    }
                    if (action.target is UIState.Normal.ModelType.EntranceType) {
                        eventTracker.sendEvent(UIEvent.ClickCrowdEntrance)
                    }
                    if (action.target is UIState.Normal.ModelType.LiveTutorType) {
                        eventTracker.sendEvent(UIEvent.ClickLiveTutorEntrance)
                    }
                }

                UIAction.ClickSwitcher.From.V2_LIST -> {
                    (action.target as? UIState.Normal.ModelType.AdvancedModelKey)?.let {
                        eventTracker.sendEvent(
                            TrackEvent.Click(
                                "switch_model",
                                "premium_model_list",
                                mapOf("target_model_type" to it.modelKey.key)
                            )
                        )
                    }
                }

                UIAction.ClickSwitcher.From.V2_BUTTON_SUPER -> {
                    (action.target as? UIState.Normal.ModelType.AdvancedModelKey)?.let {
                        eventTracker.sendEvent(
                            TrackEvent.Click(
                                "switch_model",
                                "model_selecting_entrance",
                                mapOf("target_model_type" to it.modelKey.key)
                            )
                        )
                    }
                }

                UIAction.ClickSwitcher.From.V2_BUTTON_NORMAL -> {
                    val modelKey = (action.target as? UIState.Normal.ModelType.AdvancedModelKey)?.modelKey
                    // A switch to PbModelKey.GauthAi from the normal button is reported as
                    // "basic"; other advanced targets from this button send nothing.
                    if (modelKey is PbModelKey.GauthAi) {
                        eventTracker.sendEvent(TrackEvent.Click("basic", "model_selecting_entrance"))
                    }
                    if (action.target is UIState.Normal.ModelType.EntranceType) {
                        // The entrance click is named after the repository's current crowd
                        // entrance type: CROWD reports "tutor" and HAND_SOLVE reports
                        // "handwritten_solve".
                        val type = when (repo.crowdEntranceActionType) {
                            CrowdEntranceActionType.CROWD -> "tutor"
                            CrowdEntranceActionType.HAND_SOLVE -> "handwritten_solve"
                        }
                        eventTracker.sendEvent(TrackEvent.Click(type, "model_selecting_entrance"))
                    }
                }

                else -> Unit
            }
        }
    }

    /**
     * Collects the receiver flow in scope and passes each value to block. When the solving setting
     * enableThrottleLatest is on, the flow is first wrapped in SharedFlowThrottleLatest with the
     * given selector, so values can be dropped under load and only later ones delivered.
     */
    fun <T> y1_2<T>.checkSettingThrottleLatest(
        scope: CoroutineScope,
        selector: ((T, T) -> Boolean)?,
        block: (T) -> Unit
    ) {
        var flow: Flow<T> = this
        val collector: (T) -> Unit
        // The setting is read once, when collection starts, so changing it later does not affect a
        // collector that is already running.
        if (SettingManagerDelegator.solvingSettings().enableThrottleLatest) {
            flow = SharedFlowThrottleLatest(this, selector).throttledFlow
            collector = { block(it) }
        } else {
            collector = { block(it) }
        }
        collectOn(flow, scope, collector)
    }

    /**
     * [UIState] 初始态。
     */
    override fun createInitialState(): UIState {
        // One item is built per configured model. A missing model key or name becomes an empty
        // string before PbModelKey.fromKey or display, so no item is skipped.
        val models = ModelListProvider.getModelList().map { model ->
            val key = UIState.Normal.ModelType.AdvancedModelKey(PbModelKey.fromKey(model.modelKey.orEmptyString()))
            val name = model.modelName.orEmptyString()
            val subTitle = model.modelSubTitle.orEmptyString()
            // The icon is null when the model has no icon or either conversion step yields null.
            // IconSource.Remote is still created with that null.
            val image = model.modelIcon?.let { toTosImage(it) }?.let { convertTosImage(it) }
            // PbModelKey.GauthAi gets its own tab background, and every other model gets the pro
            // background.
            val background = if (key.modelKey == PbModelKey.GauthAi) {
                R.drawable.model_tab_solid_color
            } else {
                R.drawable.pro_model_tab_solid_color
            }
            UIState.Normal.ModelListState.ModelItem(key, name, background, IconSource.Remote(image), subTitle)
        }
        // The first advanced model in list order that is not PbModelKey.GauthAi becomes the
        // default. If there is none, the default is null.
        val defaultAdvancedModel = models.firstOrNull { item ->
            val key = item.key
            key is UIState.Normal.ModelType.AdvancedModelKey && key.modelKey != PbModelKey.GauthAi
        }?.key as? UIState.Normal.ModelType.AdvancedModelKey
        // The model list starts at ThreeState.INIT, which is what allows updateStage to make its
        // one-time change later. The free-chance and page-solving fields are read from the
        // repository's current values.
        return UIState.Normal(
            UIState.Normal.HeaderState(0),
            UIState.Normal.ModelListState(models, ThreeState.INIT),
            emptyMap(),
            emptyMap(),
            null,
            defaultAdvancedModel,
            false,
            repo.freeChanceFlow.value,
            SubscribeService.isSubscribeFuncOpen(),
            repo.repoStateFlow.value.modelStageState.isPageQuestionSolving()
        )
    }

    /**
     * Acts only when the loading is in stage S3 and its stage 3 is the CheckAnswer deep-thinking
     * stage; in every other case it does nothing. Even then it only logs while the state is
     * Normal.
     */
    fun handleDeepThinkingStage3FinishAction(action: UIAction.DeepThinkingStage3Finish) {
        val loading = action.loading
        if (loading.stageType == UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading.StageType.S3 &&
            loading.stage3.deepThinkingStage == UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading.Stage3.DeepThinkingStage.CheckAnswer
        ) {
            UIState.Loading.onNormal(innerUiState.value) { _ ->
                Logger.d(TAG, "handleDeepThinkingStage3FinishAction $action")
            }
        }
    }

    /**
     * Sets the model list to FINISH from the snapshot taken before update, and only when that
     * snapshot is Normal. Once it has run, updateStage leaves the list as it is.
     */
    fun handleModelListShowAnimAction() {
        val flow = innerUiState
        UIState.Loading.onNormal(flow.value) { normal ->
            flow.update {
                normal.copy(modelList = normal.modelList.copy(showState = ThreeState.FINISH))
            }
            if (ChannelUtils.isLocalTest(BaseApplication.getAppContext())) {
                "handleModelListShowAnimAction".chunked(2000).forEachIndexed { index, line ->
                    Logger.i(TAG, "mviUpdate $index\n$line\n")
                }
            } else {
                Logger.i(TAG, "mviUpdate handleModelListShowAnimAction")
            }
        }
    }

    /**
     * Marks the title animation as finished. This is the point model list changes wait for: the
     * model list collector in init checks titleState before showing.
     */
    fun handleTitleShowTitleFinishAction() {
        val flow = innerUiState
        UIState.Loading.onNormal(flow.value) { normal ->
            flow.update {
                normal.copy(header = normal.header.copy(titleState = ThreeState.FINISH))
            }
            if (ChannelUtils.isLocalTest(BaseApplication.getAppContext())) {
                "handleTitleShowTitleFinishAction".chunked(2000).forEachIndexed { index, line ->
                    Logger.i(TAG, "mviUpdate $index\n$line\n")
                }
            } else {
                Logger.i(TAG, "mviUpdate handleTitleShowTitleFinishAction")
            }
        }
        // 处理延后的模型列表动画
        if (pendingModelListShow) {
            // The flag is cleared before updateStage is launched, so a second title-finish
            // callback cannot show the list again.
            pendingModelListShow = false
            viewModelScope.launch {
                updateStage("showPendingModelListAfterTitleIntro", ThreeState.FINISH)
            }
        }
    }

    /**
     * Changes state only while the model list is still at INIT. It then moves the header icon and
     * title to FINISH together with the list, so the list never appears before its header. Once
     * showState has left INIT, every later call returns the state unchanged and only logs it.
     */
    fun updateStage(actionName: String, state: ThreeState) {
        innerUiState.update { current ->
            val newState = when (current) {
                UIState.Loading -> current
                is UIState.Normal -> {
                    // Example: the first call with FINISH moves INIT to FINISH and finishes the
                    // header. A second call finds FINISH, not INIT, and keeps the current state.
                    if (current.modelList.showState != ThreeState.INIT) {
                        current
                    } else {
                        current.copy(
                            header = current.header.copy(
                                iconState = ThreeState.FINISH,
                                titleState = ThreeState.FINISH
                            ),
                            modelList = current.modelList.copy(showState = state)
                        )
                    }
                }
            }
            // Runs inside the update lambda, so it logs the state that update is about to store.
            // When the state is already past INIT, that is the unchanged current state.
            for (line in listOf("$actionName: " + newState.toInternalLogStr(false))) {
                Logger.i(TAG, "mviUpdate $line")
            }
            newState
        }
    }

    companion object {
        private const val TAG = "CopilotViewModel"

        /**
         * 当前模型是否仍处于深度思考未完成阶段。
         */
        @JvmStatic
        fun UIState.Normal.isLoadingStage(): Boolean {
            // With no current model, or no stage stored for it, the result is false.
            val currentStage = currentModel?.let { stageStates[it] }
            // Example: DeepThinkingLoading whose stage 3 is not completed gives true.
            // DeepThinkingFinish gives true until its final scroll finishes. Any other stage,
            // including other Answered states, gives false.
            return when (currentStage) {
                is UIState.Normal.ModelStageUIState.Answered.DeepThinkingFinish -> !currentStage.isFinalScrollFinished
                is UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading -> !currentStage.stage3.isCompleted
                else -> false
            }
        }
    }
}
