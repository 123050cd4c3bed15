/*
 * Renders the solving result page from each QueryResultUiState and turns taps, shortcuts and
 * one-off UI events into actions passed to reduce. handleUiState compares the incoming state with
 * pendingCallback, which holds the state from the previous call. This way question text, copilot
 * input state, model changes and page-state switches are reapplied only when they changed. Answer
 * web content is diffed separately against the last data stored on answerComponent. handleUiEvent
 * routes events to dialogs, Lynx pages, scrolling and the check-answer guide animation, then hands
 * every event to answerComponent as well. The chat input and shortcut views live inside
 * copilotInputEnter and are looked up on demand, while CopilotStateManager holds their shared
 * input state between calls.
 */
package com.pribelor.business.ppl.query.view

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
import chatinput.ChatAttachment
import chatinput.ChatInputConfigs
import app.chatinput.config.ChatInputDraft
import chatinput.PageTrackInfo
import clickext.onSingleClick
import com.android.kwdy.lgradient.GradientConstraintLayout
import com.bytedance.android.ehi.ui.view.dialog.TemplateDialogs
import com.bytedance.android.ehi.ui.view.dialog.TemplateGDialog
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.ppl.CopilotStateManager
import com.pribelor.business.ppl.MultiQuestionSp
import com.pribelor.business.ppl.debug.DebugInfoDialog
import com.pribelor.business.ppl.oblelia.ObleLiaDialog
import com.pribelor.business.ppl.input.PplCopilotInputView
import com.pribelor.business.ppl.input.ShortcutViewHolder
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIState
import com.pribelor.business.ppl.query.sub.copilot.uilayer.view.CopilotViewController
import com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking.DeepThinkingLoadingViewHolder
import com.pribelor.business.ppl.query.uilayer.contract.UIAction
import com.pribelor.business.ppl.query.view.stem.QuestionStemView
import com.pribelor.business.ppl.tooltips.CopilotToolsGuideHelper
import com.pribelor.business.ppl.uitls.SolutionUtils
import com.pribelor.common.business.chatinput.media.ChatInputMediaState
import com.pribelor.common.business.chatinput.model.KeyboardHiddenMode
import com.pribelor.common.business.chatinput.model.PresentationState
import com.pribelor.common.business.chatinput.view.ChatInputQuotationShortcutsView
import com.pribelor.common.business.chatinput.view.ChatInputView
import com.pribelor.common.business.chatinput.view.QuotationShortcut
import com.pribelor.common.business.utility.input.copilot.CopilotInputState
import com.pribelor.common.business.utility.input.copilot.PbShortcutKeyType
import com.welsato.h.ei_chat.proto.PB_EI_CHAT
import com.ss.android.business.web.bridge.CommonJsbEvent
import com.ss.android.business.web.constants.WebLoadState
import com.ss.android.business.web.tooltips.MaskSafeAreaProvider
import com.ss.android.common.utility.GsonUtils
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.findActivity
import com.ss.android.common.utility.extension.getDrawableCompat
import com.ss.android.common.utility.extension.gone
import com.ss.android.common.utility.extension.invisible
import com.ss.android.common.utility.extension.isVisible
import com.ss.android.common.utility.extension.resString
import com.ss.android.common.utility.extension.resStringFormat
import com.ss.android.common.utility.extension.setParam
import com.ss.android.common.utility.extension.setValueIfChanged
import com.ss.android.common.utility.extension.tryOrNull
import com.ss.android.common.utility.extension.visible
import com.ss.android.common.utility.keyboard.KeyboardHeightListener
import com.ss.android.common.utility.ui.setHeight
import com.ss.android.common.utility.ui.setMarginBottom
import com.ss.android.common.utility.ui.setPaddingBottom
import com.ss.android.common.utility.utils.DebugUtils
import com.ss.android.common.utility.utils.ScreenUtils
import com.ss.android.infrastructure.downgrade.AvailableChecker
import com.ss.android.infrastructure.settings.IAppSettings
import com.ss.android.service.lynx.LynxWidgetDelegate
import com.ss.android.service.lynx.bean.LynxData
import com.ss.android.service.ppl.ObleLiaEvent
import com.ss.android.ui_standard.actionsheet.ActionSheets
import com.ss.android.ui_standard.animate.VisibilityAnimator
import com.ss.android.ui_standard.createVisibilityAnimator
import com.ss.android.ui_standard.shimmerlayout.ShimmerLayout
import com.ss.android.ui_standard.widgets.ErrorStatusViewGroup
import com.ss.commonbusiness.context.BaseActivity
import com.ss.commonbusiness.context.mvi.MviView
import copilottrack.CopilotInputTracker
import databinding.QueryResultViewBinding
import oblelia.data.ObleLiaData
import jsb.JsbSender
import kotlinx.coroutines.launch
import logging.AppLog
import lynxdata.LynxDataSerializer
import mvi.IUIAction
import mvi.IUIEvent
import org.json.JSONObject
import pplsettings.PplSettingsManager
import queryresult.AddSourceEvent
import queryresult.FeedbackEvent
import queryresult.HideModelGuideEvent
import queryresult.InputGuideEnableEvent
import queryresult.OutSideUIEvent
import queryresult.QueryResultUiState
import queryresult.QuoteTextEvent
import queryresult.ResultPageState
import app.query.result.SaveFullImageEvent
import app.query.result.ScreenShotEvent
import queryresult.ScrollEnableEvent
import queryresult.ScrollToAnswerAreaTopEvent
import queryresult.SelectTextEvent
import queryresult.ShowCheckAnswerGuideEvent
import queryresult.ShowDebugInfoEvent
import queryresult.ShowFreeChatEvent
import app.query.result.ShowModelGuideEvent
import queryresult.ShowMoreDialogEvent
import queryresult.ShowRefundPointsDialogEvent
import settings.SettingsProvider
import shareab.ShareEntranceAB
import studymode.StudyModeManager

/**
 * Main view of the solving result page: renders the result UI state and handles its UI events.
 */
