package com.pribelor.business.glivetutor.tutorchat

import com.pribelor.business.glivetutor.tutorchat.history.TutorChatNewChatClickListener

import android.animation.ValueAnimator
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.commitNow
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import app.viewbinding.TutorChatBinding
import com.pribelor.business.glivetutor.tutorchat.history.AnimationEndListener
import com.pribelor.business.glivetutor.tutorchat.history.AnimatorHolder
import com.pribelor.business.glivetutor.tutorchat.history.ChatTarget
import com.pribelor.business.glivetutor.tutorchat.history.HistorySheetEvent
import com.pribelor.business.glivetutor.tutorchat.history.ProgressAnimatorListener
import com.pribelor.business.glivetutor.tutorchat.history.TutorChatHistoryDrawerPhase
import com.pribelor.business.glivetutor.tutorchat.history.TutorChatHistoryDrawerRenderer
import com.pribelor.business.glivetutor.tutorchat.history.TutorChatHistoryBridgeStrategy
import com.pribelor.business.glivetutor.tutorchat.history.TutorChatHistoryDrawerUiState
import com.pribelor.business.glivetutor.tutorchat.history.TutorChatHistoryFragment
import com.pribelor.business.glivetutor.tutorchat.history.TutorChatHistoryViewModel
import com.renvenia.android.h.intelligence.R
import com.ss.android.service.glivetutor.TutorLayoutListener
import com.ss.android.service.glivetutor.TutorChatRoutePayload
import com.ss.android.service.glivetutor.TutorChatScene
import com.ss.commonbusiness.context.BaseFragment
import com.pribelor.common.business.chatinput.view.ChatInputAnswerModeMenuOverlay
import com.ss.android.service.lynx.LynxPageView
import com.ss.android.service.lynx.LynxBridgeHandler
import com.ss.android.common.utility.model.Outcome
import com.bytedance.sdk.bridge.model.IBridgeContext
import lynxkit.DevTrackPageInfo
import kotlin.math.roundToInt
import com.ss.android.common.utility.extension.show
import com.ss.android.ui_standard.loading.GlobalLoadingHelper
import spark.bridge.SparkServiceDelegate
import kotlinx.coroutines.launch

/**
 * The AI tutor chat page, as the tutor tab ([newInstance]) or inside [TutorChatActivity], which
 * passes its payload under "tutor_chat_payload". Shown as the tab, it keeps FeatureFlags.ready
 * (the tab's visibility) up to date. A page with another content renderer (the tutor tab's Lynx page)
 * overrides how the content is prepared, created and released.
 */
open class TutorChatFragment : BaseFragment() {

