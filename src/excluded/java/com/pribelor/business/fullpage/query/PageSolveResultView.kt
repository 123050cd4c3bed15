/*
 * Renders a page-solve state onto a full-page query result layout. Each PageSolveUiState given to
 * handleUIState first updates the page header. resolveLoadingStage then sorts it into one of four
 * stages, which decide which loading, tab bar, answer, input and error views are shown.
 * renderQuestionTabs draws the question tab bar, and renderSelectedQuestion passes a possibly
 * normalized QueryResultState to a wrapped QueryResultView, which draws the answer. Repeat work is
 * skipped by comparing a freshly built key with the last one kept in a field, so stages that tear
 * views down clear those fields. User input goes back out only through reduce, as preview, tab
 * selection and retry actions.
 */
package com.pribelor.business.fullpage.query

import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import app.event3.PageState
import app.event3.QueryResultState
import clickutil.setOnClickBlock
import com.bytedance.android.ehi.ui.view.GTextView
import com.bytedance.android.ehi.ui.view.utils.TextStyle
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.fullpage.debug.PageSolveDebugLogger
import com.pribelor.business.fullpage.pagesolve.ui.PageQuestionTabBarView
import com.pribelor.business.fullpage.pagesolve.ui.PageQuestionTabItem
import com.pribelor.business.fullpage.pagesolve.ui.PageQuestionTabVisualState
import com.pribelor.business.fullpage.pagesolve.ui.PageQuestionUiPhase
import com.pribelor.business.fullpage.pagesolve.ui.PageSolveAction
import com.pribelor.business.fullpage.pagesolve.ui.PageSolveUiPhase
import com.pribelor.business.fullpage.pagesolve.ui.PageSolveUiState
import com.pribelor.business.fullpage.pagesolve.ui.TabClickListener
import com.pribelor.business.fullpage.pagesolve.ui.TabScrollRunnable
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.ThreeState
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIState
import com.pribelor.business.fullpage.query.view.QueryResultView
import com.pribelor.business.fullpage.query.view.QueryResultViewMode
import com.pribelor.business.fullpage.query.view.fullpage.FullPageHeaderSourceInput
import com.pribelor.business.fullpage.query.view.fullpage.FullPageHeaderSourceResolver
import com.pribelor.business.fullpage.query.view.fullpage.FullPageResultHeaderState
import com.pribelor.business.fullpage.query.view.fullpage.HeaderImageSource
import com.pribelor.business.fullpage.query.view.fullpage.HeaderSelectionPolicy
import com.pribelor.business.fullpage.query.view.fullpage.PageHeaderStateBuilder
import com.pribelor.business.fullpage.query.view.stem.toInitImageDataList
import com.pribelor.business.fullpage.query.view.stem.toPreImage
import com.pribelor.common.business.chatinput.view.ChatInputView
import com.pribelor.common.business.utility.input.copilot.CopilotInputView
import com.pribelor.common.business.utility.input.copilot.ShortCutState
import com.pribelor.common.business.utility.tosimage.toTosImage
import com.ss.android.business.web.tooltips.TooltipAnchorProvider
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.gone
import com.ss.android.common.utility.extension.visible
import com.ss.commonbusiness.context.mvi.MVIView
import logging.Logger
import app.binding2.FullPageQueryResultBinding
import app.dispatch.UiEvent
import app.dispatch.ViewAction

/**
 * Builds and wraps a QueryResultView in PAGE_SOLVE mode over the same binding and reduce callback,
 * so actions raised by the wrapped view reach the same reducer as this view's own actions.
 * initialHeader is the last header fallback in handleUIState and a source of a local preview image
 * when the incoming header lacks one.
 */
