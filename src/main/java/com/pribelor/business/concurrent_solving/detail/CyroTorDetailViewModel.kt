/*
 * Drives the Pro detail page as an MVI view model: handleAction takes each ProDetailAction, writes
 * a new CyroTorProDetailUiState into innerUiState through copy, and emits one-off effects through
 * autoEmitEvent. After a branch has run, createEventFromAction compares the state from before and
 * after the branch and turns the same action into analytics events. These events are emitted after
 * the branch's own effects. Route args arrive through InitAction and feed each later step: the
 * bind_state payload sent to the page, the chat context and the shared tracking params. Solution
 * sharing and screenshot sharing are tracked as two separate small state machines inside the UI
 * state.
 */
package com.pribelor.business.concurrent_solving.detail

import com.renvenia.android.h.intelligence.R
import com.pribelor.business.concurrent_solving.contract.CyroTorScreenshotShareTarget
import com.pribelor.business.concurrent_solving.contract.CyroTorSolutionSharePhase
import com.pribelor.business.concurrent_solving.debug.CyroTorLogger
import com.pribelor.business.concurrent_solving.interaction.CyroTorRateDispatcher
import com.pribelor.business.concurrent_solving.model.CyroTorChatContext
import com.pribelor.business.concurrent_solving.model.CyroTorChatContextFactory
import com.pribelor.business.concurrent_solving.model.CyroTorShareUtils
import com.pribelor.business.concurrent_solving.model.FeedbackApplier
import com.pribelor.business.concurrent_solving.tracker.*
import com.pribelor.business.concurrent_solving.tracker.TrackerState
import com.pribelor.business.concurrent_solving.web.CyroTorJsonUtils
import com.pribelor.common.business.chatinput.media.ChatInputMediaSource
import com.ss.android.common.utility.GsonUtils
import com.ss.android.common.utility.extension.getString
import com.ss.android.common.utility.extension.toJson
import com.ss.android.common.utility.utils.toInternalLogStr
import com.ss.android.service.ppl.ObleLiaEvent
import com.ss.commonbusiness.context.mvi.BaseMVIViewModel
import com.ss.commonbusiness.feedback.rate.feedback.answer.feedback.FeedbackOptionsHelper
import app.cyrotor.action.CyroTorAction
import app.cyrotor.action.CyroTorScreenshotShareState
import app.cyrotor.action.CyroTorProDetailContent as ProDetailContent
import events.EventBuilder
import org.json.JSONObject
import app.dispatch.UiEvent
import app.dispatch.ViewAction

/**
 * 职责: Pro 解析详情页 MVI 流程控制
 */
internal class CyroTorDetailViewModel public constructor() : BaseMVIViewModel<CyroTorProDetailUiState>() {
    /**
     * Lives as long as the view model, so its flags carry over from one action to the next.
     * createEventFromAction sets isStable to report the slide event once, and it hands seenKeys to
     * createShortcutItem as the set of reported types.
     */
    public val tracker: TrackerState = TrackerState()

    // 页面打开时路由参数尚未就绪，等 InitAction 到达后再下发 bind_state
    public var pendingBind: Boolean = false

    /**
     * Only bottomContent is set here, to the search placeholder string resource. Every other field
     * keeps its constructor default until actions change it.
     */
    public override fun createInitialState(): CyroTorProDetailUiState {
        return CyroTorProDetailUiState(
            bottomContent = getString(R.string.home_search_input_placeholder),
        )
    }

