/*
 * Drives a detail page built from a title bar, an answer web view inside a scroll view, and a
 * native chat input at the bottom with quotation and suggested-question accessory views. User taps
 * and web callbacks are turned into actions passed to reduce. render() takes each reduced state
 * and reapplies the title, the input configuration, the shortcut lists and whether the bottom
 * input is shown. handleEffect carries out one-shot effects such as pushing bind state to the web
 * page, filling a selection quotation, submitting chat text and screenshot sharing. Fields such as
 * lastState, keyboardHeight, responseState, answerModeEnabled and pendingInputBinding are shared
 * across these paths, and refreshChatInputState reads them to decide the input's loading flag.
 */
package com.pribelor.business.concurrent_solving.detail

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.doOnLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import answertrack.AnswerTrackPage
import app.chatinput.config.ChatInputAttachment
import app.chatinput.config.ChatInputConfiguration
import app.chatinput.config.ChatInputDraft
import app.chatinput.config.hasVoiceContent
import android.app.Activity
import com.pribelor.business.concurrent_solving.result.mapEntries
import app.chatinput.config.ChatInputQuotation
import app.chatinput.config.ChatInputState
import app.chatinput.config.ChatInputProductTrackingContext as ProductTrackingContext
import com.bytedance.common.utility.UIUtils
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.concurrent_solving.contract.CyroTorScreenshotShareTarget
import com.pribelor.business.concurrent_solving.debug.CyroTorLogger
import com.pribelor.business.concurrent_solving.interaction.CyroTorMoreMenuController
import com.pribelor.business.concurrent_solving.interaction.CyroTorScreenshotShareController
import com.pribelor.business.concurrent_solving.interaction.ScrollTargetCalculator
import com.pribelor.business.concurrent_solving.model.CyroTorChatContextFactory
import com.pribelor.business.concurrent_solving.result.ChatInputConfigs
import com.pribelor.business.concurrent_solving.result.ChatInputDraftStore
import com.pribelor.business.concurrent_solving.result.ChatInputPaddingController
import com.pribelor.business.concurrent_solving.result.ConcurrentScrollController
import com.pribelor.business.concurrent_solving.result.CyroTorChatInputSession
import com.pribelor.business.concurrent_solving.result.CyroTorChatResponseState
import com.pribelor.business.concurrent_solving.result.CyroTorImageBinder
import com.pribelor.business.concurrent_solving.result.CyroTorMediaFactory
import com.pribelor.business.concurrent_solving.result.CyroTorShortcutAdapter
import com.pribelor.business.concurrent_solving.result.CyroTorShortcut as CyroTorShortcutItem
import com.pribelor.business.concurrent_solving.result.CyroTorTouchHandler
import com.pribelor.business.concurrent_solving.result.ShortCutEntryMapper
import com.pribelor.business.concurrent_solving.result.ShortCutEntryMapper as ShortcutMapper
import com.pribelor.business.concurrent_solving.result.ViewportInsetHelper
import com.pribelor.business.concurrent_solving.web.AnswerWebCallback
import com.pribelor.business.concurrent_solving.web.AvailableHeightObserver
import com.pribelor.business.concurrent_solving.web.toResourceInfos
import com.pribelor.business.concurrent_solving.web.CyroTorAnswerWebViewController
import com.pribelor.common.business.chatinput.core.ChatInputListener
import com.pribelor.common.business.chatinput.media.ChatInputMediaCoordinator
import com.pribelor.common.business.chatinput.media.ChatInputMediaJobManager
import com.pribelor.common.business.chatinput.media.ChatInputPendingBinding
import com.pribelor.common.business.chatinput.media.ChatInputPendingSession
import com.pribelor.common.business.chatinput.model.AttachmentSubmissionMode
import com.pribelor.common.business.chatinput.model.PresentationState
import com.pribelor.common.business.chatinput.view.ChatInputQuotationShortcut
import com.pribelor.common.business.chatinput.view.ChatInputQuotationShortcutsView
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.resolveDrawable
import com.ss.android.common.utility.extension.setVisible
import com.ss.android.common.utility.ui.setViewPaddingBottom
import com.ss.android.components_api.gecko_api.GeckoDelegate
import com.ss.android.infrastructure.settings.SettingManagerDelegator
import com.ss.commonbusiness.context.BaseActivity
import com.ss.commonbusiness.context.mvi.MVIView
import com.welsato.common.track.TrackEventHandler
import app.dispatch.ViewAction as UiAction
import app.dispatch.UiEvent as UiEffect
import solvingbinding.CyroTorProDetailBinding
import solvingbinding.CyroTorProDetailTitleBinding
import oblelia.PPLServiceProxy as SolvingConfigManager
import app.cyrotor.action.CyroTorFeedbackUpdate as AnswerStateUpdate
import app.cyrotor.action.CyroTorAction as CyroTorProDetailEffect
import app.chatinput.config.AuxiliaryActionConfiguration
import app.chatinput.config.EmptyActionConfiguration
import com.pribelor.common.business.chatinput.media.ChatInputMediaSource
import com.pribelor.common.business.chatinput.model.SubmissionBlockingReason
import com.ss.android.service.glivetutor.ElsaZoTutorServiceProxy