    /** The route payload given in the arguments; without one, the page is the tab. */
    val payload: TutorChatRoutePayload by lazy {
        val args = arguments
        val payload = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            args?.getParcelable("tutor_chat_payload", TutorChatRoutePayload::class.java)
        } else {
            @Suppress("DEPRECATION")
            args?.getParcelable("tutor_chat_payload") as? TutorChatRoutePayload
        }
        payload ?: defaultPayload()
    }

    internal val historyViewModel by viewModels<TutorChatHistoryViewModel>()
    var binding: TutorChatBinding? = null
    var drawerController: TutorChatHistoryDrawerRenderer? = null
    /** The drawer state last rendered; the drawer collector compares each new state with it. */
    var drawerState = TutorChatHistoryDrawerUiState()
    /** Set while a delete of the current chat shows the global loading. */
    var loadingShown = false
    /** Set when the chat input should take focus once the drawer is closed. */
    var pendingHistoryFocus = false
    /** Set while the history search page is open over this page. */
    var historyPageActive = false
    internal var searchCoordinator: TutorChatSearchCoordinator? = null
    /** Holds the running drawer animation while the view exists; a new transition or a drag cancels it. */
    internal var drawerAnimationHolder: AnimatorHolder? = null
    /** The drawer progress when the current drag started. */
    internal var drawerProgress = 0f
    /** The drawer progress the current drag has reached. */
    internal var drawerVelocity = 0f
    /** Sends the page's events to the chat content; kept across reloads of the content. */
    var bridgeController: TutorChatBridgeController? = null
    /** The spark view showing the chat content, while one is loaded. */
    var webKitView: LynxPageView? = null
    /** Counts the content loads; callbacks of an older load see another number and do nothing. */
    var sparkSessionId = 0L
    /** Set once the current content load has finished. */
    var sparkLoaded = false
    /** Keeps the chat input above the keyboard and tells the content the space left; while the view exists. */
    var keyboardLayoutController: TutorChatKeyboardLayoutController? = null
    /** The open answer mode menu, if any; the keyboard going down closes it. */
    internal var answerModeMenuOverlay: ChatInputAnswerModeMenuOverlay? = null
    /** Set while a touch on the answer mode menu is in progress. */
    var answerMenuTouched = false
    /** The chat the page shows: the drawer's history pick or its new chat. */
    var currentConversation: ChatTarget? = null
    /** Whether the title's actions on the current chat (its feedback and delete) have a chat on the server to act on. */
    var titleChatActionsEnabled = false

    override fun fragmentLayoutId(): Int = R.layout.fragment_tutor_chat

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        restoreSecondaryAccount(savedInstanceState?.getString(KEY_SECONDARY_ACCOUNT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val fragmentBinding = TutorChatBinding.bind(view)
        binding = fragmentBinding
        val renderer = TutorChatHistoryDrawerRenderer(
            fragmentBinding.rootViewMain,
            fragmentBinding.chatHistoryView,
            fragmentBinding.leftContainer,
            fragmentBinding.tipContainerGestureLayout,
            activity as? TutorLayoutListener,
        )
        drawerController = renderer
        drawerAnimationHolder = AnimatorHolder()
        fragmentBinding.rootView.gestureListener = HistoryGestureListener(fragmentBinding, this)
        if (findHistoryFragment() == null) {
            childFragmentManager.commitNow {
                replace(R.id.leftContainer, TutorChatHistoryFragment(), HISTORY_FRAGMENT_TAG)
            }
        }
        findHistoryFragment()?.apply {
            onHistorySelected = HistoryPageActionHandler(this@TutorChatFragment)
            onBannerChanged = HistoryPageCurrentHandler(this@TutorChatFragment)
            onLoadingChanged = HistoryPageLoadingHandler(this@TutorChatFragment)
            deleteEnabledProvider = HistoryPageVisibilityCheck(this@TutorChatFragment)
            onSearchRequested = HistoryPageSearchOpener(this@TutorChatFragment)
            onNewChatRequested = { TutorChatNewChatClickListener(this).onClick(requireView()) }
            onDeleteHandled = { parentChatId -> parentChatId?.let(HistoryPageDeleteHandler(this@TutorChatFragment)) }
        }
        val backPressedCallback = BackPressCallback(this)
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
        fragmentBinding.topSpacer.setOnClickListener(DrawerOpenClickListener(this))
        view.findViewById<View>(R.id.tutorChatHistoryButton).setOnClickListener(HistoryToggleClickListener(this))
        // Only the page opened on its own (not the tab) can be closed.
        if (payload.scene == TutorChatScene.SECONDARY) {
            view.findViewById<View>(R.id.tutorChatCloseButton).apply {
                visibility = View.VISIBLE
                setOnClickListener(TutorChatCloseClickListener(this@TutorChatFragment))
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            collectHistoryDrawer(this@TutorChatFragment, renderer, fragmentBinding, backPressedCallback)
        }
        viewLifecycleOwner.lifecycleScope.launch { collectUiEvents(fragmentBinding) }
        fragmentBinding.errorView.onRetryClick = TutorChatErrorRetry(this)
        keyboardLayoutController = TutorChatKeyboardLayoutController(
            activityProvider = TutorChatActivityProvider(this),
            windowProvider = { requireActivity().window },
            inputContainer = fragmentBinding.chatInput,
            contentContainer = view.findViewById(R.id.chatContentContainer),
            initialInputHeightProvider = TutorChatInitialInputHeightDefault,
            nativeInputFocusedProvider = TutorChatInputFocusProvider(fragmentBinding),
            reserveFullInputOccupationProvider = TutorChatReserveInputOccupationDefault,
            bottomStableInsetProvider = TutorChatBottomStableInsetDefault,
            onKeyboardTransitionStart = TutorChatSecondaryKeyboardListener(fragmentBinding),
            onContentBottomInsetChanged = TutorChatKeyboardStateListener(fragmentBinding, this),
        ).also { it.attach() }
        Looper.myQueue().addIdleHandler(TutorChatIdleHandler(this))
        // A recreated secondary page goes back to the chat it showed, when that chat is still the account's.
        currentSecondaryState()?.restorableParent?.let { bindHistoryConversation(ChatTarget.History(it)) }
    }

    /** The bridge controller, made once with the history strategy that tells the content of chat changes. */
    private fun initBridgeController(): TutorChatBridgeController = bridgeController
        ?: TutorChatBridgeController(
            routePayload = payload,
            hybridKitViewProvider = { webKitView },
            historyStrategy = TutorChatHistoryBridgeStrategy(payload.scene, { _, _, _ -> }, {}, TutorChatHistoryChangedBroadcast),
        ).also { bridgeController = it }

    /** Loads the chat content into a new spark view, once per view; [trigger] names what asked for it. */
    fun initSparkView(trigger: String) {
        val fragmentBinding = binding ?: return
        if (webKitView != null) return
        // Content that must be prepared first loads once it is, through this call again.
        if (!prepareContentLoad { initSparkView(trigger) }) return
        val controller = initBridgeController()
        val generation = ++sparkSessionId
        sparkLoaded = false
        GlobalLoadingHelper.showLoading(activity)
        val content = createContentView(
            TutorChatRoutes.FE_TUTOR_CHAT_PATH, viewLifecycleOwner.lifecycle, requireContext(),
            TutorChatPageJsb(SparkSourceMatcher(generation, this, fragmentBinding), SparkBridgeHandler(this)), this,
            SparkLoadCallback(this, trigger, System.currentTimeMillis(), controller, fragmentBinding, generation),
            DevTrackPageInfo(payload.scene.pageName, payload.fromPageName),
        )
        val view = (content as? Outcome.Success)?.value
        if (view == null) {
            GlobalLoadingHelper.cancelLoading()
            fragmentBinding.errorView.show()
            return
        }
        webKitView = view
        fragmentBinding.rootViewMain.findViewById<ViewGroup>(R.id.chatContentContainer).addView(view.view)
        // On the page view, release starts the load and onResume removes and destroys the view.
        view.release()
    }

    /** Drops the current spark view and loads the chat content again. */
    fun reloadSparkView(reason: String) {
        releaseLynxResources(webKitView)
        invalidateContentLoad()
        webKitView?.onResume()
        webKitView = null
        bridgeController?.release(false)
        initSparkView(reason)
    }

    override fun onResume() {
        super.onResume()
        // Back from the history search page: its bridge is done, search may open again, and a new
        // chat the search asked for starts now.
        val coordinator = searchCoordinator
        if (historyPageActive && coordinator != null) {
            coordinator.searchJsb?.release()
            coordinator.searchJsb = null
            historyPageActive = false
            coordinator.consumeNewChatRequest()
        }
    }

    override fun onDestroyView() {
        keyboardLayoutController?.detach()
        keyboardLayoutController = null
        releaseLynxResources(webKitView)
        webKitView?.onResume()
        webKitView = null
        bridgeController?.release(true)
        drawerAnimationHolder?.animator?.cancel()
        drawerAnimationHolder = null
        binding?.rootView?.gestureListener = null
        binding = null
        drawerController = null
        super.onDestroyView()
    }

    fun findHistoryFragment(): TutorChatHistoryFragment? =
        childFragmentManager.findFragmentByTag(HISTORY_FRAGMENT_TAG) as? TutorChatHistoryFragment

    /** Closes an open drawer; without animation (or push) it closes at once. */
    @JvmOverloads
    fun dismissHistoryDrawer(animated: Boolean = true, push: Boolean = true) {
        if (historyViewModel.uiState.value.phase != TutorChatHistoryDrawerPhase.OPEN) return
        if (animated && push) {
            startHistoryDrawerTransition(HistorySheetEvent.CloseRequested(true), 0f, drawerState.progress)
        } else {
            drawerAnimationHolder?.animator?.cancel()
            historyViewModel.handleAction(HistorySheetEvent.CloseRequested())
            historyViewModel.handleAction(HistorySheetEvent.DragStarted)
        }
    }

    /**
     * Starts the drawer's open or close ([event]) and animates its progress from [from] to
     * [target]; at the end the drawer snaps to the open or closed state.
     */
    internal fun startHistoryDrawerTransition(event: HistorySheetEvent, target: Float, from: Float) {
        val holder = drawerAnimationHolder ?: return
        holder.animator?.cancel()
        historyViewModel.handleAction(event)
        val animator = ValueAnimator.ofFloat(from, target).setDuration(250L)
        holder.animator = animator
        animator.addUpdateListener(ProgressAnimatorListener {
            historyViewModel.handleAction(HistorySheetEvent.ProgressChanged(it))
        })
        animator.addListener(AnimationEndListener(holder, animator) {
            historyViewModel.handleAction(HistorySheetEvent.DragStarted)
        })
        animator.start()
    }

    /** Makes [target] the page's chat. */
    fun bindHistoryConversation(target: ChatTarget) {
        currentConversation = target
    }

    /** A history chat, or a new chat once bound to its parent, can be acted on from the title; a draft can't. */
    fun updateTitleActions(target: ChatTarget) {
        titleChatActionsEnabled = target is ChatTarget.History || (target as? ChatTarget.NewChat)?.boundParentChatId != null
    }

    /** Once the drawer is closed, gives the chat input the focus a new chat asked for. */
    fun postPendingHistoryOpen() {
        val fragmentBinding = binding ?: return
        if (pendingHistoryFocus) {
            fragmentBinding.chatInput.post(KeyboardShowRunnable(fragmentBinding, this))
        }
    }

    /** Creates the view of the chat content; the chat page's content is a spark web view. */
    open fun createContentView(
        url: String,
        lifecycle: Lifecycle,
        context: Context,
        dispatcher: TutorChatPageJsb?,
        viewModelStoreOwner: ViewModelStoreOwner?,
        notifyListener: LynxBridgeHandler,
        devTrackPageInfo: DevTrackPageInfo,
    ): Outcome<LynxPageView, Exception> =
        Outcome.Success(SparkServiceDelegate.getWebKitView(url, lifecycle, context, "", dispatcher, null, notifyListener))

    /**
     * Whether the content can be loaded now; when not, it is being prepared and [onPrepared] runs
     * once it is. The web content needs nothing.
     */
    open fun prepareContentLoad(onPrepared: () -> Unit): Boolean = true

    /** Makes the next load prepare the content again. */
    open fun invalidateContentLoad() {}

    /** Releases what the page made for the content [lynxKitView], before the view goes. */
    open fun releaseLynxResources(lynxKitView: LynxPageView?) {}

    /** Whether a bridge call from [source] comes from the current content [lynxKitView]: for web content, its web view. */
    open fun isBridgeContextValid(source: IBridgeContext, lynxKitView: LynxPageView?): Boolean =
        source.webView != null && source.webView === lynxKitView?.errorView

    /** The page's own content renderer, if it has one. */
    open fun page(): TutorChatPage? = null

    /** The secondary page's state kept across its recreation, if the page keeps one. */
    open fun currentSecondaryState(): SecondaryState? = null

    /** Takes the account key saved with the page ([savedAccountKey], null when none was saved). */
    open fun restoreSecondaryAccount(savedAccountKey: String?) {}

    /** The mode the page opens in: study, as its mode switch and its bridge start. */
    fun pageMode(): TutorChatPageMode = TutorChatPageMode.STUDY

    /** The chat input's height in dp, once it has one. */
    fun inputHeightDp(): Int? = keyboardLayoutController?.inputHeight?.takeIf { it > 0 }
        ?.let { (it / resources.displayMetrics.density).roundToInt() }

    /** The server chat of the page's current conversation, if it has one. */
    fun parentChatId(): String? = when (val target = currentConversation) {
        is ChatTarget.History -> target.parentChatId
        is ChatTarget.NewChat -> target.boundParentChatId
        null -> null
    }

    /** The local chat of the page's current new conversation. */
    fun childChatId(): String? = (currentConversation as? ChatTarget.NewChat)?.localChatId

    /** The content says whether the chat input may send now. */
    fun sendButtonEnable(enable: Boolean) {
        binding?.chatInput?.setPendingSubmissionLocked(!enable)
    }

    /**
     * What a secondary page keeps across its recreation: the account it showed, whether its initial
     * input is still to be shown, and the chat to go back to when that account is still the current one.
     */
    class SecondaryState(savedInstanceState: Bundle?) {
        val accountKeyProvider: () -> String? = CurrentAccountKey
        var accountKey: String? = savedInstanceState?.getString(KEY_SECONDARY_ACCOUNT)
        var showInitialInput: Boolean = savedInstanceState?.getBoolean(KEY_SKIP_INITIAL_INPUT) != true
        val restorableParent: String? = savedInstanceState?.getString(KEY_SECONDARY_PARENT)
            ?.takeIf { accountKey != null && accountKey == accountKeyProvider() }
    }

    override fun pageVisibleState(isVisible: Boolean) {
        super.pageVisibleState(isVisible)
        if (payload.scene == TutorChatScene.TAB) {
            FeatureFlags.ready = isVisible
        }
    }

    companion object {
        private const val HISTORY_FRAGMENT_TAG = "TutorChatHistoryFragment"
        private const val KEY_SECONDARY_ACCOUNT = "tutor_chat_secondary_account_key"
        private const val KEY_SKIP_INITIAL_INPUT = "tutor_chat_skip_initial_input"
        private const val KEY_SECONDARY_PARENT = "tutor_chat_secondary_parent_chat_id"

        /** The page's payload when its arguments carry none: the tutor tab. */
        fun defaultPayload(): TutorChatRoutePayload = TutorChatRoutePayload(scene = TutorChatScene.TAB)

        /** Whether the touch's screen point falls inside [view]'s bounds on screen. */
        internal fun isTouchInside(view: View, event: MotionEvent): Boolean {
            val location = IntArray(2)
            view.getLocationOnScreen(location)
            return event.rawX >= location[0] && event.rawX < location[0] + view.width &&
                event.rawY >= location[1] && event.rawY < location[1] + view.height
        }

        /** The tutor tab: its Lynx page where the renderer policy picks Lynx, else the web one. */
        fun newInstance(): TutorChatFragment =
            (if (TutorTabRendererPolicy.resolver.enabled) TutorTabLynxFragment() else TutorChatFragment()).apply {
            arguments = bundleOf("tutor_chat_payload" to TutorChatRoutePayload(scene = TutorChatScene.TAB))
        }
    }
}
