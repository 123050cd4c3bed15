/*
 * Renders the full-page query result screen from QueryResultState snapshots and turns user input
 * into ViewAction dispatches through the reduce callback. renderUiState compares each new state
 * with lastUiState and with the answer component's lastPreloadData and lastAnswerData, so web-view
 * pushes, fades and actions fire only on changes; for this reason lastUiState is written last.
 * handleEffect runs one-shot UiEvents such as dialogs, page launches and guide animations, then
 * forwards every event to the answer component. Keyboard height callbacks and CopilotStateManager
 * drive the chat input's presentation. renderMode selects between the PAGE_SOLVE and QUERY_RESULT
 * handling of the question stem, toolbar and page-state logging.
 */
package com.pribelor.business.fullpage.query.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.chatinput.config.ChatInputAttachment
import app.chatinput.config.ChatInputDraft
import app.chatinput.config.ChatInputProductTrackingContext
import app.chatinput.config.DefaultChatInputConfigurations
import clickext.setOnDebounceClick
import com.android.kwdy.lgradient.GradientConstraintLayout
import com.bytedance.android.ehi.ui.view.dialog.GDialogTemplates
import com.bytedance.android.ehi.ui.view.dialog.TemplateGDialog
import com.bytedance.common.utility.UIUtils
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.fullpage.CopilotStateManager
import com.pribelor.business.fullpage.debug.DebugInfoDialog
import com.pribelor.business.fullpage.oblelia.ObleLiaDialog
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIState
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.CopilotView
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking.DeepThinkingLoadingViewHolder
import com.pribelor.business.fullpage.query.uilayer.contract.UIAction
import com.pribelor.business.fullpage.query.view.fullpage.HeaderSelectionPolicy
import com.pribelor.business.fullpage.query.view.stem.QuestionStemView
import com.pribelor.business.fullpage.tooltips.CopilotToolsGuideHelper
import com.pribelor.business.fullpage.uitls.getSolutionModelName
import com.pribelor.common.business.chatinput.media.ChatInputMediaCoordinator
import com.pribelor.common.business.chatinput.media.ChatInputMediaJobManager
import com.pribelor.common.business.chatinput.model.ChatInputQuestion
import com.pribelor.common.business.chatinput.model.ChatInputWebResult
import com.pribelor.common.business.chatinput.model.KeyboardHiddenMode
import com.pribelor.common.business.chatinput.model.PresentationState
import com.pribelor.common.business.chatinput.model.SubmissionBlockingReason
import com.pribelor.common.business.chatinput.core.ChatInputListener
import com.pribelor.common.business.chatinput.view.ChatInputView
import com.pribelor.common.business.utility.input.copilot.CheckAnswerViewHolder
import com.pribelor.common.business.utility.input.copilot.CopilotInputView
import com.pribelor.common.business.utility.input.copilot.CopilotState
import com.pribelor.common.business.utility.input.copilot.PbShortcutKeyType
import com.welsato.h.ei_chat.proto.PB_EI_CHAT
import com.ss.android.business.web.bridge.CommonJsbEvent
import com.ss.android.business.web.constants.WebLoadState
import com.ss.android.business.web.tooltips.TooltipAnchorProvider
import com.ss.android.common.utility.GsonUtils
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.findActivity
import com.ss.android.common.utility.extension.formatStringById
import com.ss.android.common.utility.extension.getDrawableById
import com.ss.android.common.utility.extension.getStringById
import com.ss.android.common.utility.extension.hide
import com.ss.android.common.utility.extension.invisible
import com.ss.android.common.utility.extension.isVisible
import com.ss.android.common.utility.extension.putParam
import com.ss.android.common.utility.extension.runSafely
import com.ss.android.common.utility.extension.setValueSafely
import com.ss.android.common.utility.extension.show
import com.ss.android.common.utility.keyboard.KeyboardHeightListener
import com.ss.android.common.utility.ui.ViewLayoutUtils
import com.ss.android.common.utility.utils.ChannelUtils
import com.ss.android.common.utility.utils.ScreenUtils
import com.ss.android.infrastructure.downgrade.AvailableChecker
import com.ss.android.infrastructure.settings.IAppSettings
import com.ss.android.service.lynx.LynxWidgetDelegate
import com.ss.android.service.lynx.bean.LynxData
import com.ss.android.service.ppl.ObleLiaEvent
import com.ss.android.ui_standard.actionsheet.ActionSheetTemplates
import com.ss.android.ui_standard.animate.FadeAnimator
import com.ss.android.ui_standard.createFadeAnimator
import com.ss.android.ui_standard.shimmerlayout.ShimmerLayout
import com.ss.android.ui_standard.widgets.ErrorStatusViewGroup
import com.ss.commonbusiness.context.BaseActivity
import com.ss.commonbusiness.context.mvi.MVIView
import experiment.ShareEntranceExperiment
import freechataction.ObleLiaAction
import guide.ShortcutGuideRecorder
import jsdata.PageRefreshData
import jsdata.PageRefreshJson
import jsevent.JsEventSender
import kotlinx.coroutines.launch
import logging.Logger
import lynxjson.LynxDataSerializer
import app.dispatch.UiEvent
import app.dispatch.ViewAction
import org.json.JSONObject
import app.binding2.FullPageQueryResultBinding
import queryresult.CheckAnswerGuideEvent
import app.event3.ClickAddSourceEvent
import queryresult.CopilotPageState
import app.event3.FeedbackUiEvent
import app.event3.GotoObleLiaEvent
import queryresult.HideModelGuideEvent
import queryresult.InputTextToolEvent
import app.event3.QueryResultState
import app.event3.SaveFullImageEvent
import app.event3.ScreenShotEvent
import app.event3.ScrollEnableUiEvent
import app.event3.ScrollToAnswerUiEvent
import app.event3.ShowDebugInfoDialog
import queryresult.ShowFreeChatEvent
import app.event3.ShowModelGuideEvent
import app.event3.ShowMoreDialogUIEvent
import app.event3.ShowRefundPointsDialogUIEvent
import queryresult.UpdateCheckAnswerVisibleEvent
import servicemanager.ServiceManager
import solving.SolvingExperimentManager

/**
 * UX Layer: Builds native view tree, produces intents, renders state
 */