    /**
     * Only ProDetailAction is handled, and any other ViewAction is ignored. oldState is captured
     * before the branch so that createEventFromAction can see what the branch changed. The
     * analytics events from createEventFromAction are emitted only after the effects the branch
     * itself emitted.
     */
    public override fun handleAction(action: ViewAction) {
        if (action is ProDetailAction) {
            val oldState = innerUiState.value
            when (action) {
                is ProDetailAction.InitAction -> {
                    val currentState = innerUiState.value
                    innerUiState.value = currentState.copy(
                        routeArgs = action.routeArgs,
                    )
                    if (pendingBind) {
                        pendingBind = false
                        sendBindState(action.routeArgs)
                    }
                }

                // When the args are missing, the send is put off by setting pendingBind. When args
                // are present, every Opened sends bind_state again.
                ProDetailAction.Opened -> {
                    val routeArgs = innerUiState.value.routeArgs
                    if (routeArgs == null) {
                        pendingBind = true
                    } else {
                        sendBindState(routeArgs)
                    }
                }

                ProDetailAction.Loaded -> {}

                // Steps the solution share back from CREATING to PANEL_SHOWING. In any other phase
                // the state is left as it is.
                ProDetailAction.Reset -> {
                    val currentState = innerUiState.value
                    if (currentState.solutionShareState.phase == CyroTorSolutionSharePhase.CREATING) {
                        innerUiState.value = currentState.copy(
                            solutionShareState = currentState.solutionShareState.copy(
                                phase = CyroTorSolutionSharePhase.PANEL_SHOWING,
                            ),
                        )
                    }
                }

                // Returns any non-idle solution share to IDLE, whatever phase it was in. An
                // already idle state is not copied again.
                ProDetailAction.Cancelled -> {
                    val currentState = innerUiState.value
                    if (!currentState.solutionShareState.isIdle) {
                        innerUiState.value = currentState.copy(
                            solutionShareState = currentState.solutionShareState.copy(
                                phase = CyroTorSolutionSharePhase.IDLE,
                            ),
                        )
                    }
                }

                // questionId is null while no route args are set. The analytics side of Back
                // reports a feedback tool event under more_alert.
                ProDetailAction.Back -> {
                    autoEmitEvent(
                        CyroTorAction.OpenFeedbackPage(
                            questionId = innerUiState.value.routeArgs?.questionId,
                        ),
                    )
                }

                ProDetailAction.Tapped,
                ProDetailAction.Confirmed,
                ProDetailAction.Cleared,
                is ProDetailAction.ObleLiaMediaSourceClicked,
                is ProDetailAction.SelectionToolClicked,
                is ProDetailAction.ShortcutListShown,
                -> {}

                is ProDetailAction.WebReport -> {
                    // Page params come first and the report's own params are added after them, so
                    // the web report's value wins on any key present in both. Example: a key k set
                    // to 1 by the page and to 2 by the report is sent as 2.
                    val routeArgs = innerUiState.value.routeArgs
                    autoEmitEvent(
                        EventBuilder.CustomEntranceEvent(
                            eventName = action.report.eventName,
                            params = solvingPageParams(routeArgs) + action.report.params,
                        ),
                    )
                }

                is ProDetailAction.ScreenshotTaken -> {
                    // A screenshot starts a share only when the feature is on, nothing blocks the
                    // UI, no solution share is running, no screenshot share is pending or showing,
                    // and the solution passes the checks below. PRO_DETAIL is refused once it is
                    // in consumedTargets, so this target shares at most once for the life of the
                    // view model.
                    val currentState = innerUiState.value
                    val screenshotShareTarget =
                        if (action.shareFeatureEnabled && !action.hasBlockingUi &&
                            currentState.solutionShareState.isIdle &&
                            currentState.screenshotShareState.pendingTarget == null &&
                            !currentState.screenshotShareState.panelShowing
                        ) {
                            val routeArgs = currentState.routeArgs
                            val solution = routeArgs?.solution

                            // The status must equal 10000 exactly and the lock status must differ
                            // from 1. A null solutionLock passes the lock test.
                            if (solution != null &&
                                solution.solutionStatus == 10000 &&
                                solution.solutionLock?.status != 1 &&
                                CyroTorScreenshotShareTarget.PRO_DETAIL !in
                                currentState.screenshotShareState.consumedTargets
                            ) {
                                CyroTorScreenshotShareTarget.PRO_DETAIL
                            } else {
                                null
                            }
                        } else {
                            null
                        }

                    // pendingTarget is written before CaptureAndShare is emitted. A second
                    // ScreenshotTaken that arrives before the panel shows therefore fails the
                    // pendingTarget == null check and starts nothing. The share params read
                    // routeArgs from the state just written, and those args are unchanged.
                    if (screenshotShareTarget != null) {
                        innerUiState.value = currentState.copy(
                            screenshotShareState = currentState.screenshotShareState.copy(
                                pendingTarget = screenshotShareTarget,
                            ),
                        )
                        autoEmitEvent(
                            CyroTorAction.CaptureAndShare(
                                target = screenshotShareTarget,
                                shareLogParams = solvingPageParams(innerUiState.value.routeArgs) +
                                    mapOf(
                                        "channel" to "solve_capture",
                                        "share_source" to "screenshot",
                                    ),
                            ),
                        )
                    }
                }

                is ProDetailAction.ScreenshotSharePanelShown -> {
                    // Acts only when the shown panel matches the pending target. The target then
                    // moves from pending into consumedTargets, which blocks any later screenshot
                    // share for it. A callback with a mismatched target, or one that arrives late,
                    // changes nothing.
                    val currentState = innerUiState.value
                    if (currentState.screenshotShareState.pendingTarget == action.target) {
                        innerUiState.value = currentState.copy(
                            screenshotShareState = CyroTorScreenshotShareState(
                                pendingTarget = null,
                                panelShowing = true,
                                consumedTargets = currentState.screenshotShareState.consumedTargets + action.target,
                            ),
                        )
                    }
                }

                is ProDetailAction.ScreenshotShareFinished -> {
                    // Clears both the pending and showing flags but keeps consumedTargets. If a
                    // share ends before its panel was shown, the target was never consumed, so a
                    // later screenshot can try the same target again.
                    val currentState = innerUiState.value
                    if (currentState.screenshotShareState.pendingTarget == action.target ||
                        currentState.screenshotShareState.panelShowing
                    ) {
                        innerUiState.value = currentState.copy(
                            screenshotShareState = currentState.screenshotShareState.copy(
                                pendingTarget = null,
                                panelShowing = false,
                            ),
                        )
                    }
                }

                is ProDetailAction.ObleLiaSubmitted -> {
                    submitInput(action)
                }

                is ProDetailAction.ShortcutSubmitted -> {
                    // Shortcuts reuse the typed-input path with no quotation and no upload batch,
                    // and fields not passed keep their constructor defaults. The analytics still
                    // come from the original ShortcutSubmitted action, so a shortcut event is
                    // logged rather than a send-message event.
                    submitInput(
                        ProDetailAction.ObleLiaSubmitted(
                            content = action.content,
                            quotation = null,
                            scene = action.scene,
                            uploadBatchId = null,
                        ),
                    )
                }

                is ProDetailAction.AnswerObleLiaClicked -> {
                    // Nothing happens without route args, because currentChatContext then returns
                    // null. A blank recommendQuestionJson is treated as absent, which selects the
                    // bottom custom-question event instead of the recommend-question event.
                    val chatContext = currentChatContext()
                    if (chatContext != null) {
                        val rq = action.recommendQuestionJson?.takeIf { it.isNotBlank() }
                        sendChatEvent(
                            context = chatContext,
                            event = if (rq != null) ObleLiaEvent.CHAT_EVENT_RECOMMEND_QUESTION else ObleLiaEvent.CHAT_EVENT_CUSTOM_QUESTION_BOTTOM,
                            recommendQuestionJson = rq,
                        )
                    }
                }

                is ProDetailAction.SelectionToolbarClicked -> {
                    // A blank selection is dropped before anything is sent. The chat context is
                    // required even on the embedded path, which does not use it, so neither path
                    // runs without route args. In embedded mode the input is submitted inside the
                    // page. Otherwise a QUICK_SELECT_ASK request is opened with the selection as
                    // its quotation.
                    val quotation = action.selectedText.takeIf { it.isNotBlank() }
                    if (quotation != null) {
                        val chatContext = currentChatContext()
                        if (chatContext != null) {
                            if (innerUiState.value.routeArgs?.embeddedChatEnabled == true) {
                                autoEmitEvent(
                                    SubmitEmbeddedChatInputEffect(
                                        text = action.displayText,
                                        refText = quotation,
                                        selectAskKey = action.selectAskKey,
                                        isSelectionQuickAction = true,
                                    ),
                                )
                            } else {
                                sendChatEvent(
                                    context = chatContext,
                                    event = ObleLiaEvent.QUICK_SELECT_ASK,
                                    content = action.displayText,
                                    quotation = quotation,
                                    selectAskKey = action.selectAskKey,
                                )
                            }
                        }
                    }
                }

                is ProDetailAction.SelectionContentChanged -> {
                    // Only a non-blank selection opens the selection input. A blank selection
                    // emits nothing.
                    val selectedText = action.selectedText.takeIf { it.isNotBlank() }
                    if (selectedText != null) {
                        autoEmitEvent(
                            CyroTorAction.ShowSelectionInput(
                                selectedText = selectedText,
                            ),
                        )
                    }
                }

                // Starts a solution share only from the idle state and only when a share model can
                // be built from the current state. The phase moves to CREATING before
                // CreateSolutionShare is emitted, and Reset or Cancelled move it on later.
                // createEventFromAction logs the share click only when this transition took place.
                ProDetailAction.Refreshed -> {
                    val currentState = innerUiState.value
                    if (currentState.solutionShareState.isIdle) {
                        val shareModel = CyroTorShareUtils.getShareModelFromDetail(currentState)
                        if (shareModel != null) {
                            innerUiState.value = currentState.copy(
                                solutionShareState = currentState.solutionShareState.copy(
                                    phase = CyroTorSolutionSharePhase.CREATING,
                                ),
                            )
                            autoEmitEvent(
                                CyroTorAction.CreateSolutionShare(
                                    target = shareModel,
                                    shareLogParams = solvingPageParams(innerUiState.value.routeArgs) +
                                        mapOf(
                                            "share_scene" to "question_result",
                                            "share_source" to "share_button",
                                        ),
                                ),
                            )
                        }
                    }
                }

                // Retry changes no state, so oldState is the current state here. The menu's share
                // entry is enabled exactly when a share model can be built.
                ProDetailAction.Retry -> {
                    val shareModel = CyroTorShareUtils.getShareModelFromDetail(oldState)
                    autoEmitEvent(
                        CyroTorAction.ShowMoreMenu(
                            shareEnabled = shareModel != null,
                        ),
                    )
                }

                ProDetailAction.Dismissed -> {
                    autoEmitEvent(CyroTorAction.Dismiss)
                }

                ProDetailAction.Closed -> {}

                ProDetailAction.Collapsed -> {
                    autoEmitEvent(DetailSingleton.instance)
                }

                is ProDetailAction.WebStartFailed -> {
                    autoEmitEvent(
                        event = WebStartFailed(
                            errorMessage = action.errorMessage,
                        ),
                    )
                }

                is ProDetailAction.BindFailed -> {
                    autoEmitEvent(
                        event = BindFailedEffect(
                            errorMessage = action.errorMessage,
                        ),
                    )
                }

                is ProDetailAction.FeedbackStatusChanged -> {
                    // The code handles the result of FeedbackApplier.applyToSolution in three
                    // cases. Null means the IDs did not match. The same instance is treated as
                    // already applied. A new solution is treated as a change. Only the last case
                    // updates the state, emits FeedbackStatusChangedEffect and may dispatch the
                    // rate prompt.
                    val routeArgs = innerUiState.value.routeArgs
                    if (routeArgs == null) {
                        CyroTorLogger.warn(
                            tag = "HelpfulRateDebug",
                            content = "skip Pro detail rate check: route args missing",
                        )
                    } else {
                        val updatedSolution = FeedbackApplier.applyToSolution(
                            solution = routeArgs.solution,
                            solutionIdFromTab = routeArgs.questionId,
                            update = action.update,
                        )
                        if (updatedSolution == null) {
                            CyroTorLogger.warn(
                                tag = "HelpfulRateDebug",
                                content = "skip Pro detail rate check: question/solution/answer IDs mismatched, questionId=${action.update.questionId.toInternalLogStr(false)}, feedbackType=${action.update.feedbackType}",
                            )
                        } else {
                            // Identity is compared here, not equality, so an equal solution that
                            // is a newly built object still counts as a change.
                            if (updatedSolution === routeArgs.solution) {
                                CyroTorLogger.warn(
                                    tag = "HelpfulRateDebug",
                                    content = "skip Pro detail rate check: feedback was already applied, feedbackType=${action.update.feedbackType}",
                                )
                            } else {
                                val currentState = innerUiState.value
                                // This rebuilds the route args field by field with only the
                                // solution replaced. A field added to
                                // CyroTorProDetailRouteArgs must be listed here too, or
                                // its value is not carried over into the new state.
                                innerUiState.value = currentState.copy(
                                    routeArgs = CyroTorProDetailRouteArgs(
                                        model = routeArgs.model,
                                        solution = updatedSolution,
                                        questionId = routeArgs.questionId,
                                        solutionId = routeArgs.solutionId,
                                        subjectType = routeArgs.subjectType,
                                        questionStructureType = routeArgs.questionStructureType,
                                        questionFromSource = routeArgs.questionFromSource,
                                        isRecommend = routeArgs.isRecommend,
                                        ocrSubject = routeArgs.ocrSubject,
                                        searchType = routeArgs.searchType,
                                        questionStemSnapshotPath = routeArgs.questionStemSnapshotPath,
                                        shortcutEntries = routeArgs.shortcutEntries,
                                        debugEmbeddedChatForceEnabled = routeArgs.debugEmbeddedChatForceEnabled,
                                        embeddedChatEnabled = routeArgs.embeddedChatEnabled,
                                        occasionReturnPageTag = routeArgs.occasionReturnPageTag,
                                    ),
                                )
                                // The effect is emitted for every applied update. Only
                                // feedbackType 1 also goes to CyroTorRateDispatcher, with the
                                // route args' occasionReturnPageTag as the source page.
                                autoEmitEvent(FeedbackStatusChangedEffect(action.update))
                                if (action.update.feedbackType == 1) {
                                    CyroTorRateDispatcher.dispatchHelpfulRate(
                                        questionId = action.update.questionId,
                                        fromPage = routeArgs.occasionReturnPageTag,
                                    )
                                } else {
                                    CyroTorLogger.info(
                                        tag = "HelpfulRateDebug",
                                        content = "skip Pro detail rate check: feedbackType=${action.update.feedbackType} is not Helpful",
                                    )
                                }
                            }
                        }
                    }
                }
            }
            val newState = innerUiState.value
            // Falls back to the old args when the new state has none, so events still carry page
            // params if the new state has no routeArgs.
            val routeArgs = newState.routeArgs ?: oldState.routeArgs
            val sharedInfo = solvingPageParams(routeArgs)
            // Events are emitted in list order, after every effect the branch above emitted.
            createEventFromAction(action, oldState, newState, routeArgs, sharedInfo).forEach { uiEvent ->
                autoEmitEvent(uiEvent)
            }
        }
    }