class PageSolveResultView(
    val binding: FullPageQueryResultBinding,
    reduce: (ViewAction) -> Unit,
    fragmentManager: () -> Any?,
    lifecycleOwner: LifecycleOwner,
    maskSafeAreaProvider: TooltipAnchorProvider,
    private val initialHeader: FullPageResultHeaderState?
) : MVIView<PageSolveUiState>(fragmentManager, reduce) {

    /**
     * Read on each access, so the root is always the wrapped query view's root, even though
     * queryView is declared below this getter.
     */
    override val rootView: View
        get() = queryView.rootView

    private val queryView = QueryResultView(
        binding,
        reduce,
        fragmentManager,
        lifecycleOwner,
        maskSafeAreaProvider,
        QueryResultViewMode.PAGE_SOLVE,
    )

    /**
     * Key of the last selected-question render. Setting it to null makes the next
     * renderSelectedQuestion call render even if its key equals the previous one.
     */
    private var lastRenderKey: SelectedQuestionRenderKey? = null
    /**
     * Key of the last header bound. It may legitimately be null when no header could be found,
     * which is why a separate flag tracks whether any bind has happened.
     */
    private var lastHeaderState: FullPageHeaderRenderKey? = null
    /**
     * Without this flag, a first state whose header key is null would equal the initial null in
     * lastHeaderState, and the header would never be bound.
     */
    private var headerRendered = false
    /**
     * Key of the last tab bar render. It is cleared by the stages that hide the tab bar, so the
     * tabs are redrawn when they come back.
     */
    private var lastTabsKey: QuestionTabsRenderKey? = null

    init {
        // The header reports the state it was showing and the chosen item. Both are passed
        // unchanged to the reducer as an OpenFullPageHeaderPreview action.
        binding.fullPageHeader.setOnPreviewClickListener { state, selected ->
            Logger.appLogger.i(
                TAG,
                "open fullPageHeader preview selected=$selected, stateSelected=${state.selectedQuestionId}, pageId=${state.pageId}"
            )
            reduce(PageSolveAction.OpenFullPageHeaderPreview(state, selected))
        }
    }

    /**
     * Effects are not handled here; each one goes to the wrapped query view.
     */
    override fun handleEffect(uiEvent: UiEvent) {
        queryView.handleEffect(uiEvent)
    }

    /**
     * Runs in a fixed order: resolve and bind the header, reset the stem views, pick a loading
     * stage, then show or hide view groups for that stage. The header is picked from the state's
     * own header first, then one built from the question stems, then initialHeader. If all three
     * are null, the header is bound with null.
     */
    override fun handleUIState(uiState: PageSolveUiState) {
        logRenderState("handleUIState", uiState, null)
        var headerState = uiState.fullPageHeaderState
            ?: buildPageFullPageHeaderState(uiState)
            ?: initialHeader
        // Only the local preview image is borrowed. A header that already has one keeps it, and
        // initialHeader's pagePreImage is used only when its image source is LOCAL_PAGE_IMG.
        if (headerState != null && headerState.localPagePreImage == null) {
            val initial = initialHeader
            if (initial != null) {
                // Reuse the initial header's preview image when the incoming header has none
                val fallbackPreImage = initial.localPagePreImage
                    ?: initial.pagePreImage?.takeIf { initial.imageSource == HeaderImageSource.LOCAL_PAGE_IMG }
                if (fallbackPreImage != null) {
                    headerState = headerState.copy(localPagePreImage = fallbackPreImage)
                }
            }
        }
        // The key holds only the fields listed in toRenderKey. State updates that change nothing
        // the header shows, such as a new answer chunk, give an equal key, and the header is not
        // rebound.
        val headerKey = headerState?.toRenderKey()
        if (!headerRendered || lastHeaderState != headerKey) {
            headerRendered = true
            lastHeaderState = headerKey
            logRenderState("renderFullPageHeader", uiState, headerState)
            binding.fullPageHeader.bindHeaderState(headerState, HeaderSelectionPolicy.USE_INCOMING)
        }
        // Called on every state, whatever the stage. It shows the page-solve stem view and hides
        // the legacy stem views.
        hideQuestionStemViews()
        val loadingStage = resolveLoadingStage(uiState)
        val selectedQuestionUiState = uiState.selectedQuestionUiState
        logDebug(
            "renderDecision stage=$loadingStage, " +
                "pagePhase=${uiState.phase}, selectedQid=${uiState.selectedQid}, pageErrorCanRetry=${uiState.pageErrorCanRetry}, " +
                "selectedQuestionPhase=${uiState.selectedQuestion?.phase}, " +
                "questionPageState=${selectedQuestionUiState?.pageState?.javaClass?.simpleName}, " +
                "questionUiPageState=${selectedQuestionUiState?.resolvePageState()?.javaClass?.simpleName}, " +
                "hasPayload=${selectedQuestionUiState?.hasPayload()}, " +
                "preferH5Loading=${uiState.selectedQuestion?.preferH5LoadingOnErrorRefresh}, " +
                "waitFirstChunk=${isWaitingFirstChunk(uiState, selectedQuestionUiState)}"
        )
        // Every branch sets its own visibility for the loading views and the answer container. The
        // tab bar and copilot view are left as they were in some branches, so their visibility
        // depends on the branch taken last.
        when (loadingStage) {
            // No questions yet while the page request runs. Clearing both keys here means that
            // when questions arrive, the tabs and selected question are drawn even if their keys
            // match those from before the reset.
            PageSolveLoadingStage.BEFORE_QUESTIONS -> {
                queryView.resetModelGuide()
                lastRenderKey = null
                lastTabsKey = null
                binding.pageBeforeQuestionsLoadingView.visible()
                binding.pageAnswerLoadingView.gone()
                binding.pageQuestionTabBar.gone()
                binding.copilotView.root.gone()
                binding.changeModelGuideView.gone()
                binding.answerContentContainer.gone()
                queryView.hideAnswerAreaForPageSolve()
                binding.debugInfo.gone()
            }
            // The tabs are shown while the answer area stays hidden behind pageAnswerLoadingView.
            // The selected question may still be passed to the query view, so its state is applied
            // under the loading view.
            PageSolveLoadingStage.WAITING_SELECTED_QUESTION -> {
                binding.pageBeforeQuestionsLoadingView.gone()
                renderQuestionTabs(uiState)
                // A locked question with neither a solution selection nor a chunk is not rendered
                // at all. lastRenderKey is left as it was.
                if (uiState.selectedQuestion?.phase == PageQuestionUiPhase.LOCKED &&
                    uiState.selectedQuestionUiState?.hasPayload() != true
                ) {
                    Logger.appLogger.i(
                        TAG,
                        "skip selected question render while waiting locked payload, qid=${uiState.selectedQid}"
                    )
                } else if (isWaitingFirstChunk(uiState, uiState.selectedQuestionUiState)) {
                    uiState.selectedQuestionUiState?.let { state ->
                        renderSelectedQuestion(
                            reason = "renderSelectedQuestionAsFirstChunkLoading",
                            uiState = uiState,
                            questionState = state.copy(
                                pageState = PageState.ShowArea,
                                preloadObserveData = uiState.preloadObserveData
                            )
                        )
                    }
                } else {
                    // Any other case renders the normalized question. A question that
                    // normalizeSelectedQuestion does not change is rendered exactly as given,
                    // apart from preloadObserveData being taken from the page state.
                    uiState.selectedQuestionUiState?.let { state ->
                        renderSelectedQuestion(
                            reason = "renderSelectedQuestionIfExists",
                            uiState = uiState,
                            questionState = state
                                .normalizeSelectedQuestion(uiState)
                                .copy(preloadObserveData = uiState.preloadObserveData)
                        )
                    } ?: run {
                        // No state for the selected question: the key is cleared so a later state
                        // for it always renders, and the copilot area is hidden.
                        lastRenderKey = null
                        binding.copilotView.root.gone()
                    }
                }
                // Set after the branches above, so in this stage the page answer loading view is
                // always visible and the answer content container always gone, whatever
                // renderSelectedQuestion did.
                binding.pageAnswerLoadingView.visible()
                binding.changeModelGuideView.gone()
                binding.answerContentContainer.gone()
                queryView.hideAnswerAreaForPageSolve()
                binding.debugInfo.gone()
            }
            // Both page loading views are hidden before the tabs and question render, so the
            // answer content container is already visible when the query view draws into it.
            PageSolveLoadingStage.QUESTION_RENDERING -> {
                binding.pageBeforeQuestionsLoadingView.gone()
                binding.pageAnswerLoadingView.gone()
                binding.answerContentContainer.visible()
                logVisibilityState("hidePageLoadingViews")
                renderQuestionTabs(uiState)
                uiState.selectedQuestionUiState?.let { state ->
                    renderSelectedQuestion(
                        reason = "renderSelectedQuestion",
                        uiState = uiState,
                        questionState = state
                            .normalizeSelectedQuestion(uiState)
                            .copy(preloadObserveData = uiState.preloadObserveData)
                    )
                }
            }
            // Page-level error. Besides resetting keys and hiding the loading views and tab bar,
            // this tears down the chat and copilot input: it empties the shortcut state, dismisses
            // and hides the chat input, clears picked media and the draft, and hides the copilot
            // input.
            PageSolveLoadingStage.PAGE_ERROR -> {
                queryView.resetModelGuide()
                lastRenderKey = null
                lastTabsKey = null
                binding.pageBeforeQuestionsLoadingView.gone()
                binding.pageAnswerLoadingView.gone()
                binding.pageQuestionTabBar.gone()
                queryView.copilotStateManager.updateState(ShortCutState.Empty)
                queryView.binding.copilotInputEnter.findViewById<ChatInputView>(R.id.chatInputView)?.let(ChatInputView::dismissFromHost)
                queryView.mediaPicker.clear()
                queryView.clearChatInputDraft(false)
                queryView.binding.copilotInputEnter.findViewById<ChatInputView>(R.id.chatInputView)?.gone()
                val copilotInputView = queryView.binding.copilotInputEnter.findViewById<CopilotInputView>(R.id.copilotInputView)
                copilotInputView.gone()
                // The query view's cached lastUiState gets the same empty shortcut list, so the
                // cached state matches what was just pushed to copilotStateManager.
                queryView.lastUiState = queryView.lastUiState?.copy(
                    shortCutList = ShortCutState.Empty
                )
                binding.copilotView.root.gone()
                binding.changeModelGuideView.gone()
                queryView.hideAnswerAreaForPageSolve()
                binding.debugInfo.gone()
                // A retryable error shows the error view, whose tap sends PageSolveDefault. A
                // non-retryable one shows the empty view inside the answer area instead.
                if (uiState.pageErrorCanRetry) {
                    binding.answerContentContainer.gone()
                    binding.emptyView.gone()
                    binding.errorView.visible()
                    binding.errStatusView.hideErrorIcon()
                    binding.errStatusView.setOnClickBlock {
                        reduce(PageSolveAction.PageSolveDefault)
                    }
                } else {
                    binding.answerContentContainer.visible()
                    // Show the empty state inside the answer area instead of the error view
                    queryView.updateBottomAnchor(true)
                    queryView.binding.errorView.gone()
                    queryView.binding.emptyView.visible()
                    queryView.binding.answerContainer.visible()
                    // The answer container is made visible but fully transparent, so it is laid
                    // out without drawing its content.
                    queryView.binding.answerContainer.alpha = 0f
                    queryView.logVisibility("showPageSolveEmptyState")
                }
            }
        }
        logVisibilityState("afterHandleUIState")
    }

    /**
     * Builds a header from the question stems held in questionUiStateByQid. Returns null when the
     * resolver yields no result, and handleUIState then falls back to initialHeader.
     */
    private fun buildPageFullPageHeaderState(uiState: PageSolveUiState): FullPageResultHeaderState? {
        val questionQids = uiState.questions.map { it.qid }
        // Qids that have a UI state but no entry in questions come first, followed by the
        // questions in their own order. For example, questions [a, b] with UI states for {b, c}
        // give orderedQids [c, a, b] and stems for c and b only.
        val extraQids = uiState.questionUiStateByQid.keys.filter { qid ->
            uiState.questions.none { it.qid == qid }
        }
        val orderedQids = extraQids + questionQids
        val questionStems = orderedQids.mapNotNull { uiState.questionUiStateByQid[it]?.questionStem }
        val selectedQid = uiState.selectedQid
        val selectedStem = uiState.selectedQuestionUiState?.questionStem
        val stemsWithArea = questionStems.filter { it.questionArea != null }
        // A blank selectedQid is treated as no selection. Matching compares the stem's questionId
        // as a string, and only stems that have a question area take part.
        val matchedStem = selectedQid?.takeIf { it.isNotBlank() }?.let { qid ->
            stemsWithArea.firstOrNull { it.questionId?.toString() == qid }
        }
        // If no stem matches the selection, the first stem with an area supplies the page id and
        // images.
        val selectedArea = matchedStem?.questionArea ?: stemsWithArea.firstOrNull()?.questionArea
        val areas = stemsWithArea.mapNotNull { stem ->
            stem.questionArea?.let { PageHeaderStateBuilder.toQuestionArea(it, stem.questionId) }
        }
        // The preview image comes from the matched stem, else the selected question's own stem,
        // else the first stem. Only the first image of that stem is used.
        val previewStem = matchedStem ?: selectedStem ?: questionStems.firstOrNull()
        val preImage = previewStem?.toInitImageDataList()?.firstOrNull()?.toPreImage()
        val result = FullPageHeaderSourceResolver.resolve(
            FullPageHeaderSourceInput(
                selectedArea?.pageID,
                selectedArea?.processedPageImg?.toTosImage(),
                selectedArea?.pageImg?.toTosImage(),
                preImage,
                areas,
                selectedQid?.takeIf { it.isNotBlank() },
            )
        )
        PageHeaderStateBuilder.log(
            "buildPageState source=${result?.source}, stemCount=${questionStems.size}, areaCount=${areas.size}, selected=$selectedQid, pageId=${selectedArea?.pageID}"
        )
        val headerState = result?.state
        Logger.appLogger.i(
            TAG,
            "buildPageFullPageHeaderState selected=${uiState.selectedQid}, orderedQids=${orderedQids.joinToString()}, stemQids=${
                questionStems.joinToString { it.questionId?.toString() ?: "" }
            }, result=${headerState.headerSummary()}"
        )
        return headerState
    }

    /**
     * Despite its name, this shows binding.questionStem and hides only the legacy stem, text and
     * image views.
     */
    private fun hideQuestionStemViews() {
        binding.questionStem.visible()
        binding.legacyQuestionStem.gone()
        binding.tvQuestion.gone()
        binding.questionImage.gone()
    }

    /**
     * Rebuilds the tab bar only when the key changes. The key holds whether tabs show plus each
     * item's qid, title, selected and enabled flags. A change in a question's phase alone leaves
     * the key equal, so the tab's visual state is not redrawn until one of those fields changes.
     */
    private fun renderQuestionTabs(uiState: PageSolveUiState) {
        val renderKey = QuestionTabsRenderKey(
            showTabs = uiState.questionItems.size > 1,
            tabs = uiState.questionItems.map {
                QuestionTabRenderKey(
                    qid = it.qid,
                    title = it.title,
                    selected = it.selected,
                    enabled = it.enabled
                )
            }
        )
        if (lastTabsKey == renderKey) return
        lastTabsKey = renderKey

        // With zero or one item the bar is hidden. The key was already stored above, so the bar
        // stays hidden until the items change.
        if (uiState.questionItems.size <= 1) {
            Logger.appLogger.i(
                TAG,
                "renderQuestionTabs hidden selected=${uiState.selectedQid}, count=${uiState.questionItems.size}"
            )
            binding.pageQuestionTabBar.visibility = View.GONE
            return
        }

        Logger.appLogger.i(
            TAG,
            "renderQuestionTabs selected=${uiState.selectedQid}, tabs=${
                uiState.questionItems.joinToString { "${it.qid}:${it.selected}" }
            }"
        )

        val tabBarView = binding.pageQuestionTabBar
        // Each question phase maps to the visual state of the same name, with INIT shown as
        // NORMAL.
        val tabs = uiState.questionItems.map {
            PageQuestionTabItem(
                qid = it.qid,
                title = it.title,
                selected = it.selected,
                enabled = it.enabled,
                visualState = when (it.phase) {
                    PageQuestionUiPhase.INIT -> PageQuestionTabVisualState.NORMAL
                    PageQuestionUiPhase.LOADING -> PageQuestionTabVisualState.LOADING
                    PageQuestionUiPhase.STREAMING -> PageQuestionTabVisualState.STREAMING
                    PageQuestionUiPhase.COMPLETED -> PageQuestionTabVisualState.COMPLETED
                    PageQuestionUiPhase.ERROR -> PageQuestionTabVisualState.ERROR
                    PageQuestionUiPhase.MODEL_SWITCHING -> PageQuestionTabVisualState.MODEL_SWITCHING
                    PageQuestionUiPhase.LOCKED -> PageQuestionTabVisualState.LOCKED
                },
            )
        }
        // Tapping a tab only sends SelectQuestion with its qid. The tab bar itself changes when a
        // new state with the updated selected flags arrives.
        val onTabClick: (String) -> Unit = { qid ->
            Logger.appLogger.i(
                TAG,
                "tabClick qid=$qid, currentSelected=${uiState.selectedQid}"
            )
            reduce(PageSolveAction.SelectQuestion(qid))
        }
        if (tabs.isEmpty()) {
            tabBarView.visibility = View.GONE
            tabBarView.ensureTabCount(0)
            tabBarView.lastScrollKey = null
            return
        }
        tabBarView.visibility = View.VISIBLE
        // The bar's container is expected to hold exactly tabs.size children after this call. Each
        // child at an index is cast to GTextView and reused for the tab at that index.
        tabBarView.ensureTabCount(tabs.size)
        tabs.forEachIndexed { index, tab ->
            val tabView = tabBarView.tabContainer.getChildAt(index) as GTextView
            (tabView.layoutParams as? LinearLayout.LayoutParams)?.let { params ->
                // Spacing between tabs, none after the last one
                params.marginEnd = if (index == tabs.lastIndex) {
                    0
                } else {
                    com.bytedance.common.utility.m_2.a(BaseApplication.getInst(), 8).toInt()
                }
                tabView.layoutParams = params
            }
            // Only the selected flag picks the colors. Both styles use the same stroke color.
            val style = if (tab.selected) {
                PageQuestionTabBarView.TabStyle(
                    PageQuestionTabBarView.SELECTED_BACKGROUND_COLOR,
                    PageQuestionTabBarView.STROKE_COLOR,
                    PageQuestionTabBarView.SELECTED_TEXT_COLOR
                )
            } else {
                PageQuestionTabBarView.TabStyle(
                    PageQuestionTabBarView.NORMAL_BACKGROUND_COLOR,
                    PageQuestionTabBarView.STROKE_COLOR,
                    PageQuestionTabBarView.NORMAL_TEXT_COLOR
                )
            }
            tabView.text = tab.title
            tabView.isSelected = tab.selected
            tabView.isEnabled = tab.enabled
            tabView.setTextStyle(TextStyle.H7_semi_bold)
            tabView.letterSpacing = 0f
            tabView.setTextColor(style.textColor)
            // A fresh rounded background drawable is made for every tab on each rebuild.
            val tabBackground = GradientDrawable()
            tabBackground.shape = GradientDrawable.RECTANGLE
            tabBackground.cornerRadius =
                com.bytedance.common.utility.m_2.a(BaseApplication.getInst(), 20).toInt().toFloat()
            tabBackground.setColor(style.backgroundColor)
            tabBackground.setStroke(
                com.bytedance.common.utility.m_2.a(BaseApplication.getInst(), style.strokeWidthDp).toInt(),
                style.strokeColor
            )
            tabView.background = tabBackground
            // Disabled tabs have their click listener removed rather than just being marked
            // disabled.
            tabView.setOnClickListener(if (tab.enabled) TabClickListener(onTabClick, tab) else null)
        }
        // Scrolls only when some tab is selected. The scroll key pairs the selected qid with the
        // full qid order, so a rebuild that changes only titles or enabled flags does not scroll
        // again.
        val selectedIndex = tabs.indexOfFirst { it.selected }
        if (selectedIndex < 0) return
        val scrollKey = PageQuestionTabBarView.ScrollKey(tabs[selectedIndex].qid, tabs.map { it.qid })
        if (tabBarView.lastScrollKey == scrollKey) return
        tabBarView.lastScrollKey = scrollKey
        val selectedChild = tabBarView.tabContainer.getChildAt(selectedIndex) ?: return
        // Posted to the bar's message queue instead of running now, so the scroll runs after this
        // call returns and the tab changes above are applied.
        tabBarView.post(TabScrollRunnable(selectedChild, tabBarView))
    }

    /**
     * Renders the given question through the query view unless its key equals the last one. The
     * key collects every field whose change should redraw the answer area. Chunk content and the
     * two extra fields are compared by hashCode, and chat and solution messages only by count.
     */
    private fun renderSelectedQuestion(
        reason: String,
        uiState: PageSolveUiState,
        questionState: QueryResultState,
    ) {
        val selectedAnswer = questionState.answerData.solutionSelection
        val solution = selectedAnswer?.solution
        val chunk = questionState.answerData.chunk
        // answerId falls back to the stem's questionId when answerData.answerId is 0. A question
        // with no answer id yet still gets a per-question key, instead of every such question
        // sharing 0.
        val renderKey = SelectedQuestionRenderKey(
            selectedQid = uiState.selectedQid,
            questionPhase = uiState.selectedQuestion?.phase,
            pageStateKey = questionState.pageState.toRenderKey(),
            uiPageStateKey = questionState.resolvePageState().toRenderKey(),
            pageReady = questionState.preloadObserveData.pageReady,
            preloadLoadState = questionState.preloadObserveData.loadState,
            solvingDoneState = questionState.solvingDoneState,
            shortCutState = questionState.shortCutList,
            copilotViewState = questionState.copilotViewState,
            modelStageState = questionState.modelStageState,
            answerId = questionState.answerData.answerId.takeIf { it != 0L } ?: questionState.questionStem.questionId,
            questionType = questionState.answerData.questionType,
            keyPoint = questionState.answerData.keyPoint,
            liveTutorEntranceType = questionState.liveTutorEntranceType,
            hasGauthAiProSolution = questionState.hasGauthAiProSolution,
            solutionId = solution?.solutionID,
            solutionStatus = solution?.solutionStatus,
            solutionType = solution?.solutionType,
            solutionLockStatus = solution?.solutionLock?.status,
            solutionUpdateTime = solution?.updateTime,
            answerSolutionId = selectedAnswer?.answerSolutionId,
            chunkSolutionId = chunk?.solutionID,
            chunkIsDone = chunk?.isDone,
            chunkContentHash = chunk?.content?.hashCode(),
            extraAHash = questionState.answerData.extraA.hashCode(),
            extraBHash = questionState.answerData.extraB.hashCode(),
            chatMessageCount = questionState.answerData.chatMessages?.size,
            solutionMessageCount = questionState.answerData.solutionMessages?.size
        )
        // A skipped render leaves every view untouched, including the stem views.
        if (renderKey == lastRenderKey) {
            logDebug(
                "skip $reason: selected question render key unchanged, qid=${uiState.selectedQid}, questionPhase=${uiState.selectedQuestion?.phase}, pageState=${questionState.pageState::class.java.simpleName}, uiPageState=${questionState.resolvePageState()::class.java.simpleName}, solutionId=${questionState.answerData.solutionSelection?.solution?.solutionID}, chunkSolutionId=${questionState.answerData.chunk?.solutionID}"
            )
            return
        }
        lastRenderKey = renderKey
        logDebug(
            "$reason qid=${uiState.selectedQid}, questionPhase=${uiState.selectedQuestion?.phase}, pageState=${questionState.pageState::class.java.simpleName}, uiPageState=${questionState.resolvePageState()::class.java.simpleName}, hasPayload=${questionState.hasPayload()}, hasAnswer=${questionState.answerData.solutionSelection != null}, hasChunk=${questionState.answerData.chunk != null}"
        )
        // The stem views are reset after handleRender, so the page-solve stem layout wins over
        // whatever handleRender set.
        queryView.handleRender(questionState)
        hideQuestionStemViews()
        logVisibilityState("after$reason")
    }

    /**
     * Images are reduced to their uri and size, and preview images to their high and low uri and
     * aspect ratio. A change in any other field of those image objects does not count as a header
     * change.
     */
    private fun FullPageResultHeaderState.toRenderKey(): FullPageHeaderRenderKey {
        return FullPageHeaderRenderKey(
            pageImage = pageImage?.let { HeaderImageRenderKey(it.uri, it.width, it.height) },
            pagePreImage = pagePreImage?.let { PreImageRenderKey(it.highUri, it.lowUri, it.aspectRatio) },
            localPagePreImage = localPagePreImage?.let { PreImageRenderKey(it.highUri, it.lowUri, it.aspectRatio) },
            pageId = pageId,
            processedPageImage = processedPageImage?.let { HeaderImageRenderKey(it.uri, it.width, it.height) },
            imageWidth = imageWidth,
            imageHeight = imageHeight,
            selectedQuestionId = selectedQuestionId,
            imageSource = imageSource,
            displayAspectRatio = displayAspectRatio,
            questions = questions.map {
                // Each question box keeps its id, index, source bounds and selected flag, so
                // moving the selection between boxes changes the key.
                HeaderQuestionBoxRenderKey(
                    questionId = it.questionId,
                    index = it.index,
                    sourceBounds = it.sourceBounds,
                    selected = it.selected,
                )
            }
        )
    }

    /**
     * Only the logger call is wrapped in runCatching. Building the message, including both layout
     * descriptions and the web view tree, runs outside it.
     */
    private fun logVisibilityState(reason: String) {
        val stateMessage = "${reason} visibility " +
            "answerContent=${binding.answerContentContainer.visibility.visibilityName()}, " +
            "answerContainer=${binding.answerContainer.visibility.visibilityName()}, " +
            "loading=${binding.loadingView.visibility.visibilityName()}, " +
            "error=${binding.errorView.visibility.visibilityName()}, " +
            "empty=${binding.emptyView.visibility.visibilityName()}, " +
            "pageAnswerLoading=${binding.pageAnswerLoadingView.visibility.visibilityName()}, " +
            "answerContentTree=${describeLayout(binding.answerContentContainer)}, " +
            "answerContainerTree=${describeLayout(binding.answerContainer)}, " +
            "mainWebViewTree=${binding.mainWebViewFragment.describeViewTree()}"
        runCatching {
            Logger.appLogger.i(TAG, stateMessage)
        }
    }

    companion object {
        private const val TAG = "PageSolveResultView"

        /**
         * Each message goes to the page-solve debug logger and to the app logger. A failure in the
         * app logger is swallowed.
         */
        private fun logDebug(message: String) {
            PageSolveDebugLogger.log(TAG, message)
            runCatching {
                Logger.appLogger.i(TAG, message)
            }
        }

        /**
         * A null header is summarized as the text "null", so the log calls above can pass a header
         * that may be absent.
         */
        private fun FullPageResultHeaderState?.headerSummary(): String {
            val header = this
            if (header == null) return "null"
            return "selected=${header.selectedQuestionId}, selectedIndex=${header.selectedQuestionIndex()}, " +
                "count=${header.questions.size}, qids=${
                    header.questions.joinToString { "${it.index}:${it.questionId}" }
                }, source=${header.imageSource}, canDraw=${header.canDrawAreas()}, image=${header.imageWidth}x${header.imageHeight}"
        }

        /**
         * The loading stage is computed here a second time, separately from handleUIState, using
         * the same function and state, so both give the same stage.
         */
        private fun logRenderState(
            reason: String,
            uiState: PageSolveUiState,
            headerState: FullPageResultHeaderState?,
        ) {
            logDebug(
                "$reason phase=${uiState.phase}, loadingStage=${resolveLoadingStage(uiState)}, pageErrorCanRetry=${uiState.pageErrorCanRetry}, hasQuestions=${uiState.hasQuestions()}, selected=${uiState.selectedQid}, questions=${
                    uiState.questions.joinToString { "${it.qid}:${it.phase}" }
                }, uiStateQids=${
                    uiState.questionUiStateByQid.keys.joinToString()
                }, hasSelectedUiState=${uiState.selectedQuestionUiState != null}, header=${headerState.headerSummary()}"
            )
        }

        /**
         * Checks run in order and the first match wins. ERROR always gives PAGE_ERROR. A
         * requesting or streaming page gives BEFORE_QUESTIONS when it has no questions yet, and
         * WAITING_SELECTED_QUESTION when the selected question has no UI state. Everything else,
         * including EMPTY pages and finished pages without questions, gives QUESTION_RENDERING
         * unless one of the two waiting checks below holds.
         */
        private fun resolveLoadingStage(uiState: PageSolveUiState): PageSolveLoadingStage {
            val isRequesting = uiState.phase == PageSolveUiPhase.REQUESTING || uiState.phase == PageSolveUiPhase.STREAMING
            if (uiState.phase == PageSolveUiPhase.ERROR) {
                return PageSolveLoadingStage.PAGE_ERROR
            }
            if (!uiState.hasQuestions() && isRequesting) {
                return PageSolveLoadingStage.BEFORE_QUESTIONS
            }
            val selectedQuestionUiState = uiState.selectedQuestionUiState
            if (uiState.hasQuestions() && selectedQuestionUiState == null && isRequesting) {
                return PageSolveLoadingStage.WAITING_SELECTED_QUESTION
            }
            val canRenderSelectedQuestion = uiState.phase != PageSolveUiPhase.EMPTY &&
                uiState.phase != PageSolveUiPhase.ERROR
            val selectedQuestionPhase = uiState.selectedQuestion?.phase
            // Example: a STREAMING question whose page state is ShowArea, with no matched chunk
            // and no answer text, waits here even after the page request has finished.
            if (uiState.hasQuestions() &&
                canRenderSelectedQuestion &&
                selectedQuestionUiState != null &&
                isWaitingFirstChunk(uiState, selectedQuestionUiState)
            ) {
                return PageSolveLoadingStage.WAITING_SELECTED_QUESTION
            }
            // A loading selected question waits too, unless the question itself is in error or is
            // locked with a payload. In that case it is rendered so its content shows instead of
            // the loading view.
            if (uiState.hasQuestions() &&
                canRenderSelectedQuestion &&
                selectedQuestionPhase != PageQuestionUiPhase.ERROR &&
                !isLockedSolutionWithPayload(uiState, selectedQuestionUiState) &&
                selectedQuestionUiState?.resolvePageState() == PageState.Loading
            ) {
                return PageSolveLoadingStage.WAITING_SELECTED_QUESTION
            }
            return PageSolveLoadingStage.QUESTION_RENDERING
        }

        /**
         * Compares page states by class name plus the search-source flag. Two states of the same
         * class that differ only in other fields give equal keys.
         */
        private fun PageState.toRenderKey(): PageStateRenderKey {
            return PageStateRenderKey(
                className = this::class.java.simpleName,
                isSearchSource = (this as? PageState.SearchSourceKindC)?.isSearchSource,
            )
        }

        /**
         * getGlobalVisibleRect fills the rect and returns whether any part of the layout is
         * visible on screen. Both appear in the description.
         */
        private fun describeLayout(layout: ConstraintLayout): String {
            val rect = Rect()
            val visibleOnScreen = layout.getGlobalVisibleRect(rect)
            return "${layout.javaClass.simpleName}@${layout.hashCode()}{" +
                "vis=${layout.visibility.visibilityName()}, " +
                "alpha=${layout.alpha}, " +
                "size=${layout.width}x${layout.height}, " +
                "measured=${layout.measuredWidth}x${layout.measuredHeight}, " +
                "parent=${layout.parent?.javaClass?.simpleName ?: "null"}, " +
                "childCount=${layout.childCount}, " +
                "shown=${layout.isShown}, globalVisible=$visibleOnScreen, rect=${rect.flattenToString()}" +
                "}"
        }

        /**
         * Values other than the three visibility constants are printed as their number.
         */
        private fun Int.visibilityName(): String = when (this) {
            View.VISIBLE -> "VISIBLE"
            View.INVISIBLE -> "INVISIBLE"
            View.GONE -> "GONE"
            else -> toString()
        }

        /**
         * A type check on the page state, not a read of its isSearchSource field.
         */
        private fun PageState.isSearchSource(): Boolean {
            return this is PageState.SearchSourceKindC
        }

        /**
         * A solution selection or a chunk counts as payload. Message lists and answer text are not
         * checked.
         */
        private fun QueryResultState.hasPayload(): Boolean {
            return answerData.solutionSelection != null || answerData.chunk != null
        }

        /**
         * False unless the selected question is LOCKED and the state has a payload. The result
         * then depends only on the selected solution's type.
         */
        private fun isLockedSolutionWithPayload(uiState: PageSolveUiState, questionState: QueryResultState?): Boolean {
            if (uiState.selectedQuestion?.phase != PageQuestionUiPhase.LOCKED) return false
            if (questionState == null || !questionState.hasPayload()) return false
            // Solution type 6 marks a locked solution
            return questionState.answerData.solutionSelection?.solution?.solutionType == 6
        }

        /**
         * The selected solution's id is its string id when not blank, else its numeric id when
         * above 0. Without either, nothing matches. A chunk whose id is null or blank matches any
         * selection. For example, string id "" with numeric id 42 gives "42", which matches chunk
         * id "42" or a missing chunk id but not "43". A chunk with blank content never matches.
         */
        internal fun QueryResultState.isAnswerSolutionMatched(): Boolean {
            val selectedSolution = answerData.solutionSelection ?: return false
            val ongoingChunk = answerData.chunk ?: return false
            if (ongoingChunk.content.isNullOrBlank()) return false
            val selectedSolutionId = selectedSolution.solution.solutionIDStr
                ?.takeIf { it.isNotBlank() }
                ?: selectedSolution.solution.solutionID.takeIf { it > 0L }?.toString()
                ?: return false
            val ongoingSolutionId = ongoingChunk.solutionID
                ?.takeIf { it.isNotBlank() }
                ?: return true
            return ongoingSolutionId == selectedSolutionId
        }

        /**
         * True only for the selected question while it is STREAMING, not in native-error or
         * H5-loading mode, not yet matched by a chunk, and with no answer text. Its raw or
         * resolved page state must also be ShowArea or Empty.
         */
        internal fun isWaitingFirstChunk(uiState: PageSolveUiState, questionState: QueryResultState?): Boolean {
            if (questionState == null) return false
            val selectedQuestion = uiState.selectedQuestion ?: return false
            if (selectedQuestion.phase != PageQuestionUiPhase.STREAMING) return false
            if (selectedQuestion.useNativeErrorState) return false
            if (selectedQuestion.preferH5LoadingOnErrorRefresh) return false
            if (questionState.isAnswerSolutionMatched()) return false

            // The answer text is reached through answerExt of the solution selection. A missing
            // selection, answer or text all count as no answer data.
            val hasAnswerData = !questionState.answerData.solutionSelection
                ?.answerExt()
                ?.answer
                ?.answerText
                .isNullOrBlank()
            if (hasAnswerData) return false

            return questionState.pageState == PageState.ShowArea ||
                questionState.pageState == PageState.Empty ||
                questionState.resolvePageState() == PageState.ShowArea ||
                questionState.resolvePageState() == PageState.Empty
        }

        /**
         * Returns the state unchanged unless the question is not in native-error mode and is
         * either in ERROR phase or has a payload. Even then, the state changes only when its page
         * would show terminal or locked content. Such content is replaced with an Empty page
         * state, and the copilot stages are finished unless the answer is streaming with a matched
         * solution.
         */
        private fun QueryResultState.normalizeSelectedQuestion(
            uiState: PageSolveUiState,
        ): QueryResultState {
            val question = uiState.selectedQuestion
            val phase = question?.phase
            val rawHasPayload = hasPayload()
            val useNativeErrorState = question?.useNativeErrorState == true
            val selectedQuestionLocked = isLockedSolutionWithPayload(uiState, this)
            // Needs both raw and resolved page states to be ShowArea along with a matched chunk.
            // Only then is the copilot state kept as it is.
            val streamingWithMatchedSolution = phase == PageQuestionUiPhase.STREAMING &&
                pageState == PageState.ShowArea &&
                resolvePageState() == PageState.ShowArea &&
                isAnswerSolutionMatched()
            if (useNativeErrorState || !(phase == PageQuestionUiPhase.ERROR || rawHasPayload)) {
                return this
            }
            // Search-source and Error page states count as terminal content, checked on both the
            // raw and the resolved page state.
            val rawPageShowsTerminalLoadingContent =
                pageState.isSearchSource() || pageState == PageState.Error
            val uiPageShowsTerminalLoadingContent =
                resolvePageState().isSearchSource() || resolvePageState() == PageState.Error
            // Example: a COMPLETED question with a solution selection whose page state is Error
            // becomes Empty. The same question with page state ShowArea and no locked or matched
            // condition is returned unchanged.
            val pageHasVisibleContent =
                rawPageShowsTerminalLoadingContent ||
                    uiPageShowsTerminalLoadingContent ||
                    (selectedQuestionLocked &&
                        (pageState == PageState.ShowArea ||
                            resolvePageState() == PageState.Loading)) ||
                    streamingWithMatchedSolution ||
                    (phase == PageQuestionUiPhase.ERROR &&
                        resolvePageState() == PageState.Loading)
            if (!pageHasVisibleContent) {
                return this
            }

            Logger.appLogger.i(
                TAG,
                "normalize selected question pageState qid=${uiState.selectedQid}, phase=$phase, hasPayload=${rawHasPayload}, useNativeErrorState=$useNativeErrorState, from=${pageState::class.java.simpleName}/${resolvePageState()::class.java.simpleName} to=${PageState.Empty::class.java.simpleName}/${PageState.Empty::class.java.simpleName}"
            )
            val normalizedCopilotState = if (streamingWithMatchedSolution) {
                copilotViewState
            } else {
                copilotViewState.normalizeCopilotViewState()
            }
            return copy(
                pageState = PageState.Empty,
                copilotViewState = normalizedCopilotState,
            )
        }

        /**
         * AbsentState is returned as is. A Normal state has both answer sub-states and the chat
         * state set to FINISH and its loading flag turned off, and its other fields are copied
         * unchanged.
         */
        private fun UIState.normalizeCopilotViewState(): UIState {
            return when (this) {
                UIState.AbsentState -> this
                is UIState.Normal -> copy(
                    answerStage = answerStage.copy(
                        stateA = ThreeState.FINISH,
                        stateB = ThreeState.FINISH,
                    ),
                    chatStage = chatStage.copy(
                        state = ThreeState.FINISH,
                    ),
                    showLoading = false,
                )
            }
        }
    }
}