class QueryResultView(
    val binding: FullPageQueryResultBinding,
    reduce: (ViewAction) -> Unit,
    val fragmentManager: () -> FragmentManager?,
    val lifecycleOwner: LifecycleOwner,
    maskSafeAreaProvider: TooltipAnchorProvider,
    val renderMode: QueryResultViewMode
) : MVIView<QueryResultState>(fragmentManager, reduce),
    CopilotInputView.Dependency,
    KeyboardHeightListener {

    companion object {

        /**
         * Reads page names from the hosting activity when it is a BaseActivity. A different host,
         * a null name or a blank name falls back to "fully_solving_page" for the current page and
         * to an empty string for the source page. This is used once at init for chat input
         * tracking and again on each reportPageEvent call, so later calls see the activity's page
         * info at that moment.
         */
        fun QueryResultView.createPageTrackInfo(): ChatInputProductTrackingContext {
            val activity = context.findActivity()
            val currentPage = (activity as? BaseActivity)?.currentPageInfo?.pageName
                ?.takeIf { it.isNotBlank() } ?: "fully_solving_page"
            val fromPage = (activity as? BaseActivity)?.fromPageInfo?.pageName
                ?.takeIf { it.isNotBlank() } ?: ""
            return ChatInputProductTrackingContext(
                currentPage,
                fromPage,
            )
        }

        /**
         * Calls SolvingExperimentManager.getABConfig and discards the return value. It runs during
         * init, before the QUERY_RESULT stem branch of renderUiState, and again before the toolbar
         * icon check that reads ShareEntranceExperiment.
         */
        fun initAbConfig() {
            SolvingExperimentManager.getABConfig()
        }
    }

    /**
     * Taken from the binding root, so it is the context the layout was inflated with.
     * createPageTrackInfo resolves the host activity from it, and the dialogs and Lynx launches in
     * handleEffect also use it.
     */
    val context: Context = binding.root.context

    init {
        QuestionStemView(binding.rootView, reduce, fragmentManager)
    }

    // Draft of the chat input kept by this view
    var chatInputState: ChatInputDraft = ChatInputDraft("")

    val chatInputMediaCoordinator by lazy {
        ChatInputMediaCoordinator(this)
    }
    val mediaPicker = ChatInputMediaJobManager()
    /**
     * Lazy, but the second init block first touches it through setDependency, so it already exists
     * before any render or keyboard callback. It receives reduce so it can dispatch actions
     * itself, and it is exposed through getCopilotStateManager.
     */
    private val copilotStateManager by lazy {
        CopilotStateManager(this, reduce)
    }
    /**
     * Fan-out list for scroll callbacks. The scrollView listener set in init forwards each (view,
     * scrollX, scrollY, oldScrollX, oldScrollY) to every entry in insertion order. The list is
     * read on each scroll, so entries added after init are called as well.
     */
    val layoutChangeListeners: MutableList<(View, Int, Int, Int, Int) -> Unit> = ArrayList()

    /**
     * Wraps binding.copilotView. renderUiState pushes uiState.allUIState into it on every render,
     * before the answer component is handled.
     */
    val copilotView = CopilotView(
        binding.copilotView, lifecycleOwner, reduce, fragmentManager
    )

    /**
     * Three fade helpers for the loading view, answer icon and answer title. The show and hide
     * calls in renderUiState pass an explicit duration each time: 200 ms when the previous page
     * state is missing or Nothing, otherwise 0.
     */
    val loadingFadeAnimator = binding.loadingView.createFadeAnimator(200L)
    val answerIconFadeAnimator = binding.answerIcon.createFadeAnimator(200L)
    val answerTitleFadeAnimator = binding.answerTitle.createFadeAnimator(200L)
    /**
     * Fade for the toolbar's right icon. It is assigned only outside PAGE_SOLVE mode. In
     * PAGE_SOLVE it stays null, so renderUiState skips the share and more icon visibility step.
     */
    var fadeAnimator: FadeAnimator? = null

    /**
     * The previous state passed to renderUiState, null before the first render. Because of the
     * null, every diff counts as a change on the first call; for example, AnswerVisibilityChanged
     * is always dispatched then. handleEffect also reads it to find the current answer when it
     * opens the free chat dialog.
     */
    var lastUiState: QueryResultState? = null
    /**
     * Last non-null question id seen in PAGE_SOLVE mode. When a different id arrives,
     * resetModelGuide runs. The first id seen is only recorded.
     */
    var lastQuestionId: Long? = null
    /**
     * Built on the first ShowRefundPointsDialogUIEvent and reused for later events. Its first
     * button callback keeps the question and solution ids captured when the dialog was built.
     */
    var refundPointsDialog: TemplateGDialog? = null
    /**
     * The current free-chat dialog. handleEffect replaces it when the request id differs from its
     * tag or it is being removed. Otherwise it is reused and its fields are refreshed.
     */
    var obleLiaDialog: ObleLiaDialog? = null
    var pendingRequestCode = 0

    /**
     * Declared without an initializer. The init block below assigns it unconditionally, which is
     * what Kotlin requires for a non-null property.
     */
    var placeholderView: View

    /**
     * Main setup, in this order: toolbar, scroll view constraints, question stem, placeholder
     * overlay, answer component, model guide close, debug entry, chat input and check-answer
     * button. setDependency is the first access that builds copilotStateManager, and its
     * chatInputView is configured after that.
     */
    init {
        val expandListener: (Boolean) -> Unit = { isExpanded ->
        }
        initAbConfig()

        binding.toolBar.show()
        // PAGE_SOLVE shows the toolbar with no right-side content. Other modes get a share icon
        // when the share experiment is hit and the generic more icon otherwise. Only these modes
        // then wrap the right view in fadeAnimator.
        if (renderMode == QueryResultViewMode.PAGE_SOLVE) {
            binding.toolBar.setRightContent(emptyList())
        } else {
            if (ShareEntranceExperiment.hitABTest()) {
                binding.toolBar.setRightIcon(getDrawableById(null, R.drawable.ui_standard_title_bar_share)) {
                }
            } else {
                binding.toolBar.setRightIcon(getDrawableById(null, R.drawable.common_more_icon)) {
                }
            }
            runSafely({
                fadeAnimator = binding.toolBar.getRightView()?.createFadeAnimator(200L)
            }, null)
        }
        // A height of 0 with top and bottom constraints makes the scroll view fill the space
        // between the toolbar's bottom and the parent's bottom.
        binding.scrollView.layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            0
        ).apply {
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            topToBottom = binding.toolBar.id
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        }
        // QUERY_RESULT starts with the legacy stem visible until the first render picks a stem
        // layout. Other modes go through updateQuestionStemVisibility, which shows the new
        // questionStem only in PAGE_SOLVE.
        if (renderMode == QueryResultViewMode.QUERY_RESULT) {
            binding.legacyQuestionStem.show()
        } else {
            updateQuestionStemVisibility()
        }
        // A white overlay constrained to all four parent edges. It starts fully transparent and
        // GONE. It is appended after the existing children of rootView, so it draws over earlier
        // siblings with the same elevation.
        placeholderView = View(context).apply {
            layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
            ).apply {
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            }
            alpha = 0f
            visibility = View.GONE
            setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        }
        binding.rootView.addView(placeholderView)
        layoutChangeListeners.add { view, scrollX, scrollY, oldScrollX, oldScrollY ->
        }

        // The answer component gets the same reduce as this view. Every uiActionListener call that
        // renderUiState makes on the component therefore reaches the same reducer.
        val copilotComponent = binding.queryAnswerComponent
        copilotComponent.uiActionListener = reduce
        copilotComponent.resizeHeightAction = {
        }
        copilotComponent.setToolbarVisible(true)

        // The close icon runs the same animated hide that HideModelGuideEvent triggers in
        // handleEffect.
        binding.ivCloseModelGuide.setOnDebounceClick {
            hideModelGuideWithAnimation()
        }

        // The debug info entry is shown only for local test channels and is hidden in every other
        // channel.
        if (ChannelUtils.isLocalTest(BaseApplication.getApplication())) {
            binding.debugInfo.show()
            binding.debugInfo.setOnDebounceClick {
            }
            binding.debugInfo.setOnLongClickListener {
                true
            }
        } else {
            binding.debugInfo.hide()
        }

        // Registers this view as the input's Dependency; onShortCutClick and onInputViewReady are
        // its overrides. This call also creates the lazy copilotStateManager.
        copilotStateManager.copilotInputView.setDependency(this)

        val chatInputView = copilotStateManager.chatInputView

        // Computed once at construction from the activity's current page name and source page
        // name.
        val trackingContext = createPageTrackInfo()

        // Builds a configuration that keeps the composer when the keyboard hides. The image limit
        // and the limit message both come from solvingSettings().maxImageCount, so both use the
        // same number. "fullpage_result" and the tracking context are the last two arguments.
        val config = DefaultChatInputConfigurations.createDefault(
            KeyboardHiddenMode.PRESERVE_COMPOSER,
            getStringById(R.string.home_search_input_placeholder),
            0,
            ServiceManager.get(IAppSettings::class.java).solvingSettings().maxImageCount,
            formatStringById(
                R.string.take_more_photo_upload_photos_limit,
                ServiceManager.get(IAppSettings::class.java).solvingSettings().maxImageCount
            ),
            null,
            true,
            true,
            true,
            false,
            false,
            "fullpage_result",
            trackingContext
        )

        // The configuration is applied first and the listener is set second. The explicit
        // KEYBOARD_HIDDEN call comes after both, so the view starts in the hidden presentation.
        chatInputView.applyConfiguration(config, false)
        chatInputView.setListener(object : ChatInputListener {
            override fun onQuestionChanged(question: ChatInputQuestion) {}
            override fun onResultSelected(result: ChatInputWebResult) {}
            override fun onAttachmentsChanged(attachments: List<ChatInputAttachment>) {}
            override fun onAttachmentRemoved(attachment: ChatInputAttachment) {}
            override fun onLocalAnswerListChanged(answers: List<ChatInputWebResult>) {}
            override fun onLocalAnswerRemoved(answer: ChatInputWebResult) {}
            override fun onPendingOptionsChanged(selectedIndex: Int, options: List<String>?) {}
            override fun setLoading(loading: Boolean) {}
            override fun onClearInput() {}
            override fun onVoiceEnabledChanged(enabled: Boolean) {}
            override fun onVoiceStarted() {}
            override fun onVoiceCancelled() {}
            override fun onImMsgSent(claimId: String) {}
            override fun onImMsgClaim(claimId: String, taskId: String, key: String) {}
            override fun onDraftChanged(draft: ChatInputDraft) {}
            override fun onSubmitClick() {}
            override fun onSubmitBlocked(reason: SubmissionBlockingReason) {}
        })
        chatInputView.setPresentationState(PresentationState.KEYBOARD_HIDDEN)

        copilotComponent.maskSafeAreaProvider = maskSafeAreaProvider

        // The check-answer button dispatches the same UIAction.CheckAnswer as the CHECK_ANSWER
        // shortcut in onShortCutClick.
        binding.copilotInputEnter.setCheckAnswerBtnClickListener {
            reduce(UIAction.CheckAnswer)
        }

        binding.scrollView.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            layoutChangeListeners.forEach { it(v, scrollX, scrollY, oldScrollX, oldScrollY) }
        }

        binding.tvQuestion.setExpandListener(expandListener)
    }

    /**
     * Returns the model guide and chat input to a fresh state when PAGE_SOLVE switches to another
     * question. It cancels the guide's view property animation and clears any legacy Animation on
     * the guide and the answer content. Alpha and scale go back to 1, so a later showing starts at
     * full size. The 4 dp top margin equals minTopMargin, the end value of
     * hideModelGuideWithAnimation. Finally the media picker and the chat input draft, including
     * the view's stored draft, are cleared.
     */
    fun resetModelGuide() {
        binding.changeModelGuideView.animate().cancel()
        binding.changeModelGuideView.clearAnimation()
        binding.answerContent.clearAnimation()
        binding.changeModelGuideView.hide()
        binding.changeModelGuideView.alpha = 1f
        binding.changeModelGuideView.scaleX = 1f
        binding.changeModelGuideView.scaleY = 1f
        ViewLayoutUtils.updateTopMargin(
            UIUtils.dip2Px(BaseApplication.getApplication(), 4f).toInt(),
            binding.answerContent
        )
        mediaPicker.clear()
        clearChatInputDraft(clearDraft = true)
    }

    /**
     * Receives the keyboard height in pixels as i, where 0 means hidden. Keyboard visibility is
     * reported to the chat input in every mode, but the remaining work runs only in chat input
     * mode. Example: a 900 px keyboard calls onKeyboardShow(900), shows and focuses the input in
     * KEYBOARD_VISIBLE and sets its bottom margin to 900 so it sits above the keyboard. A later 0
     * switches to KEYBOARD_HIDDEN, resets translationY and sets the margin back to 0.
     */
    override fun onHeightChanged(i: Int) {
        val isOpen = i > 0
        binding.copilotInputEnter.findViewById<ChatInputView>(R.id.chatInputView)?.onKeyboardVisibilityChanged(isOpen)

        if (!getCopilotStateManager().isChatInputMode) return

        val manager = getCopilotStateManager()
        if (i == 0) {
            manager.onKeyboardHide(i)
            binding.copilotInputEnter.findViewById<ChatInputView>(R.id.chatInputView)?.let {
                it.setPresentationState(PresentationState.KEYBOARD_HIDDEN)
                it.translationY = 0f
            }
        } else {
            manager.onKeyboardShow(i)
            binding.copilotInputEnter.findViewById<ChatInputView>(R.id.chatInputView)?.let {
                it.show()
                it.setPresentationState(PresentationState.KEYBOARD_VISIBLE)
                it.focusInput()
            }
        }

        binding.copilotInputEnter.findViewById<ChatInputView>(R.id.chatInputView)?.let {
            ViewLayoutUtils.updateBottomMargin(if (i == 0) 0 else i, it)
        }
    }

    /**
     * Resets both copies of the draft: the local chatInputState and the view's text, quotation and
     * attachments. With clearDraft the view's resetDraft also runs; resetModelGuide passes true.
     * The view is looked up without a null check, so the chat input must exist inside
     * copilotInputEnter. The method always ends in KEYBOARD_HIDDEN.
     */
    fun clearChatInputDraft(clearDraft: Boolean) {
        chatInputState = ChatInputDraft("")

        val chatInputView = binding.copilotInputEnter.findViewById<ChatInputView>(R.id.chatInputView)
        chatInputView.setText("")
        chatInputView.setQuotation(null)
        chatInputView.setAttachments(emptyList())
        if (clearDraft) {
            chatInputView.resetDraft()
        }
        chatInputView.setPresentationState(PresentationState.KEYBOARD_HIDDEN)
    }

    /**
     * Applies one state snapshot in a fixed order: question change check, header and stem, copilot
     * view, answer web component, copilot input, toolbar icon fade, page-state visibility, then
     * answer visibility. Most steps compare against lastUiState or the component's stored data.
     * lastUiState is therefore assigned as the very last step; assigning it earlier would make the
     * later comparisons see the new state as unchanged.
     */
    override fun renderUiState(uiState: QueryResultState) {

        // Reset the model guide when the page switches to another question
        if (renderMode == QueryResultViewMode.PAGE_SOLVE) {
            // The answer's question id wins unless it is 0, in which case the page content's id is
            // used. For example, an answer id of 0 and a page id of 42 give 42. A null result
            // leaves lastQuestionId untouched, so the next real id is still compared with the last
            // one seen.
            val questionId: Long? = uiState.answerData.questionId.takeIf { it != 0L }
                ?: uiState.pageContent.questionId
            if (questionId != null) {
                val last = lastQuestionId
                if (last != null && last != questionId) {
                    resetModelGuide()
                }
                lastQuestionId = questionId
            }
        }

        Logger.d(
            "QueryResultView",
            "handleUiState: solvingDoneState: ${uiState.solvingDoneState}, pageState: ${uiState.pageState}, targetCopilotState: ${uiState.targetCopilotState}, lastCopilotState: ${lastUiState?.targetCopilotState}"
        )

        // In QUERY_RESULT the header always receives the incoming stem content under the
        // USE_INCOMING policy, even when the content is null.
        if (renderMode == QueryResultViewMode.QUERY_RESULT) {
            binding.fullPageHeader.updateHeader(uiState.pageContent.questionStemContent, HeaderSelectionPolicy.USE_INCOMING)
        }

        if (renderMode != QueryResultViewMode.QUERY_RESULT) {
            updateQuestionStemVisibility()
        } else {
            initAbConfig()
            val previewHtmlContent = uiState.pageContent.questionStemContent
            // The stem layout depends on the available content. HTML preview content uses
            // questionStem. Otherwise, non-empty question text uses the legacy stem with
            // tvQuestion. Otherwise, the legacy stem shows questionImage bound to the whole state.
            if (previewHtmlContent != null) {
                binding.questionStem.show()
                binding.legacyQuestionStem.hide()
                binding.tvQuestion.hide()
                binding.questionImage.hide()

                // The height is only known after layout, so this listener reads it in its first
                // callback and then removes itself. A new listener is added on every render that
                // has preview content.
                binding.questionStem.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        view.removeOnLayoutChangeListener(this)

                        val viewHeightInPx = binding.questionStem.height
                        // Converts pixels to dp with half-up rounding, then subtracts an 8 dp top
                        // margin. Example: 300 px at density 2.0 gives 150.5, which truncates to
                        // 150, and 142 is sent as UpdateQuestionStemHeight.
                        val viewHeightInDp = (viewHeightInPx.toFloat() / BaseApplication.getApplication().resources.displayMetrics.density + 0.5f).toInt()

                        val topMargin = 8
                        val adjustedHeight = viewHeightInDp - topMargin

                        reduce(UIAction.UpdateQuestionStemHeight(adjustedHeight))
                    }
                })
            } else {
                if (uiState.pageContent.questionText.isNotEmpty()) {
                    binding.questionStem.hide()
                    binding.legacyQuestionStem.show()
                    binding.tvQuestion.show()
                    binding.questionImage.hide()

                    val prevContent = lastUiState?.pageContent?.questionText
                    // The original text is set again only when the question text differs from the
                    // last rendered one. The comparison is against null on the first render, so
                    // the text is always set then.
                    if (prevContent != uiState.pageContent.questionText) {
                        binding.tvQuestion.setOriginalText(uiState.pageContent.questionText)
                    }

                    // Unlike the preview branch, this reads legacyQuestionStem's current height at
                    // once, without waiting for a layout pass. The same px-to-dp rounding and 8 dp
                    // subtraction apply, so a height of 0 px sends -8.
                    val heightInPx = binding.legacyQuestionStem.height
                    var heightInDp = (heightInPx.toFloat() / BaseApplication.getApplication().resources.displayMetrics.density + 0.5f).toInt()
                    heightInDp -= 8
                    reduce(UIAction.UpdateQuestionStemHeight(heightInDp))
                } else {
                    binding.questionStem.hide()
                    binding.legacyQuestionStem.show()
                    binding.tvQuestion.hide()
                    binding.questionImage.show()
                    binding.questionImage.bind(uiState)
                }
            }
        }

        // Updates the copilot view on every render, whatever the render mode.
        copilotView.updateUIState(uiState.allUIState)

        val component = binding.queryAnswerComponent
        val answerData = uiState.answerData
        val preloadObserveData = uiState.preloadObserveData
        val isFromCreate = uiState.isFromCreate
        Logger.d("QueryResultComponent", "handleUiState, preloadObserveData: $preloadObserveData, answerData: $answerData")

        component.logState(
            "handleUIState pageReady=${preloadObserveData.pageReady}, " +
                "loadState=${preloadObserveData.loadState}, isFromCreate=${isFromCreate}, " +
                "hasCurAnswer=${answerData.curAnswer != null}, solutionId=${answerData.curAnswer?.solution?.solutionID}, " +
                "hasChunk=${answerData.chunk != null}, chunkSolutionId=${answerData.chunk?.solutionID}, " +
                "chunkLen=${answerData.chunk?.content?.length}"
        )

        Logger.d(
            "QueryResultComponent",
            "call updateUIState, loadState: ${preloadObserveData.loadState.name}, pageReady: ${preloadObserveData.pageReady}, lastLoadState: ${component.lastPreloadData?.loadState}" +
                " lastPageReady: ${component.lastPreloadData?.pageReady}"
        )
        // Loading, error and content visibility inside the answer component change only when the
        // preload data differs from the stored lastPreloadData. LOADING shows loading. ERROR shows
        // the error layout and hides the web root and the shimmer. SUCCESS shows loading until
        // pageReady and content after it. Other load states change nothing.
        if (preloadObserveData != component.lastPreloadData) {
            when (preloadObserveData.loadState) {
                WebLoadState.LOADING -> {
                    Logger.d("QueryResultComponent", "updateUIState Loading")
                    component.showLoading()
                }
                WebLoadState.ERROR -> {
                    Logger.d("QueryResultComponent", "updateUIState Error")
                    Logger.d("QueryResultComponent", "call showError")
                    component.findViewById<ErrorStatusViewGroup>(R.id.layoutError).show()
                    component.findViewById<ErrorStatusViewGroup>(R.id.layoutError).setOnDebounceClick {
                    }
                    component.findViewById<FrameLayout>(R.id.rootview).hide()
                    component.findViewById<ShimmerLayout>(R.id.loading_container).hide()
                    component.logState("showError")
                }
                WebLoadState.SUCCESS -> {
                    if (!preloadObserveData.pageReady) {
                        Logger.d("QueryResultComponent", "updateUIState Suc loading")
                        component.showLoading()
                    } else {
                        Logger.d("QueryResultComponent", "updateUIState Suc content")
                        component.showContent()
                    }
                }

                else -> {}
            }
        }

        // Until the page is ready, only lastPreloadData is recorded and no answer data is sent.
        // lastAnswerData keeps the last value actually pushed. Every answer-data diff below is
        // taken against that value, so data that arrived while loading is pushed on the first
        // ready render.
        if (!preloadObserveData.pageReady) {
            component.lastPreloadData = preloadObserveData
            component.logState("handleUIState returnBeforePageReady")
        } else {
            // PageReady is dispatched only on the transition, when the stored preload data is
            // missing or was not ready.
            if (component.lastPreloadData?.pageReady != true) {
                component.uiActionListener?.invoke(UIAction.AnswerViewUIAction.PageReady(component.webview))
            }
            // Block data is sent only when it is present and differs from the last sent block
            // data. A null value sends nothing.
            val isBlock = answerData.blockData
            if (isBlock != null) {
                if (isBlock != component.lastAnswerData?.blockData) {
                    component.uiActionListener?.invoke(UIAction.SendBlockData(component.webview, isBlock))
                }
            }
            //keypoint视图数据更新
            val keyPoint = answerData.keyPointData
            // A changed key point is pushed straight to the web view as a notify_key_point JSON
            // event. The event carries the key point serialized with Gson and the question id as a
            // string.
            if (keyPoint != null) {
                if (keyPoint != component.lastAnswerData?.keyPointData) {
                    val webview = component.webview
                    val point = keyPoint.keyPoint
                    val questionId = answerData.questionId.toString()
                    Logger.d(
                        "QueryResultComponent",
                        "call sendKeyPoint, keyPoint [ [wikiId: ${point.wikiID}], [keyPointId: ${point.keyPointID}], [questionId: $questionId] ]"
                    )
                    val jsonObject = JSONObject()
                    jsonObject.put("type", "notify_key_point")
                    jsonObject.put("keyPoint", JSONObject(GsonUtils.toJson(point)))
                    jsonObject.put("questionId", questionId)
                    CommonJsbEvent.sendEvent(jsonObject, webview)
                }
            }
            val solution = answerData.curAnswer
            if (solution != null) {

                val oldSolution = component.lastAnswerData

                Logger.d(
                    "QueryResultComponent",
                    "handleUIState curAnswer ${component.contentReady} [${solution.solution.solutionID}, ${oldSolution?.curAnswer?.solution?.solutionID}] " +
                        "[${solution.solution.solutionLock?.status}, ${oldSolution?.curAnswer?.solution?.solutionLock?.status}] " +
                        "[${solution.solution.solutionType}, ${oldSolution?.curAnswer?.solution?.solutionType}] " +
                        "[${solution.createScene}, ${oldSolution?.curAnswer?.createScene}]"
                )

                // Lock statuses of the new and last sent answers. When the solution id is the same
                // but the status differs, the answer is rendered again.
                val newLock = solution.solution.solutionLock
                val newLockStatus = newLock?.status
                val oldLockStatus = oldSolution?.curAnswer?.solution?.solutionLock?.status

                // The answer is only re-rendered when it is forced or differs from the last rendered one
                val unchanged = !component.contentReady &&
                    oldSolution?.curAnswer?.solution?.solutionID == solution.solution.solutionID &&
                    newLockStatus == oldLockStatus &&
                    (solution.solution.solutionType == 3 ||
                        (oldSolution?.curAnswer?.solution?.solutionStatus == solution.solution.solutionStatus &&
                            solution.createScene == oldSolution?.curAnswer?.createScene))

                // unchanged requires contentReady to be false, the same solution id and the same
                // lock status, plus either solutionType 3 or the same status and createScene. So a
                // type 3 answer whose status moves on keeps its current render, while any other
                // type renders again on a status change. With contentReady true, the answer always
                // renders again and forceUpdate is logged.
                if (!unchanged) {
                    if (component.contentReady) {
                        component.uiActionListener?.invoke(UIAction.Log("change solution forceUpdate!!!"))
                    }

                    // contentReady is cleared before RenderAnswer, so a repeat of this same
                    // solution counts as unchanged until contentReady is set again. Loading is
                    // shown first only for type 3 answers with a positive id and no event history,
                    // and never when the state came from creation.
                    component.contentReady = false
                    if (!isFromCreate) {
                        if (solution.solution.solutionType == 3 && solution.solution.eventHistoryList == null && solution.solution.solutionID > 0) {
                            component.showLoading()
                        }
                    }
                    // Four actions follow in this order: render into the web view, note the
                    // change, record the current answer, then refresh the shortcuts.
                    component.uiActionListener?.invoke(UIAction.RenderAnswer(component.webview, solution))
                    component.uiActionListener?.invoke(UIAction.AnswerChanged)
                    component.uiActionListener?.invoke(UIAction.UpdateCurrentAnswer(solution))
                    component.uiActionListener?.invoke(UIAction.RefreshShortcuts)
                }
            }

            val chunkSolution = answerData.chunk
            if (chunkSolution != null) {
                // A chunk is forwarded whenever it differs from the last sent chunk. This check
                // does not depend on the curAnswer check above.
                if (chunkSolution != component.lastAnswerData?.chunk) {
                    component.uiActionListener?.invoke(UIAction.SendChunk(component.webview, chunkSolution))
                }
            }

            // Each list counts as changed only when it is non-null, non-empty and differs from the
            // last sent list. An empty list therefore never triggers a push.
            val labelInfo = answerData.msgList
            val labelInfoChanged = labelInfo?.let {
                it.isNotEmpty() && it != component.lastAnswerData?.msgList
            } ?: false

            val rtSearchInfo = answerData.solutionMessageList
            val rtSearchInfoChanged = rtSearchInfo?.let {
                it.isNotEmpty() && it != component.lastAnswerData?.solutionMessageList
            } ?: false

            // When either list changed, both are sent together in one app.notifyPageRefresh
            // message, each as Gson JSON or as an empty string when absent or empty. If there is
            // no current answer, questionID becomes the string "null" through toString on a null
            // value, while solutionID stays null.
            if (labelInfoChanged || rtSearchInfoChanged) {
                val labelInfoStr = labelInfo?.let {
                    if (it.isEmpty()) "" else GsonUtils.toJson(labelInfo)
                } ?: ""
                val rtSearchInfoStr = rtSearchInfo?.let {
                    if (it.isEmpty()) "" else GsonUtils.toJson(rtSearchInfo)
                } ?: ""

                val questionID = answerData.curAnswer?.solution?.questionID.toString()
                val solutionID = answerData.curAnswer?.solution?.solutionID?.toString()

                val jsonData = PageRefreshJson.toJSONObject(
                    PageRefreshData.messages(questionID, solutionID, labelInfoStr, rtSearchInfoStr)
                )

                component.uiActionListener?.invoke(UIAction.Log("app.notifyPageRefresh, data: $jsonData"))
                JsEventSender.send(component.webview, "app.notifyPageRefresh", jsonData)
            }

            // Passthrough data is pushed when it is non-empty and differs from the last value
            // sent.
            if (answerData.passthrough != component.lastAnswerData?.passthrough && answerData.passthrough.isNotEmpty()) {
                val passthroughData = answerData.passthrough
                val jsonData = PageRefreshJson.toJSONObject(
                    PageRefreshData.passthrough(passthroughData, null)
                )

                component.uiActionListener?.invoke(UIAction.Log("【passthrough】$jsonData"))
                JsEventSender.send(component.webview, "app.notifyPageRefresh", jsonData)
            }

            // The sent data is stored only after all pushes, so every comparison above uses the
            // previous ready render.
            component.lastAnswerData = answerData
            component.lastPreloadData = preloadObserveData
        }

        logPageState(
            "afterAnswerComponentHandle pageState=${uiState.pageState::class.java.simpleName}, " +
                "uiPageState=${uiState.uiPageState()::class.java.simpleName}, " +
                "pageReady=${preloadObserveData.pageReady}, " +
                "loadState=${preloadObserveData.loadState}, " +
                "hasCurAnswer=${answerData.curAnswer != null}, " +
                "hasChunk=${answerData.chunk != null}",
        )

        // The state manager gets the full copilot UI state before the check-answer button decision
        // below.
        val manager = getCopilotStateManager()
        val allUIState = uiState.allUIState
        manager.allUIState = allUIState
        val checkAnswerBtn = manager.copilotInputView.findViewById<GradientConstraintLayout>(R.id.checkAnswerBtn)
        // A visible check-answer button stays only while the current stage is DeepThinking loading
        // with the full style. Any other stage fails the cast and yields null, which differs from
        // full, so the button is hidden. A state that is not Normal leaves the button alone.
        if (checkAnswerBtn.isVisible() && allUIState is UIState.Normal) {
            val deepThinking = allUIState.stageStates[allUIState.currentStageKey] as? UIState.Normal.ModelStageUIState.Loading.DeepThinking
            if (deepThinking?.style != DeepThinkingLoadingViewHolder.Style.full) {
                manager.showCheckAnswerButton(false)
            }
        }
        // Shortcuts are refreshed only when the current copilot state changed. A change of model
        // stage collapses the input.
        if (uiState.currentCopilotState() != lastUiState?.currentCopilotState()) {
            getCopilotStateManager().updateShortcutState(uiState.currentCopilotState())
        }
        if (uiState.modelStageState.modelStage != lastUiState?.modelStageState?.modelStage) {
            getCopilotStateManager().copilotInputView.setExpanded(false)
        }

        // The state supplies the bottom padding of the answer container, and it is applied on
        // every render.
        ViewLayoutUtils.updateBottomPadding(uiState.answerContainerPadding(), binding.answerContainer)

        initAbConfig()
        // With the share experiment, the icon shows only when the target state is not Empty and
        // SHARE is available. Without it, any one of FEEDBACK, QUESTION_BANK or SHARE is enough.
        // An Empty target always hides the icon. Both directions use the animator's own duration.
        fadeAnimator?.let { animator ->
            val shouldShow = if (ShareEntranceExperiment.hitABTest()) {
                if (uiState.targetCopilotState == CopilotState.Empty) {
                    false
                } else AvailableChecker.isAvailable(AvailableChecker.Feature.SHARE)
            } else {
                if (uiState.targetCopilotState == CopilotState.Empty) {
                    false
                } else AvailableChecker.isAvailable(AvailableChecker.Feature.FEEDBACK) ||
                    AvailableChecker.isAvailable(AvailableChecker.Feature.QUESTION_BANK) ||
                    AvailableChecker.isAvailable(AvailableChecker.Feature.SHARE)
            }

            if (shouldShow) {
                animator.show(animator.duration)
            } else {
                animator.hide(animator.duration)
            }
        }

        val oldUiPageState = lastUiState?.uiPageState()
        val uiPageState = uiState.uiPageState()

        Logger.d("QueryResultView", "switchPageSateFromUiState: $uiPageState $oldUiPageState")

        // Loading acts only when the state is entered, while Content applies its views again and
        // dispatches AnswerContainerShown on every render in that state. Fades run for 200 ms only
        // when coming from a missing state or Nothing. Example: Loading to Content shows the icon
        // and title with a 0 ms fade.
        when {
            uiPageState == CopilotPageState.Loading -> {
                if (uiPageState != oldUiPageState) {
                    val shouldAnimate = oldUiPageState == null || oldUiPageState == CopilotPageState.Nothing
                    Logger.d("QueryResultView", "call showAnswerLoading $shouldAnimate")
                    binding.copilotView.root.show()
                    val fadeDurationMs = if (shouldAnimate) 200L else 0L

                    loadingFadeAnimator.show(fadeDurationMs)
                    answerIconFadeAnimator.show(fadeDurationMs)
                    answerTitleFadeAnimator.show(fadeDurationMs)

                    binding.answerContainer.hide()
                    binding.errorView.hide()
                    binding.emptyView.hide()

                    updateBottomAnchor(false)
                    logPageState("showAnswerLoading withAnim=$shouldAnimate")
                }
            }

            uiPageState == CopilotPageState.Content -> {

                val shouldAnimate = oldUiPageState == null || oldUiPageState == CopilotPageState.Nothing
                Logger.d("QueryResultView", "call showAnswerContainer")
                binding.copilotView.root.show()
                val fadeDurationMs = if (shouldAnimate) 200L else 0L

                loadingFadeAnimator.hide(0L)
                answerIconFadeAnimator.show(fadeDurationMs)
                answerTitleFadeAnimator.show(fadeDurationMs)

                binding.answerContainer.show()
                binding.answerContainer.alpha = 1f

                binding.errorView.hide()
                binding.emptyView.hide()

                updateBottomAnchor(false)
                reduce(UIAction.AnswerViewUIAction.AnswerContainerShown)
                logPageState("showAnswerContainer withAnim=$shouldAnimate")
            }

            // The answer container stays shown but fully transparent. The copilot root is hidden,
            // and the bottom anchor is placed near the screen bottom.
            uiPageState == CopilotPageState.Empty -> {
                Logger.d("QueryResultView", "call showEmpty")
                binding.copilotView.root.hide()
                loadingFadeAnimator.hide(0L)

                updateBottomAnchor(true)
                binding.errorView.hide()
                binding.emptyView.show()
                binding.answerContainer.show()
                binding.answerContainer.alpha = 0f
                logPageState("showEmpty")
            }

            // SEO errors reuse the empty view and hide the answer container. Other errors show the
            // error view, refresh its status view and set a click handler on it.
            uiPageState is CopilotPageState.Error -> {

                if (uiPageState.isSeo) {
                    Logger.d("QueryResultView", "call showSeoError")
                    binding.copilotView.root.hide()
                    loadingFadeAnimator.hide(0L)
                    binding.answerContainer.hide()
                    updateBottomAnchor(true)
                    binding.emptyView.show()
                    binding.errorView.hide()
                    logPageState("showSeoError")
                } else {
                    Logger.d("QueryResultView", "call showError")
                    binding.copilotView.root.hide()
                    loadingFadeAnimator.hide(0L)
                    binding.answerContainer.hide()
                    updateBottomAnchor(true)
                    binding.emptyView.hide()
                    binding.errorView.show()
                    binding.errStatusView.refresh()
                    binding.errStatusView.setOnDebounceClick {
                    }
                    logPageState("showError")
                }
            }

            // Hides the icon, title and loading view at once, while the copilot root stays
            // visible.
            uiPageState == CopilotPageState.Nothing -> {
                Logger.d("QueryResultView", "call showNothing")
                binding.copilotView.root.show()
                answerIconFadeAnimator.hide(0L)
                answerTitleFadeAnimator.hide(0L)

                loadingFadeAnimator.hide(0L)
                binding.answerContainer.hide()
                binding.errorView.hide()
                binding.emptyView.hide()
                logPageState("showNothing")
            }
        }

        logPageState(
            "afterSwitchPageState uiPageState=${uiState.uiPageState()::class.java.simpleName}, " +
                "oldUiPageState=${lastUiState?.uiPageState()?.let { it::class.java.simpleName }}"
        )
        // AnswerVisibilityChanged is dispatched when Content visibility differs from the last
        // render, and always on the first render. Moving between two states that are not Content,
        // for example Loading to Error, sends nothing.
        val last = lastUiState
        val sameAnswerVisibility = last != null &&
            (uiState.uiPageState() == CopilotPageState.Content) == (last.uiPageState() == CopilotPageState.Content)
        if (!sameAnswerVisibility) {
            reduce(
                UIAction.AnswerVisibilityChanged(
                    binding.queryAnswerComponent.webview,
                    uiState.uiPageState() == CopilotPageState.Content
                )
            )
        }

        lastUiState = uiState
    }

    /**
     * Prefers the chat input's draft attachments while the view is visible. When the view is
     * hidden, or the draft list is null, it falls back to chatInputState, which setAttachments2
     * keeps in step with the view.
     */
    fun getAttachments(): List<ChatInputAttachment> {
        var attachments: List<ChatInputAttachment>? =
            binding.copilotInputEnter.findViewById<ChatInputView>(R.id.chatInputView).getDraft().attachments
        val chatInputView = binding.copilotInputEnter.findViewById<ChatInputView>(R.id.chatInputView)
        if (!chatInputView.isVisible()) {
            attachments = null
        }
        return attachments ?: chatInputState.attachments
    }

    fun getCopilotStateManager(): CopilotStateManager = copilotStateManager

    /**
     * Adds the current and source page names from createPageTrackInfo, read from the activity at
     * call time.
     */
    fun reportPageEvent(id: String, result: String) {
        val trackInfo = createPageTrackInfo()
        reduce(UIAction.ReportPageEvent(id, result, trackInfo.pageName, trackInfo.fromPageName))
    }

    /**
     * Writes the list to both the local draft and the view, so getAttachments returns it whether
     * or not the input is visible.
     */
    fun setAttachments2(list: List<ChatInputAttachment>) {
        chatInputState = ChatInputDraft.withAttachments(chatInputState, list)
        binding.copilotInputEnter.findViewById<ChatInputView>(R.id.chatInputView).setAttachments(list)
    }

    override fun getRootView(): View = binding.root

    /**
     * Hides every answer-area view at once with zero-length fades, including the bottom anchor.
     * lastUiState is not touched, so a following render that stays in Loading will not show the
     * loading view again. Content, by contrast, is applied again on each render.
     */
    fun hideAnswerAreaForPageSolve() {
        loadingFadeAnimator.hide(0L)
        answerIconFadeAnimator.hide(0L)
        answerTitleFadeAnimator.hide(0L)
        binding.answerContainer.hide()
        binding.errorView.hide()
        binding.emptyView.hide()
        binding.bottomAnchor.hide()

        logPageState("hideAnswerAreaForPageSolveShell")
    }

    /**
     * Hides the legacy stem, the question text and the image in all modes. questionStem is shown
     * only in PAGE_SOLVE.
     */
    fun updateQuestionStemVisibility() {
        binding.tvQuestion.hide()
        binding.questionImage.hide()
        binding.legacyQuestionStem.hide()
        if (renderMode == QueryResultViewMode.PAGE_SOLVE) {
            binding.questionStem.show()
        } else {
            binding.questionStem.hide()
        }
    }

    /**
     * Logs only in PAGE_SOLVE. Visibilities are the raw View constants (0 visible, 4 invisible, 8
     * gone), followed by the answer component's own state description.
     */
    fun logPageState(tag: String) {
        if (renderMode != QueryResultViewMode.PAGE_SOLVE) return
        val message = buildString {
            append(tag)
            append(" answerContent=")
            append(binding.answerContent.visibility)
            append(", answerContainer=")
            append(binding.answerContainer.visibility)
            append(", loading=")
            append(binding.loadingView.visibility)
            append(", error=")
            append(binding.errorView.visibility)
            append(", empty=")
            append(binding.emptyView.visibility)
            append(", component=")
            append(binding.queryAnswerComponent.stateDescription())
        }
        Logger.i("QueryResultView", message)
    }

    /**
     * Shown, the anchor's top margin is the screen height minus 190 dp. Example: a 2000 px screen
     * at density 3 gives 2000 - 570 = 1430 px. Hidden, the margin is left as it was.
     */
    fun updateBottomAnchor(show: Boolean) {
        if (show) {
            binding.bottomAnchor.show()
            val anchorMargin = ScreenUtils.getScreenHeight() -
                UIUtils.dip2Px(BaseApplication.getApplication(), 190f).toInt()
            ViewLayoutUtils.updateTopMargin(anchorMargin, binding.bottomAnchor)
        } else {
            binding.bottomAnchor.hide()
        }
    }

    /**
     * Handles one-shot events that are not part of the rendered state. Several branches need a
     * fragment manager and do nothing when the provider returns null.
     */
    override fun handleEffect(uiEvent: UiEvent) {

        when (uiEvent) {
            is ShowFreeChatEvent -> {
                // The request id combines the question id, the solution id (0 when there is no
                // answer) and the model key, falling back to the model name. Example: question 12
                // with no answer gives "free_chat_12_0_" followed by that name.
                val obleLiaAction = uiEvent.action
                val index = uiEvent.index
                val handler = uiEvent.handler
                val answer = lastUiState?.answerData?.curAnswer
                val questionId = handler.getQuestionId().toString()
                val solutionId = answer?.solution?.solutionID ?: 0L
                val chunkSolutionId = answer?.chunkSolutionId ?: 0L
                val solutionEra = getSolutionModelName(answer?.solution, false)
                val solveModelKey = answer?.solution?.userSolutionSetting?.solveModelKey
                val processedSolveModelKey = solveModelKey ?: solutionEra
                val requestId = "free_chat_${questionId}_${solutionId}_$processedSolveModelKey"

                // A new dialog is created when there is none, when the tag of the existing one
                // differs from this request id, or when the existing one is being removed.
                // Otherwise the same dialog gets fresh fields.
                if (obleLiaDialog == null || obleLiaDialog?.tag != requestId || obleLiaDialog?.isRemoving == true) {
                    obleLiaDialog?.g0()
                    val dialog = ObleLiaDialog()
                    Logger.d("ObleLiaDialog", "call setHandler...")
                    dialog.handler = handler
                    obleLiaDialog = dialog
                }
                // Zero ids become null; for example, a missing answer gives a solution id of 0 and
                // a null solutionId on the dialog. solveModelKey falls back to an empty string
                // here, even though the request id used the model name.
                obleLiaDialog?.let { dialog ->
                    val solutionIdText = solutionId.toString()
                    val chunkSolutionIdText = chunkSolutionId.toString()
                    dialog.chatEvent = obleLiaAction.event
                    dialog.questionId = if (questionId == "0") null else questionId
                    dialog.solutionId = if (solutionIdText == "0") null else solutionIdText
                    dialog.chunkSolutionId = if (chunkSolutionIdText == "0") null else chunkSolutionIdText
                    dialog.solutionModelName = solutionEra
                    dialog.recomQuestions = obleLiaAction.recomQuestions
                    dialog.inputText = obleLiaAction.inputText
                    dialog.quoteText = obleLiaAction.quoteText
                    dialog.index = index
                    dialog.solveFrom = "solvingResult"
                    dialog.addInfoText = obleLiaAction.addInfoText
                    dialog.addInfoRequirement = obleLiaAction.addInfoRequirement
                    dialog.addInfoImages = obleLiaAction.addInfoImages
                    dialog.attachments = obleLiaAction.attachments
                    dialog.extra = obleLiaAction.extra
                    dialog.isImmersive = false
                    dialog.obleLiaExtra = lastUiState?.answerData?.obleLiaExtra
                    dialog.solveModelKey = solveModelKey ?: ""
                    dialog.extraParams = null
                    dialog.autoSend = obleLiaAction.autoSend
                }
                // The dialog is shown with requestId as its tag, which the reuse check above
                // compares against on the next event.
                fragmentManager()?.let { manager ->
                    obleLiaDialog?.showSafely(manager, requestId)
                }
            }
            is ShowDebugInfoDialog -> {
                val infoList = uiEvent.infoList
                fragmentManager()?.let { manager ->
                    val dialog: DialogFragment = DebugInfoDialog()
                    dialog.putParam(DebugInfoDialog.Param(infoList))
                    dialog.m0(manager, "debug_info")
                }
            }
            is InputTextToolEvent -> {
                getCopilotStateManager().startInput(uiEvent.content, "text_tool")
            }
            is UpdateCheckAnswerVisibleEvent -> {
                // Check-answer visibility is written to the input store, not directly to the
                // button.
                getCopilotStateManager().inputStore.checkAnswerVisible.setValueSafely(uiEvent.visible)
            }
            is ShowRefundPointsDialogUIEvent -> {
                val questionId = uiEvent.questionId
                val solutionId = uiEvent.solutionId
                // The dialog is built once and then reused. The first button reports a page event
                // with the question id as the id and the solution id as the result.
                fragmentManager()?.let { manager ->
                    if (refundPointsDialog == null) {
                        refundPointsDialog = GDialogTemplates.create(
                            GDialogTemplates.Template.TitleMessageDualButtonTemplate(
                                getStringById(R.string.gauth_solve_popup_quitquestion_1),
                                getStringById(R.string.gauth_solve_popup_quitquestion_2),
                                getStringById(R.string.gauth_solve_popup_quitquestion_3),
                                {
                                    reportPageEvent(questionId, solutionId)
                                },
                                getStringById(R.string.gauth_solve_popup_quitquestion_4),
                                {
                                }
                            )
                        )
                    }
                    refundPointsDialog?.let { dialog ->
                        runSafely({
                            dialog.show(manager, null)
                        }, null)
                    }
                }
            }
            is GotoObleLiaEvent -> {
                // OutsideUIEventHandled is dispatched first, whatever the target. AddInfo always
                // opens free chat with QUICK_ADD_INFO and carries the text, requirement and
                // images. Shortcut opens it only for the three mapped shortcut types and does
                // nothing for any other key.
                Logger.d("QueryResultView", "#handleOutSideUIEvent# $uiEvent")
                reduce(UIAction.OutsideUIEventHandled)
                when (val inner = uiEvent.target) {
                    is UIAction.GotoObleLia.Target.AddInfo -> {
                        val addInfo = inner.addInfo
                        val obleLiaAction = ObleLiaAction(
                            ObleLiaEvent.QUICK_ADD_INFO,
                            PB_EI_CHAT.RecomQuestions().apply {
                                key = inner.key
                                showText = inner.showText
                            },
                            addInfoText = addInfo.text,
                            addInfoRequirement = addInfo.requirement,
                            addInfoImages = addInfo.images
                        )
                        reduce(UIAction.AnswerViewUIAction.OpenObleLia(obleLiaAction, "", false))
                    }
                    is UIAction.GotoObleLia.Target.Shortcut -> {
                        val shortCutTypeKey = inner.shortcutKey
                        val info = inner.obleLiaShowText
                        val type = PbShortcutKeyType.fromKey(shortCutTypeKey)
                        val obleLiaEvent = when (type) {
                            PbShortcutKeyType.SHORTER_ANSWER -> ObleLiaEvent.QUICK_SHORT_ANSWER
                            PbShortcutKeyType.FURTHER_EXPLANATION -> ObleLiaEvent.QUICK_EXPLAIN_MORE
                            PbShortcutKeyType.CLIENT_DEF_SIMPLE_SHORTCUT -> ObleLiaEvent.QUICK_COMMON
                            else -> null
                        }
                        val obleLiaAction = obleLiaEvent?.let {
                            val shortCut = PB_EI_CHAT.RecomQuestions().apply {
                                key = shortCutTypeKey
                                showText = info
                            }
                            ObleLiaAction(it, shortCut)
                        }
                        if (obleLiaAction != null) {
                            reduce(UIAction.AnswerViewUIAction.OpenObleLia(obleLiaAction, "", false))
                        }
                    }
                }
            }
            is ShowMoreDialogUIEvent -> {
                fragmentManager()?.let { manager ->
                    val moreDialog: DialogFragment = ActionSheetTemplates.create(
                        ActionSheetTemplates.Template.ContentTemplate {
                        },
                        false
                    )
                    moreDialog.m0(manager, "more_option")
                }
            }
            is ShowModelGuideEvent -> {
                runSafely({
                }, null)
            }
            is HideModelGuideEvent -> {
                hideModelGuideWithAnimation()
            }
            is FeedbackUiEvent -> {
                // Parameters travel as a JSON string containing the question id and fixed from and
                // from_source values.
                val params = JSONObject()
                    .put("questionId", uiEvent.questionId)
                    .put("from", "thread_solving_page")
                    .put("from_source", "more")
                    .toString()
                LynxWidgetDelegate.launchFeedbackSubmitPage(context, params)
            }
            is ClickAddSourceEvent -> {
                // questionId and sourceList are wrapped in LynxData and serialized before the
                // add-source page is launched.
                val data = mapOf(
                    "questionId" to uiEvent.questionId,
                    "sourceList" to uiEvent.sourceList
                )
                val launchData = LynxData(null, data)
                LynxWidgetDelegate.launchAddSourcePage(context, LynxDataSerializer.serialize(launchData))
            }
            is ScrollEnableUiEvent -> {
                binding.scrollView.setScrollEnable(uiEvent.enable)
            }
            is ScrollToAnswerUiEvent -> {
                // The scroll target is answerContainer.top, which is the container's offset within
                // its own parent.
                runSafely({
                    binding.scrollView.smoothScrollTo(0, binding.answerContainer.top)
                }, null)
            }
            is ScreenShotEvent -> {
                lifecycleOwner.lifecycleScope.launch {
                }
            }
            is SaveFullImageEvent -> {
                lifecycleOwner.lifecycleScope.launch {
                }
            }
            is CheckAnswerGuideEvent -> {
                // Scans shortcut positions for the check-answer key. If nothing matches, or the
                // holder at that position is not a CheckAnswerViewHolder, nothing animates.
                // Otherwise the icon becomes invisible, the name fades out while the guide name
                // fades in over 166 ms, both lottie animations play, and the lottie container
                // expands.
                val copilotInputView = getCopilotStateManager().copilotInputView
                val shortcutAdapter = copilotInputView.shortcutAdapter
                val checkAnswerKey = PbShortcutKeyType.CHECK_ANSWER.getKey()

                val pos = (0 until shortcutAdapter.itemCount).firstOrNull {
                    (shortcutAdapter.y(it) as CopilotState.ShortCut?)?.key == checkAnswerKey
                }

                if (pos != null) {
                    val recyclerView = copilotInputView.findViewById<RecyclerView>(R.id.shortcutList)
                    val holder = recyclerView?.J(pos) as? CheckAnswerViewHolder
                    if (holder != null) {
                        holder.binding.ivIcon.invisible()
                        holder.binding.lottieContainer.show()
                        holder.binding.tvName.animate()
                            .alpha(0f)
                            .setDuration(166)
                            .setInterpolator(DecelerateInterpolator(1.5f))
                            .start()
                        holder.binding.tvGuideName.show()
                        holder.binding.tvGuideName.alpha = 0f
                        holder.binding.tvGuideName.animate()
                            .alpha(1f)
                            .setDuration(166)
                            .setInterpolator(DecelerateInterpolator(1.5f))
                            .start()
                        holder.binding.lottieGuide.apply {
                            useHardwareAcceleration()
                            playAnimation()
                        }
                        holder.binding.lottieIcon.apply {
                            show()
                            useHardwareAcceleration()
                            playAnimation()
                        }
                        holder.binding.lottieContainer.expand()
                    }
                }
            }
            else -> {}
        }
        // Every event is also passed to the answer component, including events already handled
        // above.
        binding.queryAnswerComponent.handleUiEvent(uiEvent)
    }

    /**
     * Marks shortcut use first, then tracks clicks for the four named types and finally routes the
     * click. SHORTER_ANSWER, FURTHER_EXPLANATION and CLIENT_DEF_SIMPLE_SHORTCUT dispatch a
     * GotoObleLia Shortcut target, the same target type that handleEffect maps to free chat
     * events. CLIENT_DEF_SIMPLE_SHORTCUT is routed but not tracked. Unknown keys only mark usage.
     */
    override fun onShortCutClick(shortCut: CopilotState.ShortCut) {
        Logger.d("QueryResultView", "#clickShortCut# $shortCut")
        ShortcutGuideRecorder.markShortcutUsed()
        val type = PbShortcutKeyType.fromKey(shortCut.key)
        val clickName = when (type) {
            PbShortcutKeyType.ADDITIONAL_INFO -> "add_info"
            PbShortcutKeyType.SHORTER_ANSWER -> "shorter_answer"
            PbShortcutKeyType.FURTHER_EXPLANATION -> "explain"
            PbShortcutKeyType.CHECK_ANSWER -> "check_answer"
            else -> null
        }
        if (clickName != null) {
            reduce(UIAction.TrackClick("shortcut_area", clickName))
        }
        when (PbShortcutKeyType.fromKey(shortCut.key)) {
            PbShortcutKeyType.ADDITIONAL_INFO -> {
                SolvingExperimentManager.markUseAdditionalPics()
                reduce(UIAction.AddInfoShortcut(shortCut.key, shortCut.text))
            }
            PbShortcutKeyType.SHORTER_ANSWER,
            PbShortcutKeyType.FURTHER_EXPLANATION -> {
                reduce(UIAction.GotoObleLia(UIAction.GotoObleLia.Target.Shortcut(shortCut.key, shortCut.text)))
            }
            PbShortcutKeyType.CHECK_ANSWER -> {
                reduce(UIAction.CheckAnswer)
            }
            PbShortcutKeyType.CLIENT_DEF_SIMPLE_SHORTCUT -> {
                reduce(UIAction.GotoObleLia(UIAction.GotoObleLia.Target.Shortcut(shortCut.key, shortCut.text)))
            }
            else -> {}
        }
    }

    /**
     * Dispatches the tools guide check for the SOLVING_DONE scene, then ShortcutShown.
     */
    override fun onInputViewReady() {
        reduce(UIAction.CheckToolsGuide(CopilotToolsGuideHelper.CheckScene.SOLVING_DONE))
        reduce(UIAction.ShortcutShown)
        binding.scrollView.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
        }
    }

    /**
     * Hide model guide with scale and fade animation
     */
    fun hideModelGuideWithAnimation() {
        // Returns early when the guide is not visible, so repeated calls do not start a second
        // animation on a view that is already hidden.
        if (!binding.changeModelGuideView.isVisible()) return

        val hideDuration = 333L

        // Same 4 dp as resetModelGuide, so both paths leave the answer content at the same top
        // margin.
        val minTopMargin = UIUtils.dip2Px(BaseApplication.getApplication(), 4f)
        val guideHeight = binding.changeModelGuideView.height.toFloat()

        // Shrinks the answer content's top margin from the guide height plus 4 dp down to 4 dp.
        // Example: a 120 px guide at density 2 starts at 128 px and ends at 8 px. The guide height
        // is captured once at the start.
        val animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = hideDuration
            interpolator = DecelerateInterpolator(1.5f)
            addUpdateListener { animation ->
                val fraction = animation.animatedValue as Float
                val currentMargin = guideHeight * (1 - fraction) + minTopMargin
                ViewLayoutUtils.updateTopMargin(currentMargin.toInt(), binding.answerContent)
            }
        }
        animator.start()

        // Fades the guide to 0 and scales it to 0.7 in parallel with the margin animation, using
        // the same 333 ms duration and interpolator, so both finish together.
        val alphaAnimation = ObjectAnimator.ofFloat(binding.changeModelGuideView, View.ALPHA, 1f, 0f)
        val scaleXAnimation = ObjectAnimator.ofFloat(binding.changeModelGuideView, View.SCALE_X, 1f, 0.7f)
        val scaleYAnimation = ObjectAnimator.ofFloat(binding.changeModelGuideView, View.SCALE_Y, 1f, 0.7f)

        val animatorSet = AnimatorSet().apply {
            playTogether(alphaAnimation, scaleXAnimation, scaleYAnimation)
            duration = hideDuration
            interpolator = DecelerateInterpolator(1.5f)
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                // The guide is hidden only when the set ends; a cancelled animation leaves it
                // visible at its current alpha and scale.
                override fun onAnimationEnd(animation: Animator) {
                    binding.changeModelGuideView.hide()
                }
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
        }

        animatorSet.start()
    }

}