/**
 * Pro 详情页视图层。
 *
 * 负责 Web 回答区域、原生底部输入区、fake shimmer、键盘与滚动偏移处理。
 */
internal class CyroTorProDetailView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    val lifecycle: Lifecycle,
    reduce: (UiAction) -> Unit,
    fragmentManager: () -> FragmentManager,
    val eventTraceHandler: () -> TrackEventHandler,
    answerExperienceEnabled: Boolean,
) : MVIView<CyroTorProDetailUiState>(
    fragmentManager,
    reduce,
) {

    /**
     * Last quotation shortcuts applied as the input's quotation accessory.
     * refreshQuotationShortcuts compares against it by equality so the accessory is replaced only
     * when the mapped list actually changes; null means nothing has been applied yet.
     */
    var quotationShortcuts: List<ChatInputQuotationShortcut>? = null
    var scrollFlag = false
    /**
     * Most recent state given to render. onKeyboardHeightChanged and the screenshot stem-path
     * supplier read it, and both treat null (before the first render) as having no route
     * arguments.
     */
    var lastState: CyroTorProDetailUiState? = null
    var questionId: String? = null
    /**
     * Content height reported by the answer controller's height callback. It stays 0 until a
     * report arrives, and the screenshot height supplier then returns 0.
     */
    var answerContentHeight = 0
    var layoutFlag = false
    /**
     * Last height passed to onKeyboardHeightChanged. Any nonzero value hides the
     * suggested-question list in refreshSuggestedQuestions.
     */
    var keyboardHeight = 0
    /**
     * Backing field for the pendingInput getter, filled on its first read. handleEffect and
     * refreshChatInputState read only this field, so they see null until pendingInput has been
     * accessed once.
     */
    var pendingInputBinding: ChatInputPendingBinding? = null
    /**
     * True only while clearSubmittedChatInput makes its view-clearing calls, and reset to false
     * right after them.
     */
    var clearingInput = false
    /**
     * Together with answerModeEnabled, this holds the last values applied by
     * updateUnifiedChatInputPlaceholder, which skips rebuilding the configuration when both are
     * unchanged.
     */
    var placeholderText: String? = null
    /**
     * Also gates the loading flag and decides whether startSelectionChat clears the input. init
     * sets it to false, so it is non-null after construction.
     */
    var answerModeEnabled: Boolean? = null
    /**
     * Last configuration applied to the input. refreshChatInputState does nothing while it is
     * null.
     */
    var chatInputRequest: ChatInputConfiguration? = null
    /**
     * Last mapped suggested-question list submitted to the adapter. The exposure listener compares
     * against it to confirm its batch is still the one shown.
     */
    var suggestedQuestions: List<CyroTorShortcutItem>? = null
    /**
     * Whether shortcutListView is currently installed as the input's accessory view. Toggling it
     * is the only point where the accessory is swapped.
     */
    var shortcutListAttached = false
    /**
     * Pending one-shot exposure listener, kept so the next showing call can remove it before
     * adding a new one.
     */
    var shortcutExposureListener: View.OnLayoutChangeListener? = null

    /**
     * Inflated with attachToParent false; the host attaches it through rootView.
     */
    val binding = CyroTorProDetailBinding.inflate(inflater, container, false)
    /**
     * Inflated without a parent; init places its root into the title bar.
     */
    val titleBindingViews = CyroTorProDetailTitleBinding.inflate(inflater)
    val gestureResolver = CyroTorTouchHandler(
        ViewConfiguration.get(binding.root.context).scaledTouchSlop,
    )

    /**
     * Scroll coordinator for the page, built with the platform touch slop and a log tag. Keyboard
     * changes call updatePendingState, and submission resets its animator and state.
     */
    val scrollController = ConcurrentScrollController(
        binding.scrollView,
        ViewConfiguration.get(binding.root.context).scaledTouchSlop,
        "CyroTorProDetail",
    )

    /**
     * onKeyboardHeightChanged sets its inputVisible from the container's visibility and then asks
     * it to update padding.
     */
    val inputInsetsController = ChatInputPaddingController(
        binding.root,
        binding.bottomInputContainer,
        binding.chatInputView,
    )

    /**
     * extraOffset is set to the chat input's height after layout. updateInset receives the
     * keyboard height and is reset to 0 when the input is cleared.
     */
    val occlusionController = ViewportInsetHelper(
        binding.scrollView,
        binding.chatInputView,
        ChatInputOcclusionIncreaseHandler(scrollController),
    )

    // 回答骨架屏仍在显示，首次渲染完成后淡出
    var skeletonVisible = true

    /**
     * Stores drafts only for the PRO_DETAIL session. Selection input tags the draft source as
     * "text_tool", and sendFirst reads that source back.
     */
    val draftStore = ChatInputDraftStore(
        setOf(CyroTorChatInputSession.PRO_DETAIL),
    )

    /**
     * Updated by the answer controller's state callback. RESPONDING turns on the input's loading
     * flag only under the extra conditions in refreshChatInputState.
     */
    var responseState = CyroTorChatResponseState.IDLE

    /**
     * Read once, on first use. It is combined with answer mode to choose the attachment submission
     * mode.
     */
    val qaBasicExperienceEnabled: Boolean by lazy {
        ElsaZoTutorServiceProxy.isQaBasicExperienceEnabled
    }

    /**
     * Lazy, so it is created only when a pending session first needs it. The activity supplier
     * yields null when the root context is not an Activity.
     */
    val mediaCoordinator: ChatInputMediaCoordinator by lazy {
        CyroTorMediaFactory.createMediaCoordinator(
            CyroTorChatInputSession.PRO_DETAIL,
            { binding.root.context as? Activity },
            { binding.root.context },
        )
    }
    /**
     * Its cancelAll is called whenever submitted input is cleared.
     */
    val mediaJobManager = ChatInputMediaJobManager()

    /**
     * A tapped suggested question is dispatched as ShortcutSubmitted with the item's key and
     * message text, and null as the third argument.
     */
    val shortcutAdapter = CyroTorShortcutAdapter { item ->
        reduce(ProDetailAction.ShortcutSubmitted(item.key, item.messageText, null))
    }
    /**
     * Horizontal list installed as the input accessory while suggestions are visible. It is
     * created lazily, so it is never built on pages without suggestions.
     */
    val shortcutListView: RecyclerView by lazy {
        RecyclerView(binding.root.context, null).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = shortcutAdapter
            // Without an item animator, submitList changes appear immediately and are not
            // animated.
            itemAnimator = null
            val horizontalInset = resources.getDimensionPixelSize(R.dimen.chat_input_common_surface_horizontal_inset)
            // Side insets come from the shared surface dimension; top and bottom padding are 8dp
            // and 4dp.
            setPadding(
                horizontalInset,
                UIUtils.dip2Px(BaseApplication.getInstance(), 8f).toInt(),
                horizontalInset,
                UIUtils.dip2Px(BaseApplication.getInstance(), 4f).toInt(),
            )
            // With clipping off, items scroll into the padding area instead of being cut at its
            // edge.
            clipToPadding = false
            clipChildren = false
            overScrollMode = View.OVER_SCROLL_NEVER
        }
    }

    /**
     * Shown as the quotation accessory only when at least one mapped selection shortcut exists.
     */
    val quotationShortcutsView: ChatInputQuotationShortcutsView by lazy {
        ChatInputQuotationShortcutsView(binding.root.context).apply {
            // A click sends the quotation text currently in the input's draft (empty string when
            // there is none) along with the shortcut's key and text.
            setOnShortcutClickListener { shortcut ->
                reduce(ProDetailAction.SelectionToolbarClicked(binding.chatInputView.buildDraft().quotation?.text.orEmpty(), shortcut.key, shortcut.text))
            }
        }
    }

    /**
     * Once the available height is known and the web page is ready, the page counts as opened and
     * the reducer sends its state to the page. The bottom reserve dimension is passed to the
     * observer.
     */
    val bindStateLayoutCoordinator = AvailableHeightObserver(
        binding.root,
        binding.titleBar,
        binding.root.resources.getDimensionPixelSize(R.dimen.concurrent_solving_embedded_chat_bottom_reserve),
    ) {
        // Dispatched from the observer's callback; this is the only place this view sends Opened.
        reduce(ProDetailAction.Opened)
    }

    /**
     * Callbacks in order are: height provider, start failure, web ready, answer rendered, exposed,
     * finished, content height, layout change, and response state.
     */
    val answerController = CyroTorAnswerWebViewController(
        binding.answerContainer,
        lifecycle,
        "CyroTorProDetail",
        AnswerTrackPage("gauthpro_solving_page", "thread_solving_page"),
        CurrentHeightDpProvider(bindStateLayoutCoordinator),
        { error: String -> reduce(ProDetailAction.WebStartFailed(error)) },
        WebReadyCallback(bindStateLayoutCoordinator),
        {
            // The skeleton fade runs only for the first render callback. Any running animation is
            // cancelled before the 100ms fade to alpha 0, after which ShowAnswerRunnable runs.
            if (skeletonVisible) {
                skeletonVisible = false
                binding.answerSkeleton.animate().cancel()
                binding.answerSkeleton.animate()
                    .alpha(0f)
                    .setDuration(100L)
                    .withEndAction(ShowAnswerRunnable(this))
                    .start()
            }
            // Dispatched on every render callback, not only the first.
            reduce(CyroTorProDetailViewAction.AnswerRendered)
        },
        { reduce(CyroTorProDetailViewAction.AnswerExposed) },
        { reduce(CyroTorProDetailViewAction.AnswerFinished) },
        { height -> answerContentHeight = height },
        { _: Int -> scrollController.updateLayoutListener() },
        { state ->
            responseState = state
            // Loading depends on responseState, so the input is refreshed right after the new
            // state is stored.
            refreshChatInputState()
        },
        answerExperienceEnabled,
        object : AnswerWebCallback {
            override fun onFeedbackModuleShown(feedbackTopInRootY: Float) {
                val scrollY = binding.scrollView.scrollY
                val screenHeight = binding.root.resources.displayMetrics.heightPixels
                // A null target means the calculator found no scroll needed, and the view stays
                // where it is.
                val targetScrollY = ScrollTargetCalculator.computeScrollTarget(feedbackTopInRootY, scrollY, screenHeight)
                CyroTorLogger.debug(
                    "CyroTorProDetail",
                    "show feedback module, feedbackTopInRootY=$feedbackTopInRootY, currentScrollY=$scrollY, " +
                        "screenHeight=$screenHeight, targetScrollY=$targetScrollY",
                )
                if (targetScrollY != null) {
                    binding.scrollView.smoothScrollTo(0, targetScrollY)
                }
            }

            override fun onPopupDismissed() {
                // Re-enables scrolling that onPopupShown disabled, so scrolling stays off exactly
                // while a popup is open.
                binding.scrollView.setScrollEnable(true)
            }

            // Load, mask-content and render-report callbacks are accepted and ignored.
            override fun onQuestionLoaded(questionId: String) = Unit

            override fun onPopupShown() {
                binding.scrollView.setScrollEnable(false)
                reduce(CyroTorProDetailViewAction.AnswerPopupShown)
            }

            override fun onMaskContentShown(maskContentTag: String) = Unit

            override fun onAnswerStateUpdate(update: AnswerStateUpdate) {
                reduce(ProDetailAction.FeedbackStatusChanged(update))
            }

            override fun onRenderReport(name: String?, duration: Long?, first: Int?, second: Int?) = Unit

            override fun onButtonClick(buttonType: String, extra: String?) {
                reduce(ProDetailAction.SelectionToolClicked(buttonType, extra))
            }

            // The boolean result comes from startSelectionChat: true when answer mode is off,
            // false when it is on.
            override fun onSelectionAsk(content: String, key: String, text: String): Boolean {
                return startSelectionChat(content, key, text)
            }

            override fun onActionReceived(action: String?) {
                reduce(CyroTorProDetailViewAction.AnswerActionReceived(action))
            }

            override fun onCopyContent(content: String) {
                reduce(CyroTorProDetailViewAction.ContentCopied(content))
            }
        },
        onWebReport = { report -> reduce(ProDetailAction.WebReport(report)) },
    )

    /**
     * The first supplier always returns null. The view and height suppliers answer only for the
     * PRO_DETAIL target and return null for any other target.
     */
    val screenshotShareController = CyroTorScreenshotShareController(
        binding.root.context,
        binding.root,
        { null },
        { target: CyroTorScreenshotShareTarget ->
            if (target == CyroTorScreenshotShareTarget.PRO_DETAIL) binding.answerContentContainer else null
        },
        { target: CyroTorScreenshotShareTarget ->
            if (target == CyroTorScreenshotShareTarget.PRO_DETAIL) {
                // 截图高度：回答内容高度加底部留白
                answerContentHeight.takeIf { it > 0 }?.let {
                    // Adds 70dp of bottom space to the reported height. For example, 1200px of
                    // content at density 3 gives 1200 + 210 = 1410px; an unreported height gives
                    // 0.
                    it + UIUtils.dip2Px(BaseApplication.getInstance(), 70f).toInt()
                } ?: 0
            } else {
                null
            }
        },
        { lastState?.routeArgs?.questionStemSnapshotPath },
        { target -> reduce(ProDetailAction.ScreenshotSharePanelShown(target)) },
        { target -> reduce(ProDetailAction.ScreenshotShareFinished(target)) },
    )

    /**
     * Closing the feedback dialog dispatches Back.
     */
    val feedbackDialogController = CyroTorFeedbackDialogController { reduce(ProDetailAction.Back) }

    /**
     * The menu's refresh entry dispatches Refreshed, and its feedback entry opens the feedback
     * dialog.
     */
    val moreMenuController = CyroTorMoreMenuController(
        { fragmentManager() },
        { reduce(ProDetailAction.Refreshed) },
        { feedbackDialogController.show() },
    )

    init {
        // The left title-bar icon collapses the page.
        binding.titleBar.setLeftIcon(null) {
            reduce(ProDetailAction.Collapsed)
        }
        // Tapping the right icon dispatches Retry. The menu itself opens only when a ShowMoreMenu
        // effect arrives.
        binding.titleBar.setRightIcon(resolveDrawable(null, R.drawable.common_more_icon)) {
            reduce(ProDetailAction.Retry)
        }
        // The title view is centered, with 9dp top and bottom margins.
        val titleParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        ).apply {
            gravity = Gravity.CENTER
            topMargin = UIUtils.dip2Px(BaseApplication.getInstance(), 9f).toInt()
            bottomMargin = UIUtils.dip2Px(BaseApplication.getInstance(), 9f).toInt()
        }
        binding.titleBar.layoutTitle(titleBindingViews.root, titleParams)

        // The first configuration is applied with answer mode off, which sets chatInputRequest so
        // later refreshChatInputState calls take effect.
        updateUnifiedChatInputPlaceholder(
            binding.root.context.getString(R.string.home_search_input_placeholder),
            false,
        )
        // All sixteen callbacks are empty, so the events reported through this listener trigger
        // nothing here.
        binding.chatInputView.setListener(object : ChatInputListener {
            override fun onAnswerRemoved(chatInputAttachment: ChatInputAttachment) = Unit
            override fun onAnswerSent(chatInputAttachment: ChatInputAttachment) = Unit
            override fun onClearInput() = Unit
            override fun onCountChanged(i: Int) = Unit
            override fun onDraftUpdated(emptyActionConfiguration: EmptyActionConfiguration) = Unit
            override fun onMediaSelected(chatInputMediaSource: ChatInputMediaSource, i: Int) = Unit
            override fun onOptionsUpdated(i: Int, list: List<*>) = Unit
            override fun onQuestionChanged(chatInputDraft: ChatInputDraft) = Unit
            override fun onQuestionRemoved(chatInputDraft: ChatInputDraft) = Unit
            override fun onResultSelected(auxiliaryActionConfiguration: AuxiliaryActionConfiguration) = Unit
            override fun onSubmissionBlocked(submissionBlockingReason: SubmissionBlockingReason) = Unit
            override fun onSubmitClick() = Unit
            override fun onVoiceCancelled() = Unit
            override fun onVoiceEnabledChanged(z: Boolean) = Unit
            override fun onVoiceStarted() = Unit
            override fun setLoading(z: Boolean) = Unit
        })
        // Starts in the hidden-keyboard presentation until onKeyboardHeightChanged reports
        // otherwise.
        binding.chatInputView.setPresentationState(PresentationState.KEYBOARD_HIDDEN)
        // doOnLayout runs once, right away if the view is already laid out or else after its next
        // layout. It seeds the occlusion offset with the input's height.
        binding.chatInputView.doOnLayout { view ->
            occlusionController.extraOffset = view.height
        }
        binding.scrollView.setOnScrollChangeListener(CyroTorProDetailScrollListener(this, reduce))
        // Shimmer starts and the web answer begins loading only after all listeners and
        // controllers above are wired.
        binding.answerShimmer.startShimmer()
        answerController.load()
    }

    /**
     * Effects not listed below are ignored.
     */
    override fun handleEffect(effect: UiEffect) {
        when (effect) {
            is CyroTorProDetailEffect.SendBindState -> {
                answerController.bindAnswerState(effect.payload)
            }
            is CyroTorProDetailEffect.ShowSelectionInput -> {
                // The quotation is applied when there is no pending binding or session, or when
                // the current session has not finished uploading; it is skipped once every upload
                // in the current session is done.
                if (pendingInputBinding?.currentSession()?.isAllUploaded() != true) {
                    refreshQuotationShortcuts()
                    draftStore.setDraftSource(
                        CyroTorChatInputSession.PRO_DETAIL,
                        "text_tool",
                    )
                    binding.chatInputView.setQuotation(
                        ChatInputQuotation(effect.selectedText),
                    )
                }
            }
            is CyroTorProDetailEffect.ShowMoreMenu -> {
                moreMenuController.show(effect.shareEnabled)
            }
            is SubmitEmbeddedChatInputEffect -> {
                // A submission without a batch id is dropped while the current pending session
                // reports every upload done.
                if (effect.uploadBatchId == null && pendingInputBinding?.currentSession()?.isAllUploaded() == true) {
                    return
                }
                // A submission with a batch id must match the current pending session's id; a null
                // session never matches.
                if (effect.uploadBatchId != null &&
                    effect.uploadBatchId != pendingInputBinding?.currentSession()?.sessionId
                ) {
                    // 提交批次与当前待发送会话不匹配时不提交
                    return
                }
                // Any running scroll animation is cancelled, and the scroll state is set to
                // expanded and hidden with no label before the web submission.
                scrollController.animator?.cancel()
                scrollController.animator = null
                scrollController.state.apply {
                    isExpanded = true
                    isVisible = false
                    label = null
                }
                // Submits directly to the web page with a null session id; the returned boolean
                // decides whether the input is cleared.
                val submitSucceeded = answerController.submitChatInput(
                    text = effect.text,
                    refText = effect.refText,
                    sessionId = null,
                    selectAskKey = effect.selectAskKey,
                    resources = effect.imageResources,
                    uploadBatchId = effect.uploadBatchId,
                )
                if (submitSucceeded) {
                    clearSubmittedChatInput()
                    // For a batched submission, the session is marked as finished picking so it
                    // can report completion.
                    if (effect.uploadBatchId != null) {
                        pendingInputBinding?.currentSession()?.let { session ->
                            session.pickFinished = true
                            session.notifyIfComplete()
                        }
                    }
                    // Quick actions from a selection also clear the selection highlighted in the
                    // web answer.
                    if (effect.isSelectionQuickAction) {
                        answerController.clearAnswerSelection()
                    }
                } else {
                    // On failure the batch is handed back to the session for retry, and the scroll
                    // state goes back to collapsed and hidden.
                    effect.uploadBatchId?.let { pendingInputBinding?.currentSession()?.retry(it) }
                    scrollController.state.apply {
                        isExpanded = false
                        isVisible = false
                        label = null
                    }
                }
            }
            is CyroTorProDetailEffect.CaptureAndShare -> {
                screenshotShareController.captureAndShare(
                    target = effect.target,
                    shareLogParams = effect.shareLogParams,
                )
            }
            else -> Unit
        }
    }

    /**
     * Clears everything a submission consumed: pending media jobs, the stored draft, the occlusion
     * inset, and the input's text, quotation and attachments. It then dismisses the input and
     * recomputes the loading flag.
     */
    fun clearSubmittedChatInput() {
        mediaJobManager.cancelAll()
        draftStore.resetDraft(CyroTorChatInputSession.PRO_DETAIL)
        occlusionController.updateInset(0, false)
        clearingInput = true
        binding.chatInputView.clearDraft()
        binding.chatInputView.setText("")
        binding.chatInputView.setQuotation(null)
        binding.chatInputView.setAttachments(emptyList())
        binding.chatInputView.dismissFromHost()
        clearingInput = false
        refreshChatInputState()
    }

    /**
     * Loading is shown only when all three hold: answer mode is on, no uploads remain, and the
     * response is RESPONDING. For example, a RESPONDING state with one upload still running gives
     * false.
     */
    fun refreshChatInputState() {
        if (chatInputRequest == null) return
        val pendingBusy = pendingInputBinding?.hasUploadsRemaining() == true
        binding.chatInputView.applyEnhancedState(
            ChatInputState(
                isLoading = answerModeEnabled == true &&
                    !pendingBusy &&
                    responseState == CyroTorChatResponseState.RESPONDING,
            ),
        )
    }

    /**
     * Reads the selection config and shortcut list on every call, but touches the view only when
     * the mapped list differs from the last one. An empty list removes the accessory.
     */
    fun refreshQuotationShortcuts() {
        val enabled = SolvingConfigManager.getABConfig().paragraphSelectionConfig.isEnabled()
        val shortcuts = ShortcutMapper.mapShortCuts(SolvingConfigManager.getSelectionShortcuts(), enabled)
        if (quotationShortcuts == shortcuts) return
        quotationShortcuts = shortcuts
        if (shortcuts.isEmpty()) {
            binding.chatInputView.setQuotationAccessoryView(null)
        } else {
            quotationShortcutsView.setShortcuts(shortcuts)
            binding.chatInputView.setQuotationAccessoryView(quotationShortcutsView)
        }
    }

    /**
     * Rebuilds and applies the input configuration only when the resolved hint or the answer mode
     * changes; otherwise it just recomputes the loading flag.
     */
    fun updateUnifiedChatInputPlaceholder(placeholder: String, enabled: Boolean) {
        // A blank placeholder, such as an empty bottomContent from render, falls back to the
        // default search hint.
        val finalHint = if (placeholder.isBlank()) {
            binding.root.context.getString(R.string.home_search_input_placeholder)
        } else {
            placeholder
        }
        // For example, two renders with the same bottomContent and embedded flag apply the
        // configuration only once.
        if (placeholderText == finalHint && answerModeEnabled == enabled) {
            refreshChatInputState()
            return
        }
        placeholderText = finalHint
        answerModeEnabled = enabled
        // The attachment limit from settings feeds both the configuration and the formatted
        // photo-limit message.
        val maxAttachmentCount = SettingManagerDelegator.solvingSettings().maxAttachmentCount
        val takeMorePhotoLimit = binding.root.context.getString(
            R.string.take_more_photo_upload_photos_limit,
            maxAttachmentCount,
        )
        // If the tracking handler is not a BaseActivity, or its page names are blank, the fixed
        // page names are used.
        val activity = eventTraceHandler() as? BaseActivity
        val pageName = activity?.currentPageInfo?.pageName?.takeIf { it.isNotBlank() }
            ?: "gauthpro_solving_page"
        val fromPageName = activity?.fromPageInfo?.pageName?.takeIf { it.isNotBlank() }
            ?: "thread_solving_page"
        val config = ChatInputConfigs.createInputConfig(
            finalHint,
            enabled,
            maxAttachmentCount,
            takeMorePhotoLimit,
            true,
            "concurrent_pro_detail",
            ProductTrackingContext(pageName, fromPageName),
        ).copy(
            attachmentSubmissionMode = if (enabled && qaBasicExperienceEnabled) {
                AttachmentSubmissionMode.PENDING_SILENT_UPLOAD
            } else {
                AttachmentSubmissionMode.REQUIRE_UPLOADED
            },
        )
        chatInputRequest = config
        binding.chatInputView.applyConfiguration(config, false)
        refreshChatInputState()
    }

    /**
     * Maps route shortcut entries and resubmits them to the adapter only when they change. The
     * list is shown only when entries exist and the keyboard is hidden.
     */
    fun refreshSuggestedQuestions(state: CyroTorProDetailUiState?, enabled: Boolean) {
        val items = ShortCutEntryMapper.mapEntries(state?.routeArgs?.shortcutEntries, enabled)
        if (suggestedQuestions != items) {
            suggestedQuestions = items
            shortcutAdapter.submitList(items)
        }
        val showShortcuts = items.isNotEmpty() && keyboardHeight == 0
        // The accessory view is swapped only when visibility flips, not on every call.
        if (shortcutListAttached != showShortcuts) {
            shortcutListAttached = showShortcuts
            binding.chatInputView.setAccessoryView(if (showShortcuts) shortcutListView else null)
            binding.chatInputView.addOnLayoutChangeListener(ProDetailLayoutListener(this))
        }
        if (showShortcuts) {
            // Each call that shows shortcuts replaces any pending one-shot listener, and it removes
            // itself on its first layout. Exposure is reported at most once per registration.
            shortcutExposureListener?.let { shortcutListView.removeOnLayoutChangeListener(it) }
            val exposureListener = object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int,
                ) {
                    view.removeOnLayoutChangeListener(this)
                    shortcutExposureListener = null
                    // 异步回调时列表可能已被新数据替换，只上报仍在展示的这一批
                    if (shortcutListAttached && shortcutListView.isShown && suggestedQuestions == items) {
                        reduce(ProDetailAction.ShortcutListShown(items.map { it.key }))
                    }
                }
            }
            shortcutExposureListener = exposureListener
            shortcutListView.addOnLayoutChangeListener(exposureListener)
        }
    }

    /**
     * The call order matters: keyboardHeight must be stored before refreshSuggestedQuestions,
     * which reads it to decide whether the list is visible.
     */
    fun onKeyboardHeightChanged(keyboardHeight: Int) {
        scrollController.updatePendingState(keyboardHeight > 0)
        this.keyboardHeight = keyboardHeight
        val keyboardVisible = keyboardHeight > 0
        val state = lastState
        // Uses the same rule as render: the bottom input counts as enabled only when a detail
        // context can be built from the route arguments.
        val shouldShowBottomInput = state?.routeArgs?.let {
            CyroTorChatContextFactory.buildProDetailContext(
                it.questionId,
                it.solution,
                it.subjectType,
                it.model.modelKey,
            ) != null
        } ?: false
        refreshSuggestedQuestions(state, shouldShowBottomInput)
        binding.chatInputView.onKeyboardVisibilityChanged(keyboardVisible)
        binding.chatInputView.setPresentationState(
            if (keyboardVisible) {
                PresentationState.KEYBOARD_VISIBLE
            } else {
                PresentationState.KEYBOARD_HIDDEN
            },
        )
        // Negative heights are clamped to 0. Bottom padding is the input height plus the keyboard:
        // for example, an input of 150px with an 800px keyboard gives 950px.
        val clampedHeight = keyboardHeight.coerceAtLeast(0)
        occlusionController.updateInset(clampedHeight, clampedHeight > 0)
        setViewPaddingBottom(
            occlusionController.extraOffset + clampedHeight,
            binding.scrollView,
        )
        // Visibility here is the value render last set on the bottom container.
        inputInsetsController.inputVisible = binding.bottomInputContainer.visibility == View.VISIBLE
        inputInsetsController.updatePadding()
        // Posted to run on a later main-thread message, after the changes above.
        binding.chatInputView.post(ProDetailHeightRunnable(this))
    }

    override val rootView: View get() = binding.root

    /**
     * Stores the state, updates the title's model name and first icon URL (null when the list is
     * empty), then reapplies the input configuration and shortcuts.
     */
    override fun render(state: CyroTorProDetailUiState) {
        lastState = state
        questionId = state.routeArgs?.questionId
        state.routeArgs?.model?.let { model ->
            titleBindingViews.modelName.text = model.modelName
            CyroTorImageBinder.bindImageData(titleBindingViews.modelIcon, model.modelIcon?.urlList?.firstOrNull())
        }

        updateUnifiedChatInputPlaceholder(state.bottomContent, state.routeArgs?.embeddedChatEnabled == true)
        refreshQuotationShortcuts()

        val shouldShowBottomInput = state.routeArgs?.let {
            CyroTorChatContextFactory.buildProDetailContext(
                it.questionId,
                it.solution,
                it.subjectType,
                it.model.modelKey,
            ) != null
        } ?: false
        // The bottom input is shown only when a detail context can be built from the route
        // arguments; with no route arguments it is hidden.
        binding.bottomInputContainer.setVisible(shouldShowBottomInput)
        refreshSuggestedQuestions(state, shouldShowBottomInput)
    }

    /**
     * Reads attachments from the stored draft, not from the input view.
     */
    fun currentAttachments(): List<ChatInputAttachment> {
        return draftStore.getDraftState(CyroTorChatInputSession.PRO_DETAIL).draft.attachments
    }

    /**
     * A blank text falls back to the clarify string, and the toolbar action is always dispatched.
     * With answer mode off, the input is cleared and true is returned; with it on, the input is
     * kept and false is returned.
     */
    fun startSelectionChat(content: String, key: String, text: String): Boolean {
        val answerMode = answerModeEnabled == true
        val clarifyText = if (text.isBlank()) {
            binding.root.context.getString(R.string.concurrent_solve_selection_clarify)
        } else {
            text
        }
        reduce(ProDetailAction.SelectionToolbarClicked(content, key, clarifyText))
        if (!answerMode) {
            clearSubmittedChatInput()
        }
        return !answerMode
    }

    /**
     * Created on first access and cached in pendingInputBinding, so every caller shares one
     * binding.
     */
    val pendingInput: ChatInputPendingBinding
        get() {
            pendingInputBinding?.let { return it }
            // sendFirst builds a submission from the payload's "text" value, the draft's
            // quotation, the stored draft source, the session's resources and its id, and always
            // returns true. Later payloads and queue clearing go to the web bridge, and a failed
            // pending response recomputes the loading flag.
            val created = ChatInputPendingBinding(
                createSession = { ChatInputPendingSession(mediaCoordinator) },
                input = { binding.chatInputView },
                preview = GeckoDelegate::toAvailableLocalImageResourceUrl,
                sendFirst = { payload ->
                    val pendingSession = requireNotNull(pendingInputBinding).currentSession()
                    val draft = pendingSession.getCurrentDraft()
                    reduce(
                        ProDetailAction.ObleLiaSubmitted(
                            payload.optString("text"),
                            draft?.quotation?.text,
                            draftStore.getDraftState(CyroTorChatInputSession.PRO_DETAIL).source,
                            pendingSession.toResourceInfos(),
                            draft?.hasVoiceContent() ?: 0,
                            pendingSession.sessionId,
                        ),
                    )
                    true
                },
                sendTerminal = { payload -> answerController.webBridge.sendEvent(payload) },
                clearQueue = { answerController.webBridge.pendingEvents.clear() },
                onReleased = null,
                onPendingResponseFailed = { refreshChatInputState() },
            )
            pendingInputBinding = created
            return created
        }

    /**
     * Keeps the draft store and the input view in step for the PRO_DETAIL session, then recomputes
     * the loading flag.
     */
    fun updateAttachments(list: List<ChatInputAttachment>) {
        val session = CyroTorChatInputSession.PRO_DETAIL
        val currentDraft = draftStore.getDraftState(session)
        draftStore.saveDraft(session, currentDraft.draft.withAttachments(list))
        binding.chatInputView.setAttachments(list)
        refreshChatInputState()
    }
}