    /**
     * Maps an action plus the state before and after it to analytics events, and writes
     * tracker.isStable along the way. The when has no else branch, so a new ProDetailAction
     * subtype must be placed in one of its branches. Branches that need question and solution
     * params return an empty list when questionSolutionParams gives null.
     */
    private fun createEventFromAction(
        action: ProDetailAction,
        oldState: CyroTorProDetailUiState,
        newState: CyroTorProDetailUiState,
        routeArgs: CyroTorProDetailRouteArgs?,
        sharedInfo: Map<String, Any?>,
    ): List<UiEvent> =
        when (action) {
            // isStable is never reset in this class, so the slide event is reported at most once
            // for each view model.
            ProDetailAction.Confirmed -> {
                // 滑动事件只上报一次
                if (tracker.isStable) {
                    emptyList()
                } else {
                    tracker.isStable = true
                    listOf(createToolEvent("slide", params = sharedInfo))
                }
            }

            is ProDetailAction.ShortcutListShown -> {
                // The keys are passed together with the tracker's seenKeys. Because the tracker
                // outlives a single action, the set carries over between calls.
                createShortcutItem(
                    shortcutTypes = action.keys,
                    reportedTypes = tracker.seenKeys,
                    params = sharedInfo,
                )
            }

            // Reports a delete_image tool event under uploaded_image, but only when question and
            // solution params can be built from the route args.
            ProDetailAction.Tapped -> {
                val questionSolutionParams = questionSolutionParams(routeArgs)
                if (questionSolutionParams == null) {
                    emptyList()
                } else {
                    listOf(
                        createSolvingEvent(
                            toolPos = "delete_image",
                            resultKey = "uploaded_image",
                            executionId = "gauthpro_solving_page",
                            params = questionSolutionParams,
                        ),
                    )
                }
            }

            is ProDetailAction.ShortcutSubmitted -> {
                listOf(createShortcutEvent(action.key, sharedInfo))
            }

            is ProDetailAction.ObleLiaMediaSourceClicked -> {
                val qtParams = questionSolutionParams(routeArgs)
                if (qtParams == null) {
                    emptyList()
                } else {
                    // The when over source has no else, so a new ChatInputMediaSource value needs
                    // its own tool name here.
                    listOf(
                        createSolvingEvent(
                            toolPos = when (action.source) {
                                ChatInputMediaSource.GALLERY -> "gallery"
                                ChatInputMediaSource.CAMERA -> "camera"
                            },
                            resultKey = "dialogue_tools",
                            executionId = "gauthpro_solving_page",
                            params = qtParams,
                        ),
                    )
                }
            }

            is ProDetailAction.ObleLiaSubmitted -> {
                val questionSolutionParams = questionSolutionParams(routeArgs)
                if (questionSolutionParams == null) {
                    emptyList()
                } else {
                    // listOfNotNull drops a null result, so this yields zero or one event. The
                    // event is built even when submitInput drops the same input as empty.
                    listOfNotNull(
                        createSendMessageEvent(
                            content = action.content,
                            imageCount = action.imageResources.size,
                            params = questionSolutionParams,
                            executionId = "gauthpro_solving_page",
                            isVoice = action.isHaveVoiceContent,
                        ),
                    )
                }
            }

            ProDetailAction.Cleared -> {
                listOf(
                    createShowEvent(
                        params = sharedInfo,
                        toolPos = "text_tool",
                    ),
                )
            }

            is ProDetailAction.SelectionToolClicked -> {
                listOf(
                    createTextToolEvent(
                        toolPos = action.buttonType,
                        quoteContent = action.selectedText,
                        params = sharedInfo,
                    ),
                )
            }

            is ProDetailAction.SelectionToolbarClicked -> {
                // A null or blank selectAskKey is reported as free_dialogue. This event is built
                // even when the selection is blank and handleAction sent nothing.
                listOf(
                    createTextToolEvent(
                        toolPos = action.selectAskKey?.takeIf { it.isNotBlank() } ?: "free_dialogue",
                        quoteContent = action.selectedText,
                        params = sharedInfo,
                    ),
                )
            }

            ProDetailAction.Back -> {
                listOf(
                    createToolEvent(
                        "feedback",
                        "more_alert",
                        params = sharedInfo,
                    ),
                )
            }

            is ProDetailAction.AnswerObleLiaClicked -> {
                // message_content is added after sharedInfo, so it replaces any value already
                // stored under that key.
                listOf(
                    createToolEvent(
                        toolPos = "focus_free_dialogue",
                        params = sharedInfo + mapOf("message_content" to ""),
                    ),
                )
            }

            ProDetailAction.Loaded -> {
                val qtParams = questionSolutionParams(routeArgs)
                if (qtParams == null) {
                    emptyList()
                } else {
                    listOf(
                        createDialogueToolEvent(
                            toolPos = "focus_free_dialogue",
                            page = "gauthpro_solving_page",
                            params = qtParams,
                        ),
                    )
                }
            }

            ProDetailAction.Closed -> {
                val qtParams = questionSolutionParams(routeArgs)
                if (qtParams == null) {
                    emptyList()
                } else {
                    listOf(
                        createDialogueToolEvent(
                            toolPos = "open_attachment_menu",
                            page = "gauthpro_solving_page",
                            params = qtParams,
                        ),
                    )
                }
            }

            // Comparing both phases means a refresh that was ignored reports nothing, whether it
            // was ignored because a share was already running or because no share model existed.
            // Example: IDLE before and CREATING after gives one share event. CREATING before and
            // CREATING after gives none.
            ProDetailAction.Refreshed -> {
                if (oldState.solutionShareState.phase == CyroTorSolutionSharePhase.IDLE &&
                    newState.solutionShareState.phase == CyroTorSolutionSharePhase.CREATING
                ) {
                    listOf(
                        createToolEvent(
                            "share",
                            "more_alert",
                            params = sharedInfo,
                        ),
                    )
                } else {
                    emptyList()
                }
            }

            ProDetailAction.Dismissed -> {
                listOf(createToolEvent("close", params = sharedInfo))
            }

            ProDetailAction.Retry -> {
                listOf(
                    createShowEvent(
                        params = sharedInfo,
                        toolPos = "more_alert",
                    ),
                )
            }

            is ProDetailAction.ScreenshotTaken -> {
                // Reports only when this action has just set pendingTarget to PRO_DETAIL. Example:
                // null before and PRO_DETAIL after gives one screenshot event. A refused
                // screenshot leaves both values equal and gives none. These params add channel but
                // not share_source, unlike the CaptureAndShare params.
                if (newState.screenshotShareState.pendingTarget !=
                    CyroTorScreenshotShareTarget.PRO_DETAIL ||
                    newState.screenshotShareState.pendingTarget == oldState.screenshotShareState.pendingTarget
                ) {
                    emptyList()
                } else {
                    listOf(
                        createToolEvent(
                            toolPos = "screenshot",
                            params = solvingPageParams(
                                args = newState.routeArgs,
                            ) + mapOf("channel" to "solve_capture"),
                        ),
                    )
                }
            }

            is ProDetailAction.InitAction,
            ProDetailAction.Cancelled,
            ProDetailAction.Opened,
            ProDetailAction.Reset,
            ProDetailAction.Collapsed,
            is ProDetailAction.WebReport,
            is ProDetailAction.ScreenshotSharePanelShown,
            is ProDetailAction.ScreenshotShareFinished,
            is ProDetailAction.BindFailed,
            is ProDetailAction.WebStartFailed,
            is ProDetailAction.SelectionContentChanged,
            is ProDetailAction.FeedbackStatusChanged,
            -> emptyList()
        }

