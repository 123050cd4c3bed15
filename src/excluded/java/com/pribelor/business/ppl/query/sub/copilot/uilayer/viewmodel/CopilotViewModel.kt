/*
 * Builds the copilot panel's state from the stored solve models, keeps it in step with the
 * repository's flows, and turns each action into a state change, a repository or store call, or a
 * tracking event. Every action passes through reduce, which tracks first, then dispatches to a
 * handler, then tracks again. initObserve sends the repository's actionFlow into reduce, so
 * actions from the repository take the same path as UI actions. The state is either Loading or
 * Normal, and nearly every handler or observer acts only on Normal. The repository must be a
 * CopilotRepository at runtime, because initObserve and observeAllSource cast it.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.viewmodel

import androidx.lifecycle.viewModelScope
import app.business.ppl.query.sub.copilot.layer.data.CopilotRepositoryApi
import app.business.ppl.query.sub.copilot.layer.domain.SessionStore
import app.business.ppl.query.sub.copilot.layer.ui.effect.event.ShowModelListEvent
import app.business.ppl.query.sub.copilot.layer.ui.effect.event.SwitchToEntranceEvent
import app.business.ppl.query.sub.copilot.layer.ui.effect.event.SwitchToOtherEvent
import app.business.ppl.query.sub.copilot.layer.ui.pref.DailyShowPref
import app.business.ppl.query.sub.solve.contract.SolveContract
import app.image.core.convert.proto.ext.toImageInfo
import app.image.core.convert.proto.ext.toImageModel
import logging.LogDelegator
import app.infra.base.util.res.text.getResString
import app.infra.mvi.core.base.contract.MviAction
import app.infra.mvi.core.base.contract.event.toast.ToastEvent
import app.infra.mvi.core.base.contract.event.track.ClickEvent
import app.infra.mvi.core.base.contract.event.track.CustomEvent
import app.infra.mvi.core.base.contract.event.track.ShowEvent
import app.ktx.common.util.collectIn
import app.ktx.common.util.orDefault
import app.widget.ui.common.view.image.icon.model.IconSource
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.ppl.MultiQuestionSp
import com.pribelor.business.ppl.query.sub.copilot.domainlayer.LoadingDataSource
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.ThreeState
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIAction
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIState
import com.pribelor.business.ppl.query.sub.copilot.util.CopilotEventTracker
import com.pribelor.business.ppl.query.viewmodel.CopilotRepository
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.context.MetaPropertiesUtils
import com.ss.android.common.utility.extension.SharedFlowThrottleLatest
import com.ss.android.infrastructure.settings.SettingManagerDelegator
import com.ss.android.service.idladdtionaldef.PbModelKey
import com.ss.commonbusiness.context.mvi.BaseMVIViewModel

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CopilotViewModel(repo: CopilotRepositoryApi) : BaseMVIViewModel<UIState, MviAction>() {

    var initialized = false
    val repository: CopilotRepositoryApi = repo
    /**
     * The loading source, the session store and the tracker below are all built on the same
     * repository, so they share whatever state it holds.
     */
    val loadingDataSource: LoadingDataSource = LoadingDataSource(repo)
    val sessionStore: SessionStore = SessionStore(repo)
    /**
     * The tracker gets the UI state flow and scope, and sends its own events back through
     * sendEvent; trackBeforeReduce reads its latestState and loadingStartTimes.
     */
    val eventTracker = CopilotEventTracker(
            repo,
            uiState(),
            viewModelScope
    ) { event -> sendEvent(event) }

    /**
     * This block comes after the property initializers, so the loading source, the store and the
     * tracker already exist when the observers start.
     */
    init {
        initObserve()
        observeAllSource()
        observeLiveTutorEntranceInfo()
    }

    /**
     * Turns each stored model into a list item. For example, "gauth_ai_pro" maps to PbModelKey.Pro
     * and gets the pro background, and an unknown key such as "foo" becomes Custom("foo").
     */
    override fun initUIState(): UIState {
        val models = MultiQuestionSp.solveModels()
        val itemList = models.map { model ->
            val modelKey = model.modelKey.orDefault()
            val key: PbModelKey = when (modelKey) {
                "gauth_ai" -> PbModelKey.Basic
                "gauth_ai_pro" -> PbModelKey.Pro
                "gpt-4" -> PbModelKey.Gpt4
                "gemini" -> PbModelKey.Gemini
                else -> PbModelKey.Custom(modelKey)
            }
            val tab = UIState.Normal.Tab.Model(key)
            val modelName = model.modelName.orDefault()
            val modelSubTitle = model.modelSubTitle.orDefault()
            val imageModel = model.modelIcon?.toImageInfo()?.toImageModel()
            val modelIcon = IconSource(imageModel)
            // Only Basic gets the plain background; every other key, Custom included, gets the pro
            // one.
            val selectedBgRes = if (tab.modelKey == PbModelKey.Basic) R.drawable.model_tab_solid_color else R.drawable.pro_model_tab_solid_color
            UIState.Normal.ModelList.Item(
                tab = tab,
                modelName = modelName,
                selectedBgRes = selectedBgRes,
                modelIcon = modelIcon,
                modelSubTitle = modelSubTitle,
                playShowAnim = false,
            )
        }
        // 默认选中第一个非基础模型
        val selected = itemList.first {
            // first throws NoSuchElementException when no item has a non-Basic model tab, which
            // includes an empty model list, so building the initial state needs at least one such
            // model.
            val tab = it.tab
            tab is UIState.Normal.Tab.Model && tab.modelKey != PbModelKey.Basic
        }
        // The last two arguments take a snapshot of the repository's current values, and
        // initObserve keeps them updated after that.
        return UIState.Normal(
            UIState.Normal.TitleUIState(),
            UIState.Normal.ModelList(itemList, ThreeState.INIT),
            emptyMap(),
            emptyMap(),
            null,
            selected.tab as? UIState.Normal.Tab.Model,
            false,
            repository.showSensitiveWarning().value,
            repository.settingState().value.config.isEnabled(),
        )
    }

    /**
     * The order is fixed: tracking before, the UIAction handler, SolvingDone, then tracking after.
     */
    override fun reduce(action: MviAction) {
        LogDelegator.d(TAG, "#reduce# $action")
        // This tracking reads the tracker's latestState before any handler changes it, so fold or
        // unfold is decided from the state before the toggle.
        trackBeforeReduce(action)
        if (action is UIAction) {
            when (action) {
                is UIAction.LoadingItemFinishShowAnim -> handleLoadingItemFinishShowAnimAction(action)
                is UIAction.ClickSwitcher -> handleClickSwitcherAction(action)
                is UIAction.ClickStepByStep -> handleClickStepByStep(action)
                is UIAction.ClickEdit -> handleClickModelEdit(action.modelKey)
                is UIAction.ClickSource -> handleClickSource(action)
                is UIAction.ClickSolutionPlus -> handleClickSolutionPlus()
                // This action changes no state; its only effect is the show event sent in
                // trackBeforeReduce.
                UIAction.ShowCustomTutorEntrance -> Unit
                UIAction.ClickModelList -> openModelList()
                UIAction.Expand -> changeExpandState(true)
                UIAction.Collapse -> changeExpandState(false)
                UIAction.NotifyBeginShowSuperAIEntryGuide -> handleNotifyBeginShowSuperAIEntryGuide()
                is UIAction.ChangeDeepThinkingStyle -> handelChangeDeepThinkingStyle(action)
                is UIAction.FinishFirstStageLottie -> handleFinishFirstStageLottie(action)
                is UIAction.DeepThinkingFinish -> handleDeepThinkingFinishAction(action)
                is UIAction.Stage3FinalScrollFinish -> handleStage3FinalScrollFinish(action)
                UIAction.ClickThinkingSourceMore -> handleClickThinkingSourceMoreAction()
                UIAction.TitleShowIcon -> handleTitleShowIconAction()
                UIAction.TitleShowIconFinish -> handleTitleShowIconFinishAction()
                UIAction.TitleShowTitleFinish -> handleTitleShowTitleFinishAction()
                UIAction.ModelListShowAnim -> handleModelListShowAnimAction()
                else -> Unit
            }
        }
        // SolvingDone is a solve-contract action, not a UIAction, so it is checked on its own; it
        // can arrive through the repository's actionFlow.
        if (action is SolveContract.Action.SolvingDone) {
            handleSolvingDoneAction()
        }
        trackAfterReduce(action)
    }

    private fun trackBeforeReduce(action: MviAction) {
        val tracker = eventTracker
        if (action !is UIAction) return
        when (action) {
            is UIAction.ClickModelList -> {
                tracker.onEvent(ClickEvent("view_premium_model_list", "model_selecting_entrance"))
                tracker.onEvent(ShowEvent("premium_model_list", null))
            }
            is UIAction.ClickStepByStep -> {
                // Reads the StepByStep stage of the clicked model's tab; any other stage type, or
                // no stage at all, leaves isFolded null and sends no event.
                val modelStage = (tracker.latestState as? UIState.Normal)?.modelStages
                    ?.get(UIState.Normal.Tab.Model(action.modelKey))
                val isFolded = (modelStage as? UIState.Normal.ModelStageUIState.Content.StepByStep)?.isFolded
                if (isFolded != null) {
                    // The event names the result of the click. If isFolded is false, the section
                    // is open, so the click is tracked as "fold".
                    tracker.onEvent(ClickEvent(if (!isFolded) "fold" else "unfold", "query_thinking_module"))
                }
            }
            is UIAction.ClickEdit -> {
                val modelStage = (tracker.latestState as? UIState.Normal)?.modelStages
                    ?.get(UIState.Normal.Tab.Model(action.modelKey))
                // Edit clicks are tracked only when the stage is StepByStep.
                if (modelStage is UIState.Normal.ModelStageUIState.Content.StepByStep) {
                    tracker.onEvent(ClickEvent("edit", "query_thinking_module"))
                }
            }
            is UIAction.ClickSource -> {
                tracker.onEvent(
                    ClickEvent(
                        "enter",
                        "view_sources_detail",
                        mapOf(
                            "source_id" to action.sourceId,
                            "source_format" to tracker.sourceFormatName(action.sourceFormat),
                        )
                    )
                )
            }
            is UIAction.ClickSolutionPlus -> tracker.onEvent(ClickEvent("enter", "solution_plus_bubble"))
            UIAction.ShowCustomTutorEntrance -> tracker.onEvent(ShowEvent("custom_tutor_entrance", null))
            is UIAction.DeepThinkingFinish -> {
                // The result is sent only for the S3 stage, and only when a start time was
                // recorded for the tab. Removing that time means a second DeepThinkingFinish for
                // the same tab sends nothing.
                if (action.loadingInfo.stageType == UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading.StageType.S3 &&
                    tracker.loadingStartTimes.remove(action.tab) != null
                ) {
                    // A tab that isn't a model tab reports an empty model_type.
                    val modelType = (action.tab as? UIState.Normal.Tab.Model)?.modelKey?.key ?: ""
                    tracker.onEvent(
                        CustomEvent(
                            "loading_result",
                            mapOf(
                                "item_type" to "deepthinking",
                                "loading_duration" to action.loadingDuration,
                                "result" to if (action.loadingInfo.stageContent.sources.second.isNotEmpty()) "1" else "0",
                                "model_type" to modelType,
                                "is_default" to if (action.loadingInfo.isDefault) "1" else "0",
                            )
                        )
                    )
                }
            }
            is UIAction.ChangeDeepThinkingStyle -> {
                tracker.onEvent(
                    ClickEvent(
                        "view_thinking",
                        "deepthinking",
                        mapOf(
                            "model_type" to action.modelKey.key,
                            "is_default" to if (action.isDefault) "1" else "0",
                            "thinking_time" to action.thinkingTime,
                        )
                    )
                )
            }
            else -> Unit
        }
    }

    /**
     * Runs only for ClickSwitcher, after its handler. The branches follow the ordinal of
     * switchType, so reordering that enum's constants changes which tracking runs.
     */
    private fun trackAfterReduce(action: MviAction) {
        val tracker = eventTracker
        if (action !is UIAction.ClickSwitcher) return
        when (action.switchType.ordinal) {
            0 -> {
                val tab = action.tab
                if (tab is UIState.Normal.Tab.Model) {
                    // This branch passes the PbModelKey itself as target_model_type, while
                    // branches 2 and 3 pass its key.
                    tracker.onEvent(
                        ClickEvent(
                            "switching_model",
                            "model_selecting_entrance",
                            mapOf("target_model_type" to tab.modelKey)
                        )
                    )
                }
                // Entrance and Other tabs each send their own switch event instead of a click
                // event.
                if (action.tab is UIState.Normal.Tab.Entrance) {
                    tracker.onEvent(SwitchToEntranceEvent)
                }
                if (action.tab is UIState.Normal.Tab.Other) {
                    tracker.onEvent(SwitchToOtherEvent)
                }
            }
            1 -> {
                val modelKey = (action.tab as? UIState.Normal.Tab.Model)?.modelKey
                if (modelKey is PbModelKey.Basic) {
                    tracker.onEvent(ClickEvent("basic", "model_selecting_entrance"))
                }
                if (action.tab !is UIState.Normal.Tab.Entrance) return
                // The entrance name comes from the ordinal of the repository's entranceType: 0
                // gives "tutor", 1 gives "handwritten_solve", and any other ordinal throws.
                val name = when (tracker.repository.entranceType().ordinal) {
                    0 -> "tutor"
                    1 -> "handwritten_solve"
                    else -> throw NoWhenBranchMatchedException()
                }
                tracker.onEvent(ClickEvent(name, "model_selecting_entrance"))
            }
            // Branches 2 and 3 send the same event from different modules: the entrance switcher
            // or the premium model list. A tab that isn't a model tab returns with no event.
            2 -> {
                val tab = action.tab as? UIState.Normal.Tab.Model ?: return
                tracker.onEvent(
                    ClickEvent(
                        "switch_model",
                        "model_selecting_entrance",
                        mapOf("target_model_type" to tab.modelKey.key)
                    )
                )
            }
            3 -> {
                val tab = action.tab as? UIState.Normal.Tab.Model ?: return
                tracker.onEvent(
                    ClickEvent(
                        "switch_model",
                        "premium_model_list",
                        mapOf("target_model_type" to tab.modelKey.key)
                    )
                )
            }
        }
    }

    private fun handleLoadingItemFinishShowAnimAction(action: UIAction.LoadingItemFinishShowAnim) {
        // The animation end is passed to the loading source in a coroutine, not inside reduce.
        viewModelScope.launch { loadingDataSource.onLoadingItemFinishShowAnim(action) }
    }

    private fun handleClickSwitcherAction(action: UIAction.ClickSwitcher) {
        // The tab switch is done by the session store in viewModelScope.
        viewModelScope.launch { sessionStore.switchTab(action.tab) }
    }

    /**
     * Flips isFolded on the clicked model's StepByStep stage. With a Loading state or any other
     * stage type, the state stays as it was and a log is written.
     */
    private fun handleClickStepByStep(action: UIAction.ClickStepByStep) {
        val stateFlow = mutableUIState()
        // On the local test channel, the message is logged in pieces of at most 2000 characters.
        if (isLocalTestChannel()) {
            "handleClickStepByStep".chunked(2000).forEachIndexed { index, chunk ->
                LogDelegator.i(TAG, "mviUpdate $index \n$chunk\n")
            }
        } else {
            LogDelegator.i(TAG, "mviUpdate handleClickStepByStep")
        }
        // update repeats the lambda if the flow changes at the same time, so the lambda must not
        // have side effects other than logging.
        stateFlow.update { state ->
            when (state) {
                UIState.Loading -> {
                    LogDelegator.e(TAG, "#handleClickStepByStep# on Loading")
                    state
                }
                is UIState.Normal -> {
                    val tab = UIState.Normal.Tab.Model(action.modelKey)
                    val modelStage = state.modelStages[tab]
                    if (modelStage is UIState.Normal.ModelStageUIState.Content.StepByStep) {
                        // Builds a new map instead of changing the current one, so the earlier
                        // state object stays as it was.
                        val stages = state.modelStages.toMutableMap()
                        stages[tab] = modelStage.copy(isFolded = !modelStage.isFolded)
                        state.copy(modelStages = stages)
                    } else {
                        LogDelegator.d(TAG, "#handleClickStepByStep# err modelStage $modelStage")
                        state
                    }
                }
            }
        }
    }

    private fun handleClickModelEdit(modelKey: PbModelKey) {
        repository.editQuery(modelKey)
    }

    /**
     * Opening a source detail needs the current Normal state as well as the clicked source id.
     */
    private fun handleClickSource(action: UIAction.ClickSource) {
        UIState.Loading.onNormal(mutableUIState().value) { normal ->
            repository.openSourceDetail(normal, action.sourceId)
        }
    }

    private fun handleClickSolutionPlus() {
        repository.openSolutionPlus()
    }

    /**
     * While an answer is still being made, a toast is shown instead of the list.
     */
    private fun openModelList() {
        val value = uiState().value
        if (value is UIState.Normal) {
            if (value.isAnswerGenerating()) {
                sendEvent(ToastEvent(getResString(R.string.toast_answer_is_generating)))
            } else {
                // 列表中不展示入口和基础模型
                val list = value.modelList.items.filter { item ->
                    val tab = item.tab
                    // Drops Entrance tabs and the Basic model, but keeps Other tabs and Custom
                    // models. For example, Basic, Pro, Gpt4, Entrance becomes Pro, Gpt4.
                    tab !is UIState.Normal.Tab.Entrance &&
                        (tab !is UIState.Normal.Tab.Model || tab.modelKey != PbModelKey.Basic)
                }
                // The selected pro model goes with the list so the list can mark the current
                // choice.
                sendEvent(ShowModelListEvent(list, value.selectedProModel))
            }
        }
    }

    /**
     * A Loading state is left as it is; only Normal has an expand flag.
     */
    private fun changeExpandState(expand: Boolean) {
        mutableUIState().update { state ->
            when (state) {
                UIState.Loading -> state
                is UIState.Normal -> state.copy(isExpanded = expand)
            }
        }
    }

    /**
     * Sets playShowAnim to false on every non-Basic model item. Basic and non-model items keep
     * their flag. initObserve triggers this when the daily guide limit allows it.
     */
    private fun handleNotifyBeginShowSuperAIEntryGuide() {
        val stateFlow = mutableUIState()
        stateFlow.update { state ->
            when (state) {
                UIState.Loading -> state
                is UIState.Normal -> {
                    val items = state.modelList.items.map { item ->
                        val tab = item.tab
                        if (tab is UIState.Normal.Tab.Model && tab.modelKey != PbModelKey.Basic) {
                            item.copy(playShowAnim = false)
                        } else {
                            item
                        }
                    }
                    state.copy(modelList = state.modelList.copy(items = items))
                }
            }
        }
        // Reads the state again after the update, so the log shows the result.
        val message = "handleNotifyBeginShowSuperAIEntryGuide # \n" +
            "${UIState.Formatter.toLogString(mutableUIState().value)}\n"
        if (isLocalTestChannel()) {
            message.chunked(2000).forEachIndexed { index, chunk ->
                LogDelegator.i(TAG, "mviUpdate $index\n$chunk\n")
            }
        } else {
            LogDelegator.i(TAG, "mviUpdate $message")
        }
    }

    private fun handelChangeDeepThinkingStyle(action: UIAction.ChangeDeepThinkingStyle) {
        UIState.Loading.onNormal(mutableUIState().value) { normal ->
            repository.changeDeepThinkingStyle(normal, action.modelKey)
        }
    }

    private fun handleFinishFirstStageLottie(action: UIAction.FinishFirstStageLottie) {
        UIState.Loading.onNormal(mutableUIState().value) { normal ->
            loadingDataSource.onFirstStageLottieFinish(normal, action)
        }
    }

    /**
     * Chooses by the ordinal of stageType. Ordinal 0 runs in a coroutine, ordinals 1 and 2 run at
     * once with the current Normal state, and any other ordinal does nothing.
     */
    private fun handleDeepThinkingFinishAction(action: UIAction.DeepThinkingFinish) {
        when (action.loadingInfo.stageType.ordinal) {
            0 -> viewModelScope.launch { loadingDataSource.onDeepThinkingFinish(action) }
            1 -> UIState.Loading.onNormal(mutableUIState().value) { normal ->
                loadingDataSource.onDeepThinkingStageFinish(normal, action)
            }
            2 -> UIState.Loading.onNormal(mutableUIState().value) { normal ->
                loadingDataSource.onDeepThinkingFinalStageFinish(normal, action)
            }
        }
    }

    private fun handleStage3FinalScrollFinish(action: UIAction.Stage3FinalScrollFinish) {
        UIState.Loading.onNormal(mutableUIState().value) { normal ->
            loadingDataSource.onStage3FinalScrollFinish(normal, action)
        }
    }

    /**
     * Opens the thinking sources for whichever tab is current, not for a tab named in the action.
     */
    private fun handleClickThinkingSourceMoreAction() {
        UIState.Loading.onNormal(mutableUIState().value) { normal ->
            repository.openThinkingSources(normal.currentTab)
        }
    }

    /**
     * The three title handlers each set one titleState flag to true. No code in this class sets
     * them back to false.
     */
    private fun handleTitleShowIconAction() {
        val stateFlow = mutableUIState()
        UIState.Loading.onNormal(stateFlow.value) { normal ->
            stateFlow.value = normal.copy(titleState = normal.titleState.copy(showIcon = true))
        }
    }

    private fun handleTitleShowIconFinishAction() {
        val stateFlow = mutableUIState()
        UIState.Loading.onNormal(stateFlow.value) { normal ->
            stateFlow.value = normal.copy(titleState = normal.titleState.copy(showIconFinish = true))
        }
    }

    private fun handleTitleShowTitleFinishAction() {
        val stateFlow = mutableUIState()
        UIState.Loading.onNormal(stateFlow.value) { normal ->
            stateFlow.value = normal.copy(titleState = normal.titleState.copy(showTitleFinish = true))
        }
    }

    /**
     * Sets playShowAnim to true on every item, Basic included, unlike the guide handler, which
     * clears it on non-Basic items.
     */
    private fun handleModelListShowAnimAction() {
        val stateFlow = mutableUIState()
        UIState.Loading.onNormal(stateFlow.value) { normal ->
            val items = normal.modelList.items.map { it.copy(playShowAnim = true) }
            stateFlow.value = normal.copy(modelList = normal.modelList.copy(items = items))
        }
    }

    /**
     * Gives the finished solve to the session store with the current Normal state, then logs the
     * full state.
     */
    private fun handleSolvingDoneAction() {
        UIState.Loading.onNormal(mutableUIState().value) { normal ->
            sessionStore.onSolvingDone(normal)
        }
        LogDelegator.d(
            TAG,
            "handleSolvingDoneAction # \n${UIState.Formatter.toLogString(mutableUIState().value)}\n"
        )
    }

    /**
     * Reads the channel each time it is called. A missing property defaults to an empty string and
     * returns false.
     */
    private fun isLocalTestChannel(): Boolean {
        val context = BaseApplication.instance
        return MetaPropertiesUtils.inst(context).getString("meta_channel", "") == "local_test"
    }

    /**
     * Starts the daily guide check and every state observer. Each observer changes only a Normal
     * state, so values that arrive while the state is Loading are dropped.
     */
    private fun initObserve() {
        val pref = DailyShowPref()
        val format = SimpleDateFormat("yyyyMMdd", Locale.US)
        // The date is in UTC, so the daily count resets at UTC midnight, not local midnight.
        format.timeZone = TimeZone.getTimeZone("UTC")
        // The cast throws ClassCastException if the injected repository isn't a CopilotRepository.
        val copilotRepository = repository as CopilotRepository
        if (copilotRepository.queryArgs().isFromCreate()) {
            // 每天按次数限制展示
            val currentDate = format.format(Date())
            val lastShowDate = pref.lastShowDate()
            val showCount = pref.showCount()
            // With a max of 3 on the same day, a count of 2 becomes 3 and the guide shows, while a
            // count of 3 blocks it. On a new day the stored date is updated and the count restarts
            // at 1.
            val shouldShow = if (currentDate != lastShowDate) {
                pref.updateLastShowDate(currentDate)
                pref.updateShowCount(1)
                true
            } else if (showCount < pref.maxShowCount()) {
                pref.updateShowCount(showCount + 1)
                true
            } else {
                false
            }
            if (shouldShow) {
                // The guide goes through reduce, so it takes the same logging and tracking path as
                // any other action.
                viewModelScope.launch { reduce(UIAction.NotifyBeginShowSuperAIEntryGuide) }
            }
        }
        viewModelScope.launch {
            repository.showSensitiveWarning().collect { show ->
                mutableUIState().update { state ->
                    if (state is UIState.Normal) state.copy(showSensitiveWarning = show) else state
                }
            }
        }
        viewModelScope.launch {
            repository.settingState().collect { setting ->
                mutableUIState().update { state ->
                    if (state is UIState.Normal) state.copy(settingEnabled = setting.config.isEnabled()) else state
                }
            }
        }
        // Actions sent by the repository enter reduce just like UI actions, tracking hooks
        // included.
        copilotRepository.actionFlow.collectIn(viewModelScope) { action -> reduce(action) }
        // Each emission replaces the whole modelStages map. Equal consecutive values are skipped
        // only when throttling is turned on.
        copilotRepository.streamHolder.modelStageFlow.checkSettingThrottleLatest(
            viewModelScope,
            { old, new -> old == new }
        ) { stages ->
            mutableUIState().update { state ->
                if (state is UIState.Normal) state.copy(modelStages = stages) else state
            }
        }
        copilotRepository.streamHolder.modelListStateFlow.checkSettingThrottleLatest(
            viewModelScope,
            { old, new -> old == new }
        ) { listState ->
            mutableUIState().update { state ->
                if (state is UIState.Normal) {
                    // Only the load state changes; the list items built in initUIState stay as
                    // they are.
                    state.copy(modelList = state.modelList.copy(loadState = listState))
                } else {
                    state
                }
            }
        }
    }

    /**
     * Each emission replaces the whole source map. There is no throttling here, unlike the stage
     * and list flows.
     */
    private fun observeAllSource() {
        (repository as CopilotRepository).streamHolder.sourceFlow.collectIn(viewModelScope) { sources ->
            mutableUIState().update { state ->
                if (state is UIState.Normal) state.copy(sourceMap = sources) else state
            }
        }
    }

    private fun observeLiveTutorEntranceInfo() {
        viewModelScope.launch { sessionStore.observeLiveTutorEntranceInfo() }
    }

    /**
     * 节流的 Latest
     */
    fun <T> Flow<T>.checkSettingThrottleLatest(
        scope: CoroutineScope,
        skipDuplicate: ((T, T) -> Boolean)?,
        block: (T) -> Unit,
    ) {
        // The setting is read once, when this is called, so changing it later doesn't affect a
        // collector that is already running. When throttling is off, skipDuplicate is not used.
        var flow: Flow<T> = this
        val action: (T) -> Unit
        if (SettingManagerDelegator.solvingSettings().enableThrottleLatest) {
            // Wraps the flow so that only the latest value within each 400 interval is passed on,
            // with the given duplicate check.
            flow = SharedFlowThrottleLatest(this, 400L, skipDuplicate).throttleFlow
            action = { block(it) }
        } else {
            action = { block(it) }
        }
        flow.collectIn(scope, action)
    }

    /**
     * Answer and DeepThinkingLoading report the opposite of their isDefault flag. Any other stage,
     * or no stage for the current tab, returns false.
     */
    fun UIState.Normal.isCurrentStageNonDefault(): Boolean {
        return when (val modelStage = modelStages[currentTab]) {
            is UIState.Normal.ModelStageUIState.Content.Answer -> !modelStage.isDefault
            is UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading -> !modelStage.loadingInfo.isDefault
            else -> false
        }
    }

    companion object {
        /**
         * Every log call in this class uses this tag.
         */
        private const val TAG = "CopilotViewModel"
    }

}