class QueryResultView(
    private val binding: QueryResultViewBinding,
    reduce: (IUIAction) -> Unit,
    private val fragmentManager: () -> FragmentManager?,
    private val lifecycleOwner: LifecycleOwner,
    maskSafeAreaProvider: MaskSafeAreaProvider
) : MviView<QueryResultUiState>(fragmentManager, reduce), PplCopilotInputView.Dependency, KeyboardHeightListener {

    /**
     * Last list of quotation shortcuts applied to the chat input. refreshQuotationShortcuts
     * returns early when the new list equals this one, so the accessory view is not rebound on
     * every state. It is null before the first refresh, so the first call always applies its
     * result, even an empty list.
     */
    private var shortcutAdapterItems: List<QuotationShortcut>? = null
    /**
     * When set, handleUiState shows or hides it with its own duration, depending on the copilot
     * target state and the feature availability checks.
     */
    private var fadeAnimator: VisibilityAnimator? = null
    /**
     * The QueryResultUiState handled by the previous handleUiState call, or null before the first
     * one. The diffs in handleUiState and switchPageStateFromUiState read it as the last state.
     * Shortcut and dialog code also read it for the current questionId and answer.
     */
    private var pendingCallback: QueryResultUiState? = null
    /**
     * Created on the first refund request and reused for later ones instead of building a new
     * dialog each time.
     */
    private var refundDialog: TemplateGDialog? = null
    /**
     * Last ObleLia dialog built by showObleLiaDialog. It is reused while its tag matches the
     * current solve model key. The study-mode shortcut handler reads it to keep the dialog's input
     * in step with this page.
     */
    private var obleLiaDialog: ObleLiaDialog? = null
    private var retryCount: Int = 0

    /**
     * Taken from the binding root. Used to create views, to read the hosting activity in
     * pageInfoFor and to launch Lynx pages.
     */
    private val context: Context = binding.root.context

    /**
     * This block runs before the properties declared below it are initialized, because Kotlin runs
     * property initializers and init blocks in declaration order. The created QuestionStemView is
     * not kept in a field.
     */
    init {
        QuestionStemView(binding.rootView, reduce, fragmentManager)
    }

    /**
     * Local copy of the chat draft. currentAttachments falls back to its attachments when the chat
     * input is hidden, updateChatAttachments replaces them, and clearChatInputDraft resets the
     * whole draft.
     */
    private var chatInputDraft: ChatInputDraft = ChatInputDraft("")
    /**
     * Built on first use, which happens only when refreshQuotationShortcuts has a non-empty list
     * to bind.
     */
    private val quotationShortcutsView = lazy { ChatInputQuotationShortcutsView(context) }
    private val chatInputMediaCoordinator = lazy { ChatInputMediaCoordinator() }
    private val mediaState = ChatInputMediaState()
    /**
     * Lazy. The first access is in the second init block, which creates the manager with the
     * binding and reduce. It holds the chat and copilot input views, the last input state and the
     * input guide timer.
     */
    private val copilotStateManager by lazy { CopilotStateManager(binding, reduce) }
    /**
     * Callbacks run on both scroll changes and layout changes of scrollView, in the order they
     * were added. The first one, added in init, hides the model guide. Any scroll or relayout
     * therefore dismisses the guide.
     */
    private val layoutChangeListeners = mutableListOf<(View, Int, Int, Int, Int) -> Unit>()
    /**
     * Rendered with uiState.allUIState on every handleUiState call.
     */
    private val copilotComponent = CopilotViewController(
        binding.copilotView, lifecycleOwner, reduce, fragmentManager
    )
    /**
     * Each animator has a 200 ms default. switchPageStateFromUiState passes explicit durations,
     * either 200 or 0, depending on the previous page state.
     */
    private val loadingAnimator = binding.loadingView.createVisibilityAnimator(200L)
    private val answerIconAnimator = binding.answerIcon.createVisibilityAnimator(200L)
    private val answerTitleAnimator = binding.answerTitle.createVisibilityAnimator(200L)

    // White overlay covering the whole page, hidden by default
    private var placeholderView: View? = null

    /**
     * Runs after every property above is initialized. It sets up the toolbar, the scroll area, the
     * overlay, the answer web component, the debug entry and the chat input, then wires the scroll
     * listeners.
     */
    init {
        val expandListener = { expanded: Boolean -> reduce(UIAction.QuestionExpandChanged(expanded)) }

        binding.toolBar.visible()
        // When ShareEntranceAB.hitABTest() is true, the right toolbar icon is the share icon and
        // dispatches ClickShare. Otherwise it is the more icon and dispatches ClickMore. The same
        // check later decides which features let fadeAnimator show.
        if (ShareEntranceAB.hitABTest()) {
            binding.toolBar.setRightIcon(getDrawableCompat(null, R.drawable.ui_standard_title_bar_share)) {
                reduce(UIAction.ClickShare)
            }
        } else {
            binding.toolBar.setRightIcon(getDrawableCompat(null, R.drawable.common_more_icon)) {
                reduce(UIAction.ClickMore)
            }
        }
        tryOrNull({ binding.toolBar.bringToFront() }, null)

        // Replaces whatever layout params the scroll view had. Width match_parent, height 0 and
        // constraints from the toolbar's bottom to the parent's bottom make it fill the space
        // below the toolbar. Any margins from the original params are dropped.
        binding.scrollView.layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT, 0
        ).apply {
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            topToBottom = binding.toolBar.id
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        }
        binding.questionStem.visible()

        // Full-page white view, matched to the parent on all four sides, starting fully
        // transparent and GONE. It is kept in placeholderView. Because addView appends it after
        // the existing children, it draws above them once shown.
        val overlayView = View(context).apply {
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
        placeholderView = overlayView
        binding.rootView.addView(overlayView)

        // hideModelGuide returns at once when the guide is not visible, so running this on every
        // scroll or layout pass costs little.
        layoutChangeListeners.add { _, _, _, _, _ -> hideModelGuide() }

        // The answer component gets its own reduce reference. updateAnswerComponent dispatches
        // through answerComponent.reduce, so it stays silent until this assignment. A height
        // change of the answer component hides the bottom anchor.
        binding.answerComponent.reduce = reduce
        binding.answerComponent.resizeHeightAction = { setBottomAnchorVisible(false) }
        binding.answerComponent.setupWebView(true)

        binding.ivCloseModelGuide.onSingleClick { hideModelGuide() }

        // The debug entry appears only in debug mode. A tap asks for the debug info dialog and a
        // long press copies the info. Returning true consumes the long press.
        if (DebugUtils.isDebugMode(BaseApplication.instance)) {
            binding.debugInfo.visible()
            binding.debugInfo.onSingleClick { reduce(UIAction.ShowDebugInfo) }
            binding.debugInfo.setOnLongClickListener {
                reduce(UIAction.CopyDebugInfo)
                true
            }
        } else {
            binding.debugInfo.gone()
        }

        val manager = copilotStateManager
        // Registers this view as the input view's Dependency. That is the interface this class
        // implements, and onClickShortCut and onInputShown override its members.
        manager.copilotInputView.setDependency(this)
        // The same solving setting supplies both the image limit argument and the number formatted
        // into the limit message, so the two stay equal.
        val maxImageCount = SettingsProvider.get(IAppSettings::class.java).solvingSettings().maxImageCount
        manager.chatInputView.setConfig(
            ChatInputConfigs.create(
                KeyboardHiddenMode.PRESERVE_COMPOSER,
                resString(R.string.home_search_input_placeholder),
                0,
                maxImageCount,
                resStringFormat(
                    R.string.take_more_photo_upload_photos_limit,
                    SettingsProvider.get(IAppSettings::class.java).solvingSettings().maxImageCount
                ),
                null,
                true,
                true,
                true,
                false,
                false,
                "ppl_result",
                pageInfoFor()
            ),
            false
        )
        // Attachment changes made in the chat input are stored in chatInputDraft and set back on
        // the view through updateChatAttachments.
        manager.chatInputView.setListener(object : ChatInputView.Listener {
            override fun onAttachmentsChanged(attachments: List<ChatAttachment>) {
                updateChatAttachments(attachments)
            }
        })
        // The chat input starts with the keyboard hidden. The first quotation shortcut refresh
        // then runs while shortcutAdapterItems is still null, so its result is always applied.
        manager.chatInputView.setPresentationState(PresentationState.KEYBOARD_HIDDEN)
        refreshQuotationShortcuts()

        binding.answerComponent.setMaskSafeAreaProvider(maskSafeAreaProvider)
        binding.copilotInputEnter.setCheckAnswerBtnClickListener { reduce(UIAction.CheckAnswer) }
        // Forwards the real old and new scroll offsets to every registered listener. onInputShown
        // later feeds the same list from layout changes.
        binding.scrollView.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            layoutChangeListeners.forEach { it(v, scrollX, scrollY, oldScrollX, oldScrollY) }
        }
        binding.tvQuestion.setExpandListener(expandListener)
    }

    /**
     * Reads page names from the hosting activity when it is a BaseActivity. A missing activity or
     * a blank name falls back to "thread_solving_page" for the page and "" for the source page.
     * For example, a context whose activity is not a BaseActivity yields
     * PageTrackInfo("thread_solving_page", "").
     */
    private fun pageInfoFor(): PageTrackInfo {
        val activity = context.findActivity() as? BaseActivity
        val pageName = activity?.currentPageInfo?.pageName?.takeIf { it.isNotBlank() } ?: "thread_solving_page"
        val fromPageName = activity?.fromPageInfo?.pageName?.takeIf { it.isNotBlank() } ?: ""
        return PageTrackInfo(pageName, fromPageName)
    }

    /**
     * Maps the shortcut key to a type, reports a tracking click, then runs the type's action.
     * enable is the inverse of the current selection. For example, an unselected study-mode
     * shortcut gives enable true and the click name "open_study_model".
     */
    override fun onClickShortCut(shortCut: CopilotInputState.ShortCut) {
        AppLog.d(TAG, "#clickShortCut# $shortCut")
        CopilotInputTracker.onShortcutClick()
        val type = PbShortcutKeyType.fromKey(shortCut.key)
        val enable = !shortCut.selected
        val clickName = when (type) {
            PbShortcutKeyType.ADDITIONAL_INFO -> "add_info"
            PbShortcutKeyType.SHORTER_ANSWER -> "shorter_answer"
            PbShortcutKeyType.FURTHER_EXPLANATION -> "explain"
            PbShortcutKeyType.CHECK_ANSWER -> "check_answer"
            PbShortcutKeyType.STUDY_MODE -> if (enable) "open_study_model" else "close_study_model"
            else -> shortCut.key
        }
        // The else branch uses the raw key as the click name, so tracking is skipped only when
        // that key is null.
        if (clickName != null) {
            reduce(UIAction.ClickTrack("shortcut_area", clickName))
        }
        when (type) {
            PbShortcutKeyType.ADDITIONAL_INFO -> {
                // Closes the keyboard and records the add-info click flag in MultiQuestionSp
                // before asking reduce to start adding info with the shortcut's key and text.
                findChatInput().hideKeyboard()
                MultiQuestionSp.addInfoShortcutClicked = true
                reduce(UIAction.AddInfo(shortCut.key, shortCut.text))
            }
            PbShortcutKeyType.SHORTER_ANSWER, PbShortcutKeyType.FURTHER_EXPLANATION -> {
                reduce(UIAction.GotoObleLia(UIAction.GotoObleLia.Data.Shortcut(shortCut.key, shortCut.text)))
            }
            PbShortcutKeyType.CHECK_ANSWER -> {
                reduce(UIAction.CheckAnswer)
            }
            // Toggles study mode for the question of the last handled state, using 0 when there is
            // none. It then updates this page's shortcut selection and active flag. If an ObleLia
            // dialog exists, the dialog re-reads study mode for its own questionId and refreshes
            // its input, so both inputs show the same state.
            PbShortcutKeyType.STUDY_MODE -> {
                val questionId = pendingCallback?.answerData?.questionId ?: 0L
                StudyModeManager.setStudyMode(questionId.toString(), enable)
                findPplInput().shortcutAdapter.updateShortcutSelected(shortCut.key, enable)
                findPplInput().setStudyModeActive(enable)
                val dialog = obleLiaDialog
                if (dialog != null) {
                    val studyModeOn = StudyModeManager.isStudyModeOn(dialog.questionId)
                    dialog.copilotInputAdapter?.updateShortcutSelected(PbShortcutKeyType.STUDY_MODE.key, studyModeOn)
                    dialog.refreshInputState()
                }
            }
            // Client-defined simple shortcuts take the same GotoObleLia path as the shorter-answer
            // and explanation shortcuts.
            PbShortcutKeyType.CLIENT_DEF_SIMPLE_SHORTCUT -> {
                reduce(UIAction.GotoObleLia(UIAction.GotoObleLia.Data.Shortcut(shortCut.key, shortCut.text)))
            }
            else -> {}
        }
    }

    /**
     * Handles the event in the branch for its type, then always forwards it to answerComponent at
     * the end. Event types with no branch here still reach the answer component.
     */
    override fun handleUiEvent(uiEvent: IUIEvent) {
        when (uiEvent) {
            is ShowFreeChatEvent -> showObleLiaDialog(uiEvent)
            is ShowDebugInfoEvent -> {
                // The debug dialog is shown only when a FragmentManager is available. Otherwise
                // the event is dropped.
                val manager = fragmentManager()
                if (manager != null) {
                    val dialog: DialogFragment = DebugInfoDialog()
                    dialog.setParam(DebugInfoDialog.Param(uiEvent.lines))
                    dialog.m0(manager, "debug_info")
                }
            }
            is QuoteTextEvent -> {
                copilotStateManager.quote(uiEvent.text, "text_tool", true, true)
            }
            is SelectTextEvent -> {
                // An empty selection clears the quotation unless the manager is set to keep it or
                // the chat input already shows the manager's quotation text. A non-empty selection
                // is quoted instead. Both cases end by refreshing the quotation shortcuts.
                if (uiEvent.text.isEmpty()) {
                    if (!(copilotStateManager.keepQuotation ||
                            findChatInput().isSameQuotation(copilotStateManager.quotationText))
                    ) {
                        findChatInput().setQuotation(null)
                    }
                } else {
                    copilotStateManager.quote(uiEvent.text, "text_tool", false, false)
                }
                refreshQuotationShortcuts()
            }
            is InputGuideEnableEvent -> {
                // setValueIfChanged leaves the guide flag untouched when the value is already the
                // same.
                copilotStateManager.inputGuideTimer.guideEnabled.setValueIfChanged(uiEvent.enable)
            }
            is ShowRefundPointsDialogEvent -> showRefundPointsDialog(uiEvent.questionId, uiEvent.solutionId)
            is OutSideUIEvent -> {
                // Resets the input before acting on the event's data. QuickAddInfo data is packed
                // into RecomQuestions with its key and show text, plus the preset text, hint and
                // items. Shortcut data goes through ObleLiaData.fromShortcut and is dropped when
                // that returns null. Any other data only resets the input.
                AppLog.d(TAG, "#handleOutSideUIEvent# $uiEvent")
                reduce(UIAction.ResetInput)
                when (val data = uiEvent.data) {
                    is UIAction.GotoObleLia.Data.QuickAddInfo -> {
                        val event = ObleLiaEvent.QUICK_ADD_INFO
                        val addInfo = data.addInfo
                        val questions = PB_EI_CHAT.RecomQuestions()
                        questions.key = data.key
                        questions.showText = data.showText
                        val obleLiaData = ObleLiaData(
                            event,
                            questions,
                            presetText = addInfo.text,
                            presetHint = addInfo.hint,
                            presetItems = addInfo.items
                        )
                        reduce(UIAction.AnswerViewUIAction.ShowObleLia(obleLiaData, "", false))
                    }
                    is UIAction.GotoObleLia.Data.Shortcut -> {
                        val obleLiaData = ObleLiaData.fromShortcut(data.key, data.text)
                        if (obleLiaData != null) {
                            reduce(UIAction.AnswerViewUIAction.ShowObleLia(obleLiaData, "", false))
                        }
                    }
                    else -> {}
                }
            }
            is ShowMoreDialogEvent -> handleShowMoreDialogUIEvent(uiEvent)
            is ShowModelGuideEvent -> showModelGuide(uiEvent)
            is HideModelGuideEvent -> hideModelGuide()
            is FeedbackEvent -> {
                // The feedback page receives a JSON string holding the questionId and fixed "from"
                // and "from_source" values.
                val params = JSONObject()
                    .put("questionId", uiEvent.questionId)
                    .put("from", "thread_solving_page")
                    .put("from_source", "more")
                    .toString()
                LynxWidgetDelegate.launchFeedbackSubmitPage(context, params)
            }
            is AddSourceEvent -> {
                // The add-source page receives the questionId and source list as a map, wrapped in
                // LynxData and serialized.
                val map = mapOf(
                    "questionId" to uiEvent.questionId,
                    "sourceList" to uiEvent.sourceList
                )
                val data = LynxData(null, map)
                LynxWidgetDelegate.launchAddSourcePage(context, LynxDataSerializer.serialize(data))
            }
            is ScrollEnableEvent -> binding.scrollView.setScrollEnable(uiEvent.enable)
            is ScrollToAnswerAreaTopEvent -> handleScrollToAnswerAreaTopEvent()
            is ScreenShotEvent -> handleScreenShotEvent(uiEvent)
            is SaveFullImageEvent -> saveFullImageEvent(uiEvent)
            is ShowCheckAnswerGuideEvent -> {
                // Looks for the check-answer shortcut in the adapter's current list. If it is
                // absent, or the list has no matching ShortcutViewHolder for that position, the
                // cast yields null and the guide animation is skipped.
                val copilotInputView = copilotStateManager.copilotInputView
                val adapter = copilotInputView.shortcutAdapter
                val key = PbShortcutKeyType.CHECK_ANSWER.key
                val index = (0 until adapter.itemCount).firstOrNull { adapter.currentList[it]?.key == key }
                if (index != null) {
                    val shortcutList = copilotInputView.findViewById<RecyclerView>(R.id.shortcutList)
                    val holder = shortcutList?.J(index) as? ShortcutViewHolder
                    if (holder != null) {
                        // Hides the static icon and shows the lottie container. The name fades out
                        // while the guide name fades in from alpha 0, both over 166 ms with the
                        // same interpolator, so the two labels crossfade. Both lottie views then
                        // play with hardware acceleration and the container expands.
                        holder.binding.ivIcon.invisible()
                        holder.binding.lottieContainer.visible()
                        holder.binding.tvName.animate().alpha(0f).setDuration(166L)
                            .setInterpolator(DecelerateInterpolator(1.5f)).start()
                        holder.binding.tvGuideName.visible()
                        holder.binding.tvGuideName.alpha = 0f
                        holder.binding.tvGuideName.animate().alpha(1f).setDuration(166L)
                            .setInterpolator(DecelerateInterpolator(1.5f)).start()
                        holder.binding.lottieBackground.apply {
                            useHardwareAcceleration()
                            playAnimation()
                        }
                        holder.binding.lottieIcon.let {
                            it.visible()
                            it.useHardwareAcceleration()
                            it.playAnimation()
                        }
                        holder.binding.lottieContainer.expand()
                    }
                }
            }
        }
        binding.answerComponent.handleUIEvent(uiEvent)
    }

    /**
     * Clears the page's chat draft without closing the keyboard before opening the dialog. When no
     * answer is loaded, solutionId and answerId are sent as "0". The question id comes from the
     * event rather than from the last state.
     */
    private fun showObleLiaDialog(event: ShowFreeChatEvent) {
        clearChatInputDraft(false)
        val obleLiaData = event.data
        val entranceType = event.entranceType
        val questionInfo = event.questionInfo
        val currentAnswer = pendingCallback?.answerData?.currentAnswer
        val questionId = questionInfo.questionId().toString()
        val solutionId = currentAnswer?.solution?.solutionID ?: 0L
        val answerId = currentAnswer?.answerId ?: 0L
        val defaultModelKey = SolutionUtils.getSolveModelKey(currentAnswer?.solution, false)
        // The user's chosen model key wins. Otherwise the default from SolutionUtils is used.
        // setup below receives the default key and the user's key (or "") separately.
        val solveModelKey = currentAnswer?.solution?.userSolutionSetting?.solveModelKey ?: defaultModelKey
        val lastDialog = obleLiaDialog
        // A new dialog is built when none exists or the stored one's tag differs from
        // solveModelKey. safeShow below is given solveModelKey as its tag argument, so switching
        // models builds a new dialog.
        if (lastDialog == null || lastDialog.tag != solveModelKey) {
            val dialog = ObleLiaDialog()
            dialog.setQuestionInfo(questionInfo)
            obleLiaDialog = dialog
        }
        // The lambda passed to setup re-syncs this page's study-mode shortcut for this question
        // whenever the dialog invokes it.
        obleLiaDialog?.setup(
            obleLiaData.event,
            questionId,
            solutionId.toString(),
            answerId.toString(),
            defaultModelKey,
            obleLiaData.recomQuestions,
            obleLiaData.source,
            obleLiaData.quoteText,
            entranceType,
            "solvingResult",
            obleLiaData.presetText,
            obleLiaData.presetHint,
            obleLiaData.presetItems,
            obleLiaData.attachments,
            obleLiaData.extra,
            pendingCallback?.answerData?.modelName,
            currentAnswer?.solution?.userSolutionSetting?.solveModelKey ?: "",
            null,
            obleLiaData.shortcuts,
            obleLiaData.scene,
            { updateStudyModeState(questionId) },
            true,
            obleLiaData.fromShortcut,
            false
        )
        // Without a FragmentManager the dialog is still set up and kept in obleLiaDialog but not
        // shown.
        val manager = fragmentManager()
        if (manager != null) {
            obleLiaDialog?.safeShow(manager, solveModelKey)
        }
    }

    /**
     * Returns before creating anything when there is no FragmentManager. Confirming dispatches
     * RefundPoints and the other button dispatches CancelRefundPoints.
     */
    private fun showRefundPointsDialog(questionId: String, solutionId: String) {
        val manager = fragmentManager() ?: return
        if (refundDialog == null) {
            refundDialog = TemplateDialogs.create(
                TemplateDialogs.Template.Confirm(
                    resString(R.string.gauth_solve_popup_quitquestion_1),
                    resString(R.string.gauth_solve_popup_quitquestion_2),
                    resString(R.string.gauth_solve_popup_quitquestion_3),
                    { reduce(UIAction.RefundPoints(questionId, solutionId)) },
                    resString(R.string.gauth_solve_popup_quitquestion_4),
                    { reduce(UIAction.CancelRefundPoints) }
                )
            )
        }
        val dialog = refundDialog
        if (dialog != null) {
            // Showing is wrapped in tryOrNull with a null fallback, the same pattern used for
            // several view calls in this class.
            tryOrNull({ dialog.m0(manager, "refund_points") }, null)
        }
    }

    /**
     * moreDialog is declared before the sheet exists so the item lambda can capture it. It is
     * assigned right after creation, so an item click passes the created sheet to ClickMoreOption
     * together with the event.
     */
    private fun handleShowMoreDialogUIEvent(event: ShowMoreDialogEvent) {
        val manager = fragmentManager() ?: return
        var moreDialog: DialogFragment? = null
        val dialog = ActionSheets.create(
            ActionSheets.Style.Items { reduce(UIAction.ClickMoreOption(event, moreDialog)) },
            false
        )
        moreDialog = dialog
        dialog.m0(manager, "more_option")
    }

    /**
     * Resets alpha and scale to 1 because hideModelGuide leaves the guide at alpha 0 and scale
     * 0.7. Only then is the guide made visible and the shown guide type reported.
     */
    private fun showModelGuide(event: ShowModelGuideEvent) {
        tryOrNull({
            binding.changeModelGuideView.alpha = 1f
            binding.changeModelGuideView.scaleX = 1f
            binding.changeModelGuideView.scaleY = 1f
            binding.changeModelGuideView.visible()
            reduce(UIAction.ModelGuideShown(event.guideType))
        }, null)
    }

    /**
     * Sets the vertical scroll position to answerContainer's top offset.
     */
    private fun handleScrollToAnswerAreaTopEvent() {
        tryOrNull({ binding.scrollView.scrollTo(0, binding.answerContainer.top) }, null)
    }

    /**
     * Runs in lifecycleScope, so the capture is a coroutine tied to lifecycleOwner and is
     * cancelled when that lifecycle is destroyed. The same holds for saveFullImageEvent.
     */
    private fun handleScreenShotEvent(event: ScreenShotEvent) {
        lifecycleOwner.lifecycleScope.launch {
            binding.answerComponent.captureScreenShot(event)
        }
    }

    private fun saveFullImageEvent(event: SaveFullImageEvent) {
        lifecycleOwner.lifecycleScope.launch {
            binding.answerComponent.saveFullImage(event)
        }
    }

    /**
     * Reads pendingCallback as the previous state throughout and assigns it only on the last line.
     * Moving that assignment earlier would make every diff below compare the state with itself.
     */
    override fun handleUiState(uiState: QueryResultUiState) {
        AppLog.d(
            TAG,
            "handleUiState: solvingDoneState: ${uiState.solvingDoneState}, pageState: ${uiState.pageState}" +
                ", targetCopilotState: ${uiState.targetCopilotState}" +
                ", lastCopilotState: ${pendingCallback?.targetCopilotState}"
        )
        // A text question shows the text view and hides the image. The text is set only when it
        // differs from the last state's text.
        if (uiState.question.text.isNotEmpty()) {
            binding.tvQuestion.visible()
            binding.questionImage.gone()
            if (pendingCallback?.question?.text != uiState.question.text) {
                binding.tvQuestion.setOriginalText(uiState.question.text)
            }
            // Converts the stem height from pixels to dp, rounds half up and subtracts 8. For
            // example, 330 px at density 3 gives 110 + 0.5 = 110.5, truncated to 110, reported as
            // 102. Before the stem is laid out its height is 0, so -8 is reported.
            val stemHeight = binding.questionStem.height.toFloat()
            val density = BaseApplication.instance.resources.displayMetrics.density
            reduce(UIAction.UpdateQuestionStemHeight((stemHeight / density + 0.5f).toInt() - 8))
        } else {
            binding.tvQuestion.gone()
            binding.questionImage.visible()
            binding.questionImage.bind(uiState)
        }
        copilotComponent.render(uiState.allUIState)

        // Answer web content is updated before the copilot input and page state are applied.
        updateAnswerComponent(uiState)

        val stateManager = copilotStateManager
        val allUIState = uiState.allUIState
        stateManager.allUIState = allUIState
        val checkAnswerBtn = stateManager.copilotInputView.findViewById<GradientConstraintLayout>(R.id.checkAnswerBtn)
        // While the check-answer button is visible and the copilot state is Normal, the button is
        // hidden unless the current stage is a Thinking stage with the full style. A missing stage
        // or another stage type gives a null style, which does not equal full, so the button
        // hides.
        if (checkAnswerBtn.isVisible() && allUIState is UIState.Normal) {
            val stage = allUIState.modelStages[allUIState.currentStageKey]
                as? UIState.Normal.ModelStageUIState.Loading.Thinking
            if (stage?.style != DeepThinkingLoadingViewHolder.Style.full) {
                stateManager.showCheckAnswerBtn(false)
            }
        }

        // Copilot input changes are applied only when they differ from the last state. The
        // study-mode shortcut is re-synced whenever the new Shown state carries shortcuts.
        if (uiState.copilotInputState() != pendingCallback?.copilotInputState()) {
            updateCopilotInputState(uiState.copilotInputState())
            val shownState = uiState.copilotInputState() as? CopilotInputState.Shown
            if (!shownState?.shortcuts.isNullOrEmpty()) {
                updateStudyModeState(pendingCallback?.answerData?.questionId?.toString())
            }
        }

        // A change of current model collapses the model selector.
        if (uiState.modelStageState.currentModel != pendingCallback?.modelStageState?.currentModel) {
            copilotStateManager.copilotInputView.updateModelSelectorExpanded(false)
        }
        setPaddingBottom(uiState.answerBottomPadding(), binding.answerContainer)

        // Showing needs a target copilot state other than Hidden. In the share branch it also
        // needs SHARE to be available. Otherwise any one of FEEDBACK, QUESTION_BANK or SHARE being
        // available is enough. The animator's own duration is reused in both directions.
        val animator = fadeAnimator
        if (animator != null) {
            val show = if (ShareEntranceAB.hitABTest()) {
                uiState.targetCopilotState != CopilotInputState.Hidden &&
                    AvailableChecker.isAvailable(AvailableChecker.Feature.SHARE)
            } else {
                uiState.targetCopilotState != CopilotInputState.Hidden &&
                    (AvailableChecker.isAvailable(AvailableChecker.Feature.FEEDBACK) ||
                        AvailableChecker.isAvailable(AvailableChecker.Feature.QUESTION_BANK) ||
                        AvailableChecker.isAvailable(AvailableChecker.Feature.SHARE))
            }
            val duration = animator.duration
            if (show) {
                animator.show(duration)
            } else {
                animator.hide(duration)
            }
        }

        // Must run before pendingCallback is replaced, because the switch compares against the
        // last page state.
        switchPageStateFromUiState(uiState)

        // AnswerVisibilityChanged is dispatched on the first state and whenever the page moves
        // into or out of Answer. For example, Loading to Answer sends true and Answer to Answer
        // sends nothing. Loading to an error sends nothing, since neither of them is Answer.
        val lastState = pendingCallback
        val answerShownUnchanged = if (lastState != null) {
            (uiState.resultPageState() == ResultPageState.Answer) ==
                (lastState.resultPageState() == ResultPageState.Answer)
        } else {
            false
        }
        if (!answerShownUnchanged) {
            reduce(
                UIAction.AnswerVisibilityChanged(
                    binding.answerComponent.webview,
                    uiState.resultPageState() == ResultPageState.Answer
                )
            )
        }
        // Re-evaluated on every state. It returns early when the shortcut list has not changed.
        refreshQuotationShortcuts()
        pendingCallback = uiState
    }

    /**
     * Compares the new data with lastPreloadObserveData and lastAnswerData stored on the answer
     * component, so each web message is sent only for data that changed. Both fields are updated
     * at the end.
     */
    private fun updateAnswerComponent(uiState: QueryResultUiState) {
        val answerComponent = binding.answerComponent
        val answerData = uiState.answerData
        val preloadObserveData = uiState.preloadObserveData
        val isFromHistory = uiState.isFromHistory
        AppLog.d(
            "QueryResultComponent",
            "handleUiState, preloadObserveData: $preloadObserveData, answerData: $answerData"
        )
        AppLog.d(
            "QueryResultComponent",
            "call updateUIState, loadState: ${preloadObserveData.loadState.name}" +
                ", pageReady: ${preloadObserveData.pageReady}" +
                ", lastLoadState: ${answerComponent.lastPreloadObserveData?.loadState}" +
                " lastPageReady: ${answerComponent.lastPreloadObserveData?.pageReady}"
        )
        // The loading, error or content view is switched only when the preload data changed.
        // States other than LOADING, ERROR and SUCCESS leave the view as it is.
        if (preloadObserveData != answerComponent.lastPreloadObserveData) {
            when (preloadObserveData.loadState) {
                WebLoadState.LOADING -> {
                    AppLog.d("QueryResultComponent", "updateUIState Loading")
                    answerComponent.showLoading()
                }
                WebLoadState.ERROR -> {
                    AppLog.d("QueryResultComponent", "updateUIState Error")
                    AppLog.d("QueryResultComponent", "call showError")
                    // Error shows the error layout and hides the web root and the shimmer. Tapping
                    // the error layout shows loading again and reloads the web view.
                    val layoutError = answerComponent.findViewById<ErrorStatusViewGroup>(R.id.layoutError)
                    layoutError.visible()
                    layoutError.onSingleClick {
                        answerComponent.showLoading()
                        answerComponent.webview.reload()
                    }
                    answerComponent.findViewById<FrameLayout>(R.id.rootview).gone()
                    answerComponent.findViewById<ShimmerLayout>(R.id.loading_container).gone()
                }
                WebLoadState.SUCCESS -> {
                    // A successful load whose page is not ready yet keeps showing loading.
                    if (preloadObserveData.pageReady) {
                        AppLog.d("QueryResultComponent", "updateUIState Suc content")
                        answerComponent.showContent()
                    } else {
                        AppLog.d("QueryResultComponent", "updateUIState Suc loading")
                        answerComponent.showLoading()
                    }
                }
                else -> {}
            }
        }
        // Until the page is ready, only the preload data is recorded. lastAnswerData is not
        // updated, so answer data that arrives meanwhile still differs from the stored data and is
        // sent once the page becomes ready.
        if (!preloadObserveData.pageReady) {
            answerComponent.lastPreloadObserveData = preloadObserveData
            return
        }
        // PageReady fires on the switch from not ready, or no previous data, to ready. Later ready
        // states skip it.
        if (answerComponent.lastPreloadObserveData?.pageReady != true) {
            answerComponent.reduce?.invoke(UIAction.AnswerViewUIAction.PageReady(answerComponent.webview))
        }
        val requestData = answerData.requestData
        // Request data is sent only when it is present and differs from the last sent value.
        if (requestData != null && requestData != answerComponent.lastAnswerData?.requestData) {
            answerComponent.reduce?.invoke(UIAction.SendRequestData(answerComponent.webview, requestData))
        }
        // Sends the key point to the page as a notify_key_point message, with the key point
        // serialized through GsonUtils and the questionId as a string.
        val keyPointData = answerData.keyPointData
        if (keyPointData != null && keyPointData != answerComponent.lastAnswerData?.keyPointData) {
            val webview = answerComponent.webview
            val keyPoint = keyPointData.keyPoint
            val questionId = answerData.questionId.toString()
            AppLog.d(
                "QueryResultComponent",
                "call sendKeyPoint, keyPoint [ [wikiId: ${keyPoint.wikiID}], [keyPointId: ${keyPoint.keyPointID}]" +
                    ", [questionId: $questionId] ]"
            )
            val json = JSONObject()
            json.put("type", "notify_key_point")
            json.put("keyPoint", JSONObject(GsonUtils.toJson(keyPoint)))
            json.put("questionId", questionId)
            CommonJsbEvent.sendToWeb(json, webview)
        }

        val currentAnswer = answerData.currentAnswer
        if (currentAnswer != null) {
            val lastAnswer = answerComponent.lastAnswerData?.currentAnswer
            AppLog.d(
                "QueryResultComponent",
                "handleUIState curAnswer ${answerComponent.forceUpdate}" +
                    " [${currentAnswer.solution.solutionID}, ${lastAnswer?.solution?.solutionID}]" +
                    " [${currentAnswer.solution.solutionLock?.status}, ${lastAnswer?.solution?.solutionLock?.status}]" +
                    " [${currentAnswer.solution.solutionType}, ${lastAnswer?.solution?.solutionType}]" +
                    " [${currentAnswer.createScene}, ${lastAnswer?.createScene}]"
            )
            val lastSolution = lastAnswer?.solution
            // A locked-state or scene change of the same solution still needs a re-render
            val unchanged = !answerComponent.forceUpdate &&
                lastSolution != null &&
                currentAnswer.solution.solutionID == lastSolution.solutionID &&
                currentAnswer.solution.solutionLock?.status == lastSolution.solutionLock?.status &&
                (currentAnswer.solution.solutionType == 3 ||
                    (lastSolution.solutionStatus == currentAnswer.solution.solutionStatus &&
                        currentAnswer.createScene == lastAnswer.createScene))
            if (!unchanged) {
                if (answerComponent.forceUpdate) {
                    answerComponent.reduce?.invoke(UIAction.DebugLog("change solution forceUpdate!!!"))
                }
                // forceUpdate is cleared once it has been used, so the next identical answer is
                // skipped again.
                answerComponent.forceUpdate = false
                // Loading is shown only for an answer not opened from history that has
                // solutionType 3, no event history and a positive solution id.
                if (!isFromHistory) {
                    val solution = currentAnswer.solution
                    if (solution.solutionType == 3 && solution.eventHistoryList == null && solution.solutionID > 0L) {
                        answerComponent.showLoading()
                    }
                }
                // The render, update, show-tracking and rendered actions are dispatched in this
                // order for each re-rendered answer.
                answerComponent.reduce?.invoke(UIAction.RenderAnswer(answerComponent.webview, currentAnswer))
                answerComponent.reduce?.invoke(UIAction.OnAnswerUpdated)
                answerComponent.reduce?.invoke(UIAction.TrackAnswerShow(currentAnswer))
                answerComponent.reduce?.invoke(UIAction.AnswerRendered)
            }
        }

        // Chunks are forwarded only when present and different from the last one.
        val chunk = answerData.chunk
        if (chunk != null && chunk != answerComponent.lastAnswerData?.chunk) {
            answerComponent.reduce?.invoke(UIAction.SendChunk(answerComponent.webview, chunk))
        }

        // An empty or missing list never triggers a refresh. When either list changed, both are
        // sent, with an empty one sent as "".
        val msgListChanged = !answerData.msgList.isNullOrEmpty() &&
            answerData.msgList != answerComponent.lastAnswerData?.msgList
        val solutionMessageListChanged = !answerData.solutionMessageList.isNullOrEmpty() &&
            answerData.solutionMessageList != answerComponent.lastAnswerData?.solutionMessageList
        if (msgListChanged || solutionMessageListChanged) {
            val messageList = if (answerData.msgList.isNullOrEmpty()) "" else GsonUtils.toJson(answerData.msgList)
            val solutionMessageList = if (answerData.solutionMessageList.isNullOrEmpty()) {
                ""
            } else {
                GsonUtils.toJson(answerData.solutionMessageList)
            }
            val json = JSONObject()
            json.put("type", "updateLatestChatMsg")
            // Without a current answer, questionId is the string "null" and solutionId is null.
            // org.json's put removes a key given a null value, so solutionId is then left out.
            json.put("questionId", answerData.currentAnswer?.solution?.questionID.toString())
            json.put("solutionId", answerData.currentAnswer?.solution?.solutionID?.toString())
            json.put("messageList", messageList)
            json.put("solutionMessageList", solutionMessageList)
            json.put("from", "client")
            answerComponent.reduce?.invoke(UIAction.DebugLog("app.notifyPageRefresh, data: $json"))
            JsbSender.sendEvent(answerComponent.webview, "app.notifyPageRefresh", json)
        }

        // Passthrough data is sent only when it changed and is not empty. It uses the same event
        // name as the message refresh but a different type field.
        val passthrough = answerData.passthrough
        if (passthrough != answerComponent.lastAnswerData?.passthrough && passthrough.isNotEmpty()) {
            val json = JSONObject()
            json.put("type", "sse_server_passthrough")
            json.put("data", passthrough)
            answerComponent.reduce?.invoke(UIAction.DebugLog("\u3010passthrough\u3011$json"))
            JsbSender.sendEvent(answerComponent.webview, "app.notifyPageRefresh", json)
        }
        // Recorded only after every message above is sent, so the next call diffs against what the
        // page has received.
        answerComponent.lastAnswerData = answerData
        answerComponent.lastPreloadObserveData = preloadObserveData
    }

    /**
     * Compares with the manager's own lastState as well as the caller's diff, and does nothing
     * when they match.
     */
    private fun updateCopilotInputState(targetState: CopilotInputState) {
        val stateManager = copilotStateManager
        AppLog.d(
            "CopilotStateManager",
            "call updateState, targetState:$targetState, lastState: ${stateManager.lastState}"
        )
        if (targetState == stateManager.lastState) {
            return
        }
        // Hiding resets the input guide timer: the countdown is cancelled and dropped, the
        // remaining time goes back to the full duration, and the guide state returns to its
        // initial value.
        if (targetState == CopilotInputState.Hidden) {
            val timer = stateManager.inputGuideTimer
            timer.countDownTimer?.cancel()
            timer.countDownTimer = null
            timer.remainingMillis = timer.durationMillis
            timer.guideState.update(timer.initialGuideState)
        }
        AppLog.d(
            "CopilotStateManager",
            "state change, lastState: ${stateManager.lastState}, targetState: $targetState"
        )
        val chatInputView = stateManager.chatInputView
        // Showing from Hidden or from another Shown state cancels running animations, shows the
        // chat input with the keyboard hidden at full alpha and zero bottom margin, and submits
        // the new shortcuts. onShortcutShown is reported only on the Hidden to Shown switch.
        if (targetState is CopilotInputState.Shown) {
            val lastState = stateManager.lastState
            val firstShown = lastState == CopilotInputState.Hidden
            if (firstShown || lastState is CopilotInputState.Shown) {
                stateManager.isInputEnterShown = true
                stateManager.entranceFrom = "free_dialogue_entrance"
                chatInputView.animate().cancel()
                chatInputView.alpha = 1f
                chatInputView.visible()
                chatInputView.bringToFront()
                chatInputView.setPresentationState(PresentationState.KEYBOARD_HIDDEN)
                setMarginBottom(0, chatInputView)
                stateManager.copilotInputView.submitShortcuts(targetState.shortcuts)
                stateManager.showCheckAnswerBtn(false)
                if (firstShown) {
                    stateManager.copilotInputView.shortcutListener?.onShortcutShown()
                }
            }
        } else if (targetState == CopilotInputState.Hidden && stateManager.lastState is CopilotInputState.Shown) {
            chatInputView.animate().cancel()
            chatInputView.hideKeyboard()
            chatInputView.gone()
            chatInputView.translationY = 0f
            setMarginBottom(0, chatInputView)
            stateManager.copilotInputView.submitShortcuts(emptyList())
            stateManager.isExpanded = false
            stateManager.showCheckAnswerBtn(false)
        }
        // lastState is recorded even when neither branch ran. A Shown state coming from some other
        // non-Hidden, non-Shown state therefore changes no views.
        stateManager.lastState = targetState
    }

    /**
     * Loading is applied only when the page state changed, while Answer is reapplied on every call
     * and dispatches AnswerContainerShown each time. Coming from no state or Nothing animates over
     * 200 ms. Any other previous state switches instantly with duration 0.
     */
    private fun switchPageStateFromUiState(uiState: QueryResultUiState) {
        val pageState = uiState.resultPageState()
        val lastPageState = pendingCallback?.resultPageState()
        AppLog.d(TAG, "switchPageSateFromUiState: $pageState $lastPageState")
        if (pageState == ResultPageState.Loading) {
            if (pageState != lastPageState) {
                val animate = lastPageState == null || lastPageState == ResultPageState.Nothing
                AppLog.d(TAG, "call showAnswerLoading $animate")
                binding.copilotView.root.visible()
                val duration = if (animate) 200L else 0L
                loadingAnimator.show(duration)
                answerIconAnimator.show(duration)
                answerTitleAnimator.show(duration)
                binding.answerContainer.gone()
                binding.errorView.gone()
                binding.emptyView.gone()
                setBottomAnchorVisible(false)
            }
        } else if (pageState == ResultPageState.Answer) {
            val animate = lastPageState == null || lastPageState == ResultPageState.Nothing
            AppLog.d(TAG, "call showAnswerContainer")
            binding.copilotView.root.visible()
            val duration = if (animate) 200L else 0L
            loadingAnimator.hide(0L)
            answerIconAnimator.show(duration)
            answerTitleAnimator.show(duration)
            binding.answerContainer.visible()
            binding.errorView.gone()
            binding.emptyView.gone()
            setBottomAnchorVisible(false)
            reduce(UIAction.AnswerViewUIAction.AnswerContainerShown)
        } else if (pageState == ResultPageState.Empty) {
            AppLog.d(TAG, "call showEmpty")
            binding.copilotView.root.gone()
            loadingAnimator.hide(0L)
            setBottomAnchorVisible(true)
            binding.errorView.gone()
            binding.emptyView.visible()
            // The empty state keeps answerContainer visible at alpha 0, so it stays in the layout
            // without being seen.
            binding.answerContainer.visible()
            binding.answerContainer.alpha = 0f
        } else if (pageState is ResultPageState.Error) {
            // The isSeo error shows the empty view instead of the error view. Other errors show
            // the error status with a tap that dispatches RetryQuery.
            if (pageState.isSeo) {
                AppLog.d(TAG, "call showSeoError")
                binding.copilotView.root.gone()
                loadingAnimator.hide(0L)
                binding.answerContainer.gone()
                setBottomAnchorVisible(true)
                binding.emptyView.visible()
                binding.errorView.gone()
            } else {
                AppLog.d(TAG, "call showError")
                binding.copilotView.root.gone()
                loadingAnimator.hide(0L)
                binding.answerContainer.gone()
                setBottomAnchorVisible(true)
                binding.emptyView.gone()
                binding.errorView.visible()
                binding.errStatusView.showError()
                binding.errStatusView.onSingleClick { reduce(UIAction.RetryQuery) }
            }
        } else if (pageState == ResultPageState.Nothing) {
            AppLog.d(TAG, "call showNothing")
            binding.copilotView.root.visible()
            answerIconAnimator.hide(0L)
            answerTitleAnimator.hide(0L)
            loadingAnimator.hide(0L)
            binding.answerContainer.gone()
            binding.errorView.gone()
            binding.emptyView.gone()
        }
    }

    /**
     * Resets the local draft and the chat input's text, quotation and attachments. The keyboard is
     * closed only when asked, but the input returns to KEYBOARD_HIDDEN either way.
     * showObleLiaDialog calls it with false.
     */
    fun clearChatInputDraft(closeKeyboard: Boolean) {
        chatInputDraft = ChatInputDraft("")
        findChatInput().apply {
            setText("")
            setQuotation(null)
            setAttachments(emptyList())
            if (closeKeyboard) {
                hideKeyboard()
            }
            setPresentationState(PresentationState.KEYBOARD_HIDDEN)
        }
    }

    /**
     * The shortcut list is read from settings only when the selection shortcut config is enabled.
     * Entries for which QuotationShortcut.create returns null are dropped. An empty result removes
     * the accessory view. A non-empty one is bound to the lazily created shortcuts view, which is
     * then attached.
     */
    private fun refreshQuotationShortcuts() {
        val newItems: List<QuotationShortcut> =
            if (PplSettingsManager.getABConfig().selectionShortcutConfig.isEnabled()) {
                PplSettingsManager.getSelectionShortcuts().mapNotNull { entry ->
                    QuotationShortcut.create(entry.text, entry.key)
                }
            } else {
                emptyList()
            }
        if (shortcutAdapterItems == newItems) {
            return
        }
        shortcutAdapterItems = newItems
        if (newItems.isEmpty()) {
            findChatInput().setQuotationAccessoryView(null)
        } else {
            quotationShortcutsView.value.bind(newItems)
            findChatInput().setQuotationAccessoryView(quotationShortcutsView.value)
        }
    }

    // The study-mode shortcut is only marked active when it is offered and enabled for the question
    private fun updateStudyModeState(questionId: String?) {
        // The adapter selection follows StudyModeManager alone, while the active flag also needs
        // the study-mode shortcut in the last Shown state. For example, study mode on with that
        // shortcut missing gives selected true and active false.
        val studyModeOn = StudyModeManager.isStudyModeOn(questionId)
        findPplInput().shortcutAdapter.updateShortcutSelected(PbShortcutKeyType.STUDY_MODE.key, studyModeOn)
        val shownState = pendingCallback?.copilotInputState() as? CopilotInputState.Shown
        val hasStudyMode = shownState?.shortcuts?.any { it.key == PbShortcutKeyType.STUDY_MODE.key } == true
        findPplInput().setStudyModeActive(hasStudyMode && studyModeOn)
    }

    /**
     * Asks reduce to check the tools guide for the solving-done scene and reports init finished.
     * It then feeds scroll view layout changes into layoutChangeListeners, passing the current
     * scroll offsets as both the new and the old values.
     */
    override fun onInputShown() {
        reduce(UIAction.CheckToolsGuide(CopilotToolsGuideHelper.CheckScene.SOLVING_DONE))
        reduce(UIAction.InitFinished)
        binding.scrollView.addOnLayoutChangeListener { v, _, _, _, _, _, _, _, _ ->
            layoutChangeListeners.forEach { it(v, v.scrollX, v.scrollY, v.scrollX, v.scrollY) }
        }
    }

    /**
     * Returns the binding root as the view's root for the MviView base class.
     */
    override fun getRootView(): View {
        return binding.root
    }

    /**
     * Returns at once if the guide is not visible. Otherwise, over 333 ms, it slides scrollView up
     * by the guide height plus offset while the guide fades to 0 and shrinks to 0.7. For example,
     * a 120 px guide with a 12 px offset ends with scrollView at translationY -132. The guide is
     * set to gone when the set ends.
     */
    fun hideModelGuide() {
        if (!binding.changeModelGuideView.isVisible()) {
            return
        }
        val offset = com.bytedance.common.utility.m_2.a(BaseApplication.instance, 4)
        val height = binding.changeModelGuideView.height.toFloat()
        val valueAnim = ValueAnimator.ofFloat(0f, 1f)
        valueAnim.duration = 333L
        valueAnim.interpolator = DecelerateInterpolator(1.5f)
        valueAnim.addUpdateListener { animation ->
            val progress = animation.animatedValue as Float
            binding.scrollView.translationY = -(height + offset) * progress
        }
        valueAnim.start()
        val fadeOutAnim = ObjectAnimator.ofFloat(binding.changeModelGuideView, View.ALPHA, 1f, 0f)
        val scaleXAnim = ObjectAnimator.ofFloat(binding.changeModelGuideView, View.SCALE_X, 1f, 0.7f)
        val scaleYAnim = ObjectAnimator.ofFloat(binding.changeModelGuideView, View.SCALE_Y, 1f, 0.7f)
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(fadeOutAnim, scaleXAnim, scaleYAnim)
        animatorSet.duration = 333L
        animatorSet.interpolator = DecelerateInterpolator(1.5f)
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationCancel(animator: Animator) {}
            override fun onAnimationEnd(animator: Animator) {
                binding.changeModelGuideView.gone()
            }
            override fun onAnimationRepeat(animator: Animator) {}
            override fun onAnimationStart(animator: Animator) {}
        })
        animatorSet.start()
    }

    /**
     * Uses the chat input's current draft attachments while the input is visible. When it is
     * hidden, or the draft has none, it uses the attachments in chatInputDraft.
     */
    fun currentAttachments(): List<ChatAttachment> {
        var attachments: List<ChatAttachment>? = findChatInput().currentDraft().attachments
        if (!findChatInput().isVisible()) {
            attachments = null
        }
        return attachments ?: chatInputDraft.attachments
    }

    private fun dispatchPageAction(actionName: String, textValue: String) {
        val info = pageInfoFor()
        reduce(UIAction.ReportPageEvent(actionName, textValue, info.pageName, info.fromPageName))
    }

    /**
     * When shown, the anchor's height is the screen height minus the value m_2.a returns for 190.
     * When hidden, the anchor is simply gone and its height is left unchanged.
     */
    fun setBottomAnchorVisible(visible: Boolean) {
        if (visible) {
            binding.bottomAnchor.visible()
            setHeight(
                ScreenUtils.getScreenHeight() -
                    com.bytedance.common.utility.m_2.a(BaseApplication.instance, 190).toInt(),
                binding.bottomAnchor
            )
        } else {
            binding.bottomAnchor.gone()
        }
    }

    /**
     * Keeps chatInputDraft and the chat input holding the same attachment list.
     */
    fun updateChatAttachments(list: List<ChatAttachment>) {
        chatInputDraft = chatInputDraft.copy(attachments = list)
        findChatInput().setAttachments(list)
    }

    /**
     * The chat input is told about keyboard visibility on every callback. The manager is told only
     * after the input entry has been shown. A height of 0 goes to onKeyboardHidden and any other
     * height to onKeyboardHeightChanged.
     */
    override fun onKeyboardShown(height: Int) {
        findChatInput().onKeyboardVisibleChanged(height > 0)
        if (!copilotStateManager.isInputEnterShown) {
            return
        }
        val stateManager = copilotStateManager
        if (height == 0) {
            stateManager.onKeyboardHidden(height)
        } else {
            stateManager.onKeyboardHeightChanged(height)
        }
    }

    /**
     * Both inputs are looked up inside copilotInputEnter on each call rather than cached in
     * fields.
     */
    private fun findChatInput(): ChatInputView =
        binding.copilotInputEnter.findViewById(R.id.chatInputView)

    private fun findPplInput(): PplCopilotInputView =
        binding.copilotInputEnter.findViewById(R.id.copilotInputView)

    companion object {
        private const val TAG = "QueryResultView"
    }
}