    /**
     * Copies the route args into ProDetailContent, leaving out occasionReturnPageTag. It then
     * packs that content with the feedback options into one JSON message of type bind_state for
     * the page. Inside this class it runs from Opened or InitAction, once the route args are
     * known.
     */
    public fun sendBindState(routeArgs: CyroTorProDetailRouteArgs) {
        val pageParams = ProDetailContent(
            model = routeArgs.model,
            solution = routeArgs.solution,
            questionId = routeArgs.questionId,
            solutionId = routeArgs.solutionId,
            subjectType = routeArgs.subjectType,
            questionStructureType = routeArgs.questionStructureType,
            questionFromSource = routeArgs.questionFromSource,
            isRecommend = routeArgs.isRecommend,
            ocrSubject = routeArgs.ocrSubject,
            searchType = routeArgs.searchType,
            questionStemSnapshotPath = routeArgs.questionStemSnapshotPath,
            shortcutEntries = routeArgs.shortcutEntries,
            debugEmbeddedChatForceEnabled = routeArgs.debugEmbeddedChatForceEnabled,
            embeddedChatEnabled = routeArgs.embeddedChatEnabled,
        )
        // The feedback options are serialized to a JSON string first, and
        // CyroTorJsonUtils.buildDataJson then wraps them under feedback_state.
        val feedbackOptionsJson = FeedbackOptionsHelper.options.toJson()
        val bindData = JSONObject().apply {
            put("type", "bind_state")
            put("page_mode", "pro_detail")
            put("state", "finish")
            // The solution is serialized with Gson and parsed back into a JSONObject, so it nests
            // in the payload as an object rather than as an escaped string.
            put("solution", JSONObject(GsonUtils.toJsonString(pageParams.solution)))
            put(
                "question_state",
                CyroTorJsonUtils.buildQuestionInfoJson(
                    pageParams.subjectType,
                    pageParams.questionStructureType,
                    pageParams.questionFromSource,
                    pageParams.model.modelKey,
                    pageParams.questionId,
                ),
            )
            put("feedback_state", CyroTorJsonUtils.buildDataJson(feedbackOptionsJson))
        }
        autoEmitEvent(
            event = CyroTorAction.SendBindState(
                payload = bindData.toString(),
            ),
        )
    }

    /**
     * Trims the text first, so text made only of whitespace counts as empty. Input with neither
     * text nor images is dropped, and so is any input while no route args exist. Embedded mode
     * forwards the text, images and upload batch. Otherwise only the text goes out: as
     * QUICK_SELECT_ASK when a non-blank quotation exists, and as the keyboard event otherwise.
     */
    public fun submitInput(action: ProDetailAction.ObleLiaSubmitted) {
        val content = action.content?.trim().orEmpty()
        if (content.isEmpty() && action.imageResources.isEmpty()) {
            return
        }
        val chatContext = currentChatContext() ?: return
        // The blank check only decides whether a quotation exists. When one does, the original
        // action.quotation is passed on unchanged below.
        val quotation = action.quotation?.takeIf { it.isNotBlank() }
        val embeddedChatEnabled = innerUiState.value.routeArgs?.embeddedChatEnabled == true
        if (embeddedChatEnabled) {
            autoEmitEvent(
                SubmitEmbeddedChatInputEffect(
                    text = content,
                    refText = if (quotation != null) action.quotation else null,
                    imageResources = action.imageResources,
                    uploadBatchId = action.uploadBatchId,
                ),
            )
            return
        }
        // 非内嵌对话模式下纯图片输入不发送
        if (content.isEmpty()) {
            return
        }
        sendChatEvent(
            context = chatContext,
            event = if (quotation != null) {
                ObleLiaEvent.QUICK_SELECT_ASK
            } else {
                ObleLiaEvent.CHAT_EVENT_CUSTOM_SOLVING_PAGE_KEYBOARD
            },
            content = content,
            quotation = if (quotation != null) action.quotation else null,
            scene = action.scene,
            isSelectionQuickAction = true,
        )
    }

    /**
     * Returns null while route args are missing, and every chat path then sends nothing. Otherwise
     * the context is built again from the current args on each call, so it reflects a solution
     * that a feedback update has replaced.
     */
    public fun currentChatContext(): CyroTorChatContext? {
        val routeArgs = innerUiState.value.routeArgs
        if (routeArgs == null) {
            return null
        }
        return CyroTorChatContextFactory.buildProDetailContext(
            questionId = routeArgs.questionId,
            solution = routeArgs.solution,
            subjectType = routeArgs.subjectType,
            modelScene = routeArgs.model.modelKey,
        )
    }

    /**
     * Every chat request goes out as an OpenObleLiaEffect. The optional fields stay null unless
     * the caller sets them. isSelectionQuickAction stays false for the recommend-question and
     * selection-toolbar callers, because only submitInput passes true.
     */
    public fun sendChatEvent(
        context: CyroTorChatContext,
        event: ObleLiaEvent,
        content: String? = null,
        quotation: String? = null,
        recommendQuestionJson: String? = null,
        scene: String? = null,
        selectAskKey: String? = null,
        isSelectionQuickAction: Boolean = false,
    ) {
        // 快捷入口始终取自当前路由参数
        val shortcutEntries = innerUiState.value.routeArgs?.shortcutEntries.orEmpty()
        val eventParams = CyroTorChatContextFactory.createChatEvent(
            context = context,
            event = event,
            content = content,
            quotation = quotation,
            recommendQuestionJson = recommendQuestionJson,
            scene = scene,
            selectAskKey = selectAskKey,
            shortcutEntries = shortcutEntries,
            isSelectionQuickAction = isSelectionQuickAction,
        )
        autoEmitEvent(
            event = OpenObleLiaEffect(
                request = eventParams,
            ),
        )
    }
}
