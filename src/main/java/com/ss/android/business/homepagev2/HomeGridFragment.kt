/*
 * Runs the home grid screen. It builds its MVI view from the inflated layout, links the ask
 * composer to media picking, upload and preview through a lazily created pending session, and
 * moves the composer with the soft keyboard. It also shows popup-driven overlays such as a
 * countdown floating window and a notification-permission pop. Page start acquires the soft-input
 * token, registers keyboard observers, attaches the pop-task processor and refreshes the view
 * model. Page end and view destruction undo this. `isPageVisible`, `pendingSession`,
 * `keyboardDetector` and `isAutoSendSuppressed` are shared between these lifecycle callbacks and
 * the view's callbacks.
 */
package com.ss.android.business.homepagev2

import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.chatinput.config.ChatInputAttachment
import ui.click.setOnClickBlock
import com.bytedance.android.ehi.ui.view.GTextView
import com.bytedance.android.ehi.ui.view.constant.UIThemeMode
import com.bytedance.android.ehi.ui.view.icon.PressImageView
import com.renvenia.android.h.intelligence.R
import com.facebook.drawee.view.SimpleDraweeView
import com.pribelor.common.business.chatinput.core.ChatInputVoiceHostState
import com.pribelor.common.business.chatinput.media.ChatInputMediaCoordinator
import com.pribelor.common.business.chatinput.media.ChatInputMediaJobManager
import com.pribelor.common.business.chatinput.media.ChatInputPendingSession
import com.pribelor.common.business.chatinput.media.DefaultChatInputImageUploader
import com.pribelor.common.business.chatinput.media.DefaultChatInputResourceResolver
import com.pribelor.common.business.chatinput.model.PresentationState
import com.pribelor.common.business.chatinput.view.ChatInputView
import com.pribelor.commonbusiness.history.QuestionsStateManager
import com.welsato.common.track.PageInfo
import com.fenrozo.common.popqueue.PopTaskManager
import com.fenrozo.common.popqueue.base.PopCallback
import com.fenrozo.common.simple.dialogmanager.DialogStateRegistry
import com.ss.android.business.homepagev2.media.HomeAskMediaPicker
import com.ss.android.business.homepagev2.mvi.HomeAskInputMode
import com.ss.android.business.homepagev2.mvi.HomeGridMVIIntent
import com.ss.android.business.homepagev2.mvi.HomeGridMVIView
import com.ss.android.business.homepagev2.mvi.HomeGridUIState
import com.ss.android.business.homepagev2.mvi.HomeGridViewModel
import com.ss.android.business.homepagev2.widget.HomeAskMeAnythingView
import com.ss.android.business.main.MainReservedHolder
import com.ss.android.business.takephoto.utils.ActivitiesWindowReporter
import com.ss.android.business.takephoto.utils.TakePhotoSP
import com.ss.android.business.takephoto.utils.logNotificationPermissionState
import com.ss.android.business.takephoto.viewmodel.SolraNiaViewModel
import com.ss.android.business.tiangong.custom.FloatingMaterial
import com.ss.android.business.tiangong.loader.SolraNiaActivityLoader
import com.ss.android.business.tiangong.loader.SplashV2ActivityLoader
import com.ss.android.business.tiangong.report.SolraNiaResourceUserInfoReporter
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.safeLaunch
import com.ss.android.common.utility.keyboard.KeyBoardDetectorCompat
import com.ss.android.common.utility.keyboard.KeyboardHeightListener
import com.ss.android.common.utility.keyboard.KeyboardVisibilityListener
import com.ss.android.common.utility.keyboard.SoftInputModeToken
import com.ss.android.common.utility.utils.ServerTimeClock
import com.ss.android.common.utility.utils.shouldRequestNotificationPermission
import com.ss.android.infrastructure.tracking.NewUserFirstDurationTracker
import com.ss.android.infrastructure.utils.PeriodicUpdateTimer
import com.ss.android.ui_standard.getAncestorHelper
import com.ss.commonbusiness.context.ActionHandler
import com.ss.commonbusiness.context.BaseActivity
import com.ss.commonbusiness.context.PageVisibilityParent
import com.ss.commonbusiness.context.monitor.PageFpsScene
import com.ss.commonbusiness.context.mvi.MVIView
import com.ss.commonbusiness.context.mvi.shellimpl.BaseMVIFragment
import com.ss.commonbusiness.context.track.logDevFeatureStability
import conversion.ConversionEvent
import conversion.ConversionService
import databinding.PhotosearchMainGridFragmentLayoutBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import events.BubbleVisibilityEvent
import events.PageVisibleEvent
import flutter.service.FlutterServiceDelegate
import calsaria.PageFpsTracker
import androidx.viewbinding.ViewBindings
import logging.Logger
import app.membership.MembershipServiceProxy
import occasion.OccasionTriggerStore
import popup.PopupEvent
import splash.OnboardingServiceProxy
import app.galrotro.GalroTroProxy
import app.dispatch.UiEvent
import app.dispatch.ViewAction
import org.greenrobot.eventbus.ThreadMode
import kotlin.jvm.internal.Ref

/**
 * Acts as the MVI fragment for the home grid and intercepts one view action itself, the
 * pull-down-at-top report, before it reaches the view model.
 */
class HomeGridFragment : BaseMVIFragment<HomeGridUIState, HomeGridMVIView, HomeGridViewModel>(), ActionHandler, PageVisibilityParent {

    /**
     * Falls back to the same page name in `interceptAction` when this is null or blank;
     * `setCurrentPageInfo` can replace it.
     */
    internal var pageInfo: PageInfo? = PageInfo.create("gauth_main_page")
    override val themeMode: UIThemeMode =
        UIThemeMode.LIGHT

    private val solraNiaViewModel: SolraNiaViewModel by viewModels()
    /**
     * Holds the soft-input-mode token acquired in `onPageStart` and released in `onPageEnd`, so at
     * most one token is held at a time.
     */
    private var keyboardDetector: SoftInputModeToken? = null

    /**
     * Is read lazily by the grid view through `isPageVisibleProvider`, so updates here reach the
     * view without rebinding.
     */
    private var isPageVisible: Boolean = true
    private val startupTracker = MainReservedHolder()
    private val fpsTracker = PageFpsTracker(PageFpsScene.VN_HOME_TAB)

    // ==========================================================
    // Media Management
    // ==========================================================
    private val mediaJobManager = ChatInputMediaJobManager()
    /**
     * Is created on first use by `getOrCreatePendingSession` and shared by every composer media
     * callback. It is cancelled and cleared when the composer collapses and when the view is
     * destroyed, so the next pick starts a fresh session.
     */
    private var pendingSession: ChatInputPendingSession? = null

    /**
     * Derives IME visibility from the decor view's root window insets. A missing activity, window
     * or insets counts as hidden, and the result is passed on with the reported height.
     */
    private val keyboardHeightListener = object : KeyboardHeightListener {
        override fun onHeightChanged(height: Int) {
            val rootInsets = activity?.window?.decorView?.let { ViewCompat.getRootWindowInsets(it) }
            val imeVisible = rootInsets?.isVisible(WindowInsetsCompat.Type.ime()) ?: false
            applyKeyboardMetrics(height, scene = "heightChange", rootImeVisible = imeVisible)
        }
    }

    /**
     * Show and hide events map straight to keyboard metrics with a fixed visibility flag.
     */
    private val keyboardVisibilityListener = object : KeyboardVisibilityListener {
        override fun onKeyboardShown(height: Int) {
            applyKeyboardMetrics(height, scene = "keyboardShow", rootImeVisible = true)
        }

        // Always applies a height of 0 on hide, whatever height is reported, so the composer
        // translation resets to 0.
        override fun onKeyboardHidden(height: Int) {
            applyKeyboardMetrics(0, scene = "keyboardHide", rootImeVisible = false)
        }
    }

    /**
     * Is true only while `super.onPageStart()` runs with a first-duration session pending, and
     * `isEnterEventAutoSend` reports the inverse.
     */
    private var isAutoSendSuppressed: Boolean = false

    override fun judgeToAddToPageStack(): Boolean = true

    /**
     * Stores visibility before any refresh so the voice state and the view's visibility provider
     * agree. Every transition to visible posts `PageVisibleEvent` and triggers the service
     * refreshes again.
     */
    override fun pageVisibleState(visible: Boolean) {
        super.pageVisibleState(visible)
        isPageVisible = visible
        getGridView()?.updateVoiceState(visible)
        if (visible) {
            EventBus.getDefault().post(PageVisibleEvent())
            QuestionsStateManager.start()
            SolraNiaResourceUserInfoReporter.reportUserInfo(null)
            SolraNiaActivityLoader.refresh(false)
            SplashV2ActivityLoader.refresh(false)
            solraNiaViewModel.refresh()
            MembershipServiceProxy.refreshOpenPageConf(false)
        }
    }

    override fun onPageVisibilityChanged(isVisible: Boolean) {
        // no-op
    }

    /**
     * Is installed as the pop-task processor's finish callback in `onPageStart` and removed in
     * `onPageEnd`. When run, it marks the activity processor's current task finished.
     */
    private val popTaskListener: PopCallback = object : PopCallback {
        override fun execute() {
            val store = activity?.lifecycle
            PopTaskManager.getProcessor(store)?.trackFinish()
        }
    }

    /**
     * Registers with EventBus here, so sticky `PopupEvent`s posted earlier are delivered once the
     * view exists. Bubble data is observed with the view lifecycle owner, so observation stops
     * with the view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
        (viewModel as HomeGridViewModel?)?.handleAction(HomeGridMVIIntent.ViewCreated)
        @Suppress("UNCHECKED_CAST")
        solraNiaViewModel.bubbleData.observe(viewLifecycleOwner, HomeGridObserverAdapter(HomeGridBubbleMaterialHandler(this) as (Any?) -> Unit))
        // Syncs the voice state with the visibility known before the view existed, because
        // `pageVisibleState` may have run earlier and found no grid view.
        getGridView()?.updateVoiceState(isPageVisible)
    }

    /**
     * Tears down in a fixed order. It cancels the media session, then clears the keyboard (which
     * still reaches the grid view to reset translations), cancels media jobs and releases grid
     * view resources. Only then does it call `super.onDestroyView()` and unregister from EventBus.
     */
    override fun onDestroyView() {
        pendingSession?.cancel()
        pendingSession = null
        clearKeyboardState()

        mediaJobManager.cancelAll()
        getGridView()?.let {
            it.updateVoiceState(false)
            // Release the pull-down monitor and reset its gesture state
            val monitor = it.pullDownMonitor
            // Detaches the scroll listener and zeroes the tracker's drag, start time and size, so
            // a pull in progress is not reported after release.
            monitor.recyclerView.removeOnScrollListener(monitor.scrollListener)
            val tracker = monitor.tracker
            tracker.debugLog(
                "stage=reset gesture_id=${tracker.gestureId} reason=monitor_released had_active_pull=${tracker.pullStartMillis != null}"
            )
            tracker.dragging = false
            tracker.pullStartMillis = null
            tracker.pullSizeDp = 0.0f
            Logger.d("HomePullDownAtTop", "stage=monitor_released")
            it.binding.homeAskComposerView.dispatchVoiceState(ChatInputVoiceHostState.DESTROYED)
            // Hides the composer with bottom navigation restored, then drops the menu, config and
            // listeners that could call back into a destroyed view.
            it.hideAskComposer(animated = true, restoreBottomNav = true)
            it.answerModeMenu?.dismissOverlay()
            it.answerModeMenu = null
            it.askConfig = null
            it.binding.homeAskComposerView.setListener(null)
            it.binding.homeAskMeAnythingView.dismissInput()
            it.onSubmitSuccess = null
            it.onComposerCollapsed = null
            // Release the title bubble once
            val titleHolder = it.titleViewHolder
            // The `isReleased` flags on the holder and the bubble controller make repeat passes
            // skip this block. Pending bubble handler messages are purged so none run after
            // release.
            if (!titleHolder.isReleased) {
                titleHolder.isReleased = true
                titleHolder.itemView.removeOnAttachStateChangeListener(titleHolder.attachStateListener)
                titleHolder.isBubbleAttached = false
                val bubbleController = titleHolder.bubbleController
                bubbleController.isReleased = true
                bubbleController.dismiss()
                bubbleController.bubble?.handler?.removeCallbacksAndMessages(null)
            }
        }
        // Runs only after the grid view is cleaned up, while `getGridView()` can still return it.
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Reverses what `onPageStart` set up: it stops the FPS tracer, drops the dialog page flag,
     * detaches the pop-task processor, clears the keyboard observers and releases the soft-input
     * token.
     */
    override fun onPageEnd() {
        super.onPageEnd()
        fpsTracker.tracer.stop()
        DialogStateRegistry.pageFlags.remove(FlutterServiceDelegate.getMainTag())

        val store = activity?.lifecycle
        // Clears the finish callback first, then finishes any task the processor still holds, then
        // detaches the processor from the activity lifecycle.
        PopTaskManager.getProcessor(store)?.finishCallback = null
        PopTaskManager.getProcessor(activity?.lifecycle)?.let {
            // Finish the task the processor still holds
            if (it.remaining != null) {
                it.trackFinish()
            }
        }
        PopTaskManager.detach(activity?.lifecycle)
        OccasionTriggerStore.clearHomeTriggerAndForceEndTask()

        // Detaches keyboard listeners and the decor insets listener, and resets the composer
        // translation to 0.
        clearKeyboardState()

        keyboardDetector?.release()
        keyboardDetector = null
    }

    /**
     * Computes the auto-send suppression flag before calling super, because super may query
     * `isEnterEventAutoSend` during the call.
     */
    override fun onPageStart() {
        val homeRoot = getGridView()?.binding?.root
        // Needs a bound root view and a pending first-duration session. If the session lookup
        // throws, the result is false and nothing is deferred.
        val shouldDeferReset = homeRoot != null &&
            runCatching { NewUserFirstDurationTracker.session.value.hasPendingSession() }.getOrDefault(false)
        isAutoSendSuppressed = shouldDeferReset
        // The `finally` block clears suppression even if super throws, so auto-send is suppressed
        // only for this one call.
        try {
            super.onPageStart()
        } finally {
            isAutoSendSuppressed = false
        }
        if (shouldDeferReset && homeRoot != null) {
            // Attaches a one-shot pre-draw listener to the root, so the reporter runs just before
            // the next draw and is then removed.
            OneShotPreDrawListener.add(homeRoot, FirstDurationReporter(homeRoot, this))
        }

        fpsTracker.tracer.start()
        DialogStateRegistry.resetPageFlag(FlutterServiceDelegate.getMainTag())

        val store = activity?.lifecycle
        // Installs the finish callback before attaching the processor to the activity lifecycle.
        // `onPageEnd` clears both.
        PopTaskManager.getProcessor(store)?.finishCallback = popTaskListener
        PopTaskManager.attach(activity?.lifecycle)
        OccasionTriggerStore.checkConfig()

        // 检查用户是否完成过 Onboarding 流程
        if (OnboardingServiceProxy.INSTANCE.checkHasFinishedOnboardingOnce()) {
            ConversionService.logEvent(
                BaseApplication.getAppContext(),
                ConversionEvent.OnboardingSuccessEvent
            )
        }

        (viewModel as HomeGridViewModel?)?.handleAction(HomeGridMVIIntent.RefreshAsk)
        // Releases any token left from an earlier start before acquiring a new one with
        // adjust-resize mode, so tokens are not stacked.
        keyboardDetector?.release()
        keyboardDetector = SoftInputModeToken.SoftInputModeFactory.acquire(activity, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // Registers only after the token is acquired. It returns without registering when the
        // activity has no window.
        registerKeyboardHeightObserver()
        (viewModel as HomeGridViewModel?)?.handleAction(HomeGridMVIIntent.RefreshAsk)
        (viewModel as HomeGridViewModel?)?.handleAction(HomeGridMVIIntent.RefreshGuide)
        (viewModel as HomeGridViewModel?)?.handleAction(HomeGridMVIIntent.RefreshHistory)
        // Posting to the root defers the composer visibility task until after this call returns
        // and the current message has finished.
        getGridView()?.let { gridView ->
            gridView.binding.root.post(AskComposerVisibilityTask(gridView, this))
        }
        activity?.let { fragmentActivity ->
            GalroTroProxy.tryConsumeReuploadAndOpenCreatePanel(fragmentActivity)
        }
    }

    /**
     * Is sticky, so the most recent `PopupEvent` posted before registration is delivered when
     * `onViewCreated` registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onShowDialogEvent(event: PopupEvent) {
        Logger.i("HomeGridFragment", "onShowDialogEvent type=" + event.type)
        if (event.type == "pop_type_activities_end") {
            // Runs in the lifecycle scope, so the floating window setup is abandoned if the
            // lifecycle ends first.
            lifecycleScope.safeLaunch {
                val data = event.data
                // Exits if no grid view is bound. The window is not shown, and the sticky event
                // stays on the bus.
                val binding = getGridView()?.binding ?: return@safeLaunch
                val material = data?.get("data") as? FloatingMaterial
                // Shows the floating window only when the event carries a `FloatingMaterial` under
                // the "data" key with `showFloatingWindow` set.
                if (material == null || !material.showFloatingWindow) {
                    return@safeLaunch
                }
                val now = ServerTimeClock.getCurrentTimeMillis()
                // A null end time becomes 0, so with a positive server time `now >= endTime` holds
                // and nothing is shown.
                val endTime = material.endTime ?: 0L
                if (now >= endTime) {
                    return@safeLaunch
                }
                binding.activitiesFloatWindow.visibility = View.VISIBLE
                binding.activitiesContent.apply {
                    setImageURI(material.imageUrl)
                    setOnClickBlock(ActivitiesWindowClickHandler(data.orEmpty(), this@HomeGridFragment, material))
                }
                // Uses a shared reference so the countdown callback and the close action can reach
                // the timer, which is created after them. In the whole-day branch, its element
                // stays null.
                val activitiesTimer = Ref.ObjectRef<PeriodicUpdateTimer>()
                // Fractional division: if `endTime - now` is 3,000,000 ms, `days` is about 0.035.
                // That is below 1.0, so the live countdown branch is taken.
                val days = (endTime - now) / 8.64E7
                if (days >= 1.0) {
                    binding.activitiesCountDownTime.text = resources.getString(
                        R.string.gauth_verify_solve_popup_1,
                        days.toInt().toString()
                    )
                } else {
                    // Recomputes the remaining time on each tick from the callback's current time.
                    // For example, 3,000,000 ms remaining becomes `formatElapsedTime(3000)`, which
                    // gives "50:00".
                    val timer = PeriodicUpdateTimer(ServerTimeClock.getCurrentTimeMillis()) { _, current: Long ->
                        val remainingMs = endTime - current
                        if (remainingMs <= 0L) {
                            // Once time runs out, the timer is cancelled through the shared
                            // reference and the window is hidden. The lookups are null-safe
                            // because the view may be gone.
                            activitiesTimer.element?.timer?.cancel()
                            getGridView()?.binding?.activitiesFloatWindow?.visibility = View.GONE
                        } else {
                            getGridView()?.binding?.activitiesCountDownTime?.text =
                                DateUtils.formatElapsedTime(remainingMs / 1000)
                        }
                    }
                    activitiesTimer.element = timer
                    timer.timer.start()
                }
                // Widens the close button's touch area before attaching the handler, which
                // receives the same timer reference.
                binding.ivClose.apply {
                    getAncestorHelper(1).expandTouchArea(10.0f)
                    setOnClickBlock(ActivitiesWindowCloseAction(this@HomeGridFragment, activitiesTimer, material))
                }
                ActivitiesWindowReporter.reportShow(this@HomeGridFragment, material.id)
            }
        } else if (event.type == "pop_type_notification_authorized") {
            // Skips the pop when the host is not a `BaseActivity` or permission should not be
            // requested given the stored request flag. The current permission state is logged
            // instead.
            val baseActivity = activity as? BaseActivity
            if (baseActivity == null ||
                !shouldRequestNotificationPermission(baseActivity, TakePhotoSP.hasRequestedNotificationPermission)
            ) {
                logNotificationPermissionState("HomeGridFragment")
                return
            }
            // Once shown, the pop requests the permission in the lifecycle scope and then hides
            // itself; dismissing does nothing.
            FlutterServiceDelegate.showHomePop(
                "pushService",
                this,
                {
                    lifecycleScope.safeLaunch {
                        requestPushPermissionAndHide(baseActivity)
                    }
                },
                {}
            )
        }
    }

    /**
     * Is non-sticky, so only visibility changes posted while the view is registered reach the view
     * model.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showSolraNiaEvent(event: BubbleVisibilityEvent) {
        solraNiaViewModel.setHomeVisible(event.visible)
    }

    /**
     * Consumes only `PullDownAtTopFinished`, returning true after reporting it. Every other action
     * returns false so normal handling continues.
     */
    override fun interceptAction(uiAction: ViewAction): Boolean {
        when (uiAction) {
            is HomeGridMVIIntent.PullDownAtTopFinished -> {
                // For example, a null `pageInfo` or a page name of "  " both report
                // "gauth_main_page".
                val pageName = pageInfo?.pageName.orEmpty().ifBlank { "gauth_main_page" }
                Logger.d(
                    "HomePullDownAtTop",
                    "stage=report_start type=home_pull_down_at_top page=$pageName size_dp=${uiAction.sizeDp} duration_ms=${uiAction.durationMs}",
                )
                // Wraps the stability report so an exception inside it is logged and never escapes
                // action handling.
                runCatching {
                    logDevFeatureStability("home_pull_down_at_top", true) {
                        put("page", pageName)
                        put("size_dp", uiAction.sizeDp)
                        put("duration_ms", uiAction.durationMs)
                    }
                }.onSuccess {
                    Logger.d("HomePullDownAtTop", "stage=report_dispatched type=home_pull_down_at_top")
                }.onFailure { throwable ->
                    Logger.d(
                        "HomePullDownAtTop",
                        "stage=report_failed type=home_pull_down_at_top error=${throwable.javaClass.simpleName}:${throwable.message}",
                    )
                }
                return true
            }
            else -> return false
        }
    }

    override fun handleCustomEvent(uiEvent: UiEvent): Boolean {
        return false
    }

    override fun getCurrentPageInfo(): PageInfo? {
        return pageInfo
    }

    override fun setCurrentPageInfo(pageInfo: PageInfo?) {
        this.pageInfo = pageInfo
    }

    /**
     * Builds a provider on each access. Because it is scoped to this fragment's store, every
     * access returns the same cached `HomeGridViewModel`.
     */
    override val viewModel: HomeGridViewModel
        get() = ViewModelProvider(this).get(HomeGridViewModel::class.java)

    /**
     * Inflates the layout without attaching it and resolves each required child. If any child is
     * missing, it fails fast with that view's resource name. The resulting binding feeds a
     * `HomeGridMVIView` whose composer callbacks route through the pending session.
     */
    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        reduce: (ViewAction) -> Unit
    ): MVIView<HomeGridUIState> {
        val view = inflater.inflate(R.layout.photosearch_main_grid_fragment_layout, container, false)

        // Returns `Nothing`, so each `?: missingView(...)` gives a non-null binding field or
        // throws `NullPointerException`.
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val activitiesContent = ViewBindings.findChildViewById<View>(view, R.id.activitiesContent) as SimpleDraweeView?
            ?: missingView(R.id.activitiesContent)
        val activitiesCountDownTime = ViewBindings.findChildViewById<View>(view, R.id.activitiesCountDownTime) as GTextView?
            ?: missingView(R.id.activitiesCountDownTime)
        val activitiesFloatWindow = ViewBindings.findChildViewById<View>(view, R.id.activitiesFloatWindow) as ConstraintLayout?
            ?: missingView(R.id.activitiesFloatWindow)
        val homeAskComposerView = ViewBindings.findChildViewById<View>(view, R.id.homeAskComposerView) as ChatInputView?
            ?: missingView(R.id.homeAskComposerView)
        val homeAskGuideQueryContainer = ViewBindings.findChildViewById<View>(view, R.id.homeAskGuideQueryContainer) as LinearLayout?
            ?: missingView(R.id.homeAskGuideQueryContainer)
        val homeAskKeyboardOverlay = ViewBindings.findChildViewById<View>(view, R.id.homeAskKeyboardOverlay)
            ?: missingView(R.id.homeAskKeyboardOverlay)
        val homeAskMeAnythingView = ViewBindings.findChildViewById<View>(view, R.id.homeAskMeAnythingView) as HomeAskMeAnythingView?
            ?: missingView(R.id.homeAskMeAnythingView)
        val homeGridRecyclerView = ViewBindings.findChildViewById<View>(view, R.id.homeGridRecyclerView) as RecyclerView?
            ?: missingView(R.id.homeGridRecyclerView)
        val homeGridRoot = view as ConstraintLayout
        val homeGridTitleContainer = ViewBindings.findChildViewById<View>(view, R.id.homeGridTitleContainer) as FrameLayout?
            ?: missingView(R.id.homeGridTitleContainer)
        // Is looked up only to check that it is present; the binding does not take it.
        ViewBindings.findChildViewById<View>(view, R.id.homeGridTopBg) as ImageView? ?: missingView(R.id.homeGridTopBg)
        val ivClose = ViewBindings.findChildViewById<View>(view, R.id.ivClose) as PressImageView?
            ?: missingView(R.id.ivClose)
        val topGuideLine = ViewBindings.findChildViewById<View>(view, R.id.topGuideLine) as Guideline?
            ?: missingView(R.id.topGuideLine)
        // The root `ConstraintLayout` is passed twice: once as the binding root and once as the
        // `homeGridRoot` field.
        val binding = PhotosearchMainGridFragmentLayoutBinding(
            homeGridRoot,
            activitiesContent,
            activitiesCountDownTime,
            activitiesFloatWindow,
            homeAskComposerView,
            homeAskGuideQueryContainer,
            homeAskKeyboardOverlay,
            homeAskMeAnythingView,
            homeGridRecyclerView,
            homeGridRoot,
            homeGridTitleContainer,
            ivClose,
            topGuideLine
        )
        return HomeGridMVIView(
            binding = binding,
            solraNiaViewModel = solraNiaViewModel,
            isPageVisibleProvider = { isPageVisible },
            reduce = reduce,
            pageNameProvider = HomeGridPageNameProvider(this),
        ).also { homeGridView ->
            homeGridView.onComposerCollapsed = {
                pendingSession?.cancel()
                pendingSession = null
            }
            // The coordinator drives the picker; picked media reach the session through pick.
            val mediaPicker = HomeAskMediaPicker(
                activityProvider = HomeGridActivityProvider(this),
                contextProvider = HomeGridContextProvider(this),
                trackingFromPage = "home_input_panel",
            )
            val imageUploader = DefaultChatInputImageUploader()
            val resourceResolver = DefaultChatInputResourceResolver()

            // All session callbacks below share this one coordinator, built from the picker,
            // uploader and resolver created above.
            val coordinator = ChatInputMediaCoordinator(mediaPicker, imageUploader, resourceResolver)
            // Picks go through the lazily created session and are capped at the action's
            // `maxCount`. Results reach the view through the session's `onChange`.
            homeGridView.onMediaSourceSelected = { source, action ->
                getOrCreatePendingSession(this, coordinator, homeGridView).pick(source, action.maxCount) {}
            }
            homeGridView.onAttachmentRemoved = { attachment, done ->
                getOrCreatePendingSession(this, coordinator, homeGridView).addAttachment(attachment)
                done()
            }
            homeGridView.onAttachmentTapped = { context, attachment ->
                getOrCreatePendingSession(this, coordinator, homeGridView).previewAttachment(context, attachment)
            }
            homeGridView.draftToTutorChatMapper = { text, attachments ->
                getOrCreatePendingSession(this, coordinator, homeGridView).buildSubmitDecision(text, attachments)
            }
            // Errors and submit success take effect only while this view is still the bound grid
            // view. This ignores callbacks from a view replaced after recreation.
            homeGridView.onErrorMessage = { msg, persistent ->
                if (getGridView() == homeGridView) {
                    homeGridView.showError(msg, persistent)
                }
            }
            homeGridView.onAttachmentsChanged = { attachments ->
                getGridView()?.let { grid -> bindAttachments(grid, attachments) }
            }
            // After a successful submit, keyboard observers are detached and the composer
            // translation resets.
            homeGridView.onSubmitSuccess = { _, _ ->
                if (getGridView() == homeGridView) {
                    clearKeyboardState()
                }
            }
        }
    }

    /**
     * Pushes attachments to the view's draft, the composer widget and the reducer, in that order,
     * so all three hold the same list.
     */
    fun bindAttachments(view: HomeGridMVIView, attachments: List<ChatInputAttachment>) {
        // Ignores updates aimed at a view that is no longer bound.
        if (getGridView() != view) return
        view.draftAttachments = attachments
        view.binding.homeAskComposerView.setAttachments(attachments)
        view.reduce(HomeGridMVIIntent.AskAttachmentsChanged(attachments))
    }

    /** True while the fragment has its view and the grid view is bound to it. */
    val isViewReady: Boolean
        get() = view != null && boundView != null

    /**
     * Returns null before a view is bound, or if the bound view is not a `HomeGridMVIView`.
     */
    fun getGridView(): HomeGridMVIView? {
        return this.boundView as? HomeGridMVIView
    }

    /**
     * Returns false only during the suppressed `super.onPageStart()` call.
     */
    override fun isEnterEventAutoSend(): Boolean {
        return !isAutoSendSuppressed
    }

    /**
     * The callback acts only on hide events in common AI tutor mode. It tells the composer the
     * keyboard is gone and clears voice UI unless the composer asks to keep the keyboard.
     */
    fun registerKeyboardHeightObserver() {
        KeyBoardDetectorCompat.observeHeightChange(
            window = activity?.window ?: return,
            listener = keyboardHeightListener,
            visibilityListener = keyboardVisibilityListener
        ) { isVisible ->
            if (isVisible) {
                return@observeHeightChange
            }
            getGridView()?.let { view ->
                if (HomeGridMVIView.resolveInputState().mode != HomeAskInputMode.COMMON_AI_TUTOR) {
                    return@let
                }
                view.binding.homeAskComposerView.onKeyboardVisibilityChanged(false)
                if (!view.binding.homeAskComposerView.shouldKeepKeyboard()) {
                    view.binding.homeAskComposerView.clearVoiceUiState()
                }
            }
        }
    }

    /**
     * Converts the keyboard height into a composer offset and updates the view state for the
     * current ask mode. Legacy text search moves only the ask-me-anything view. Other modes update
     * the composer's presentation, save or close the draft, and translate the composer and guide
     * row together.
     */
    fun applyKeyboardMetrics(keyboardHeight: Int, scene: String, rootImeVisible: Boolean) {
        val view = getGridView()
        val rootPaddingBottom = view?.binding?.homeGridRoot?.paddingBottom ?: 0
        // Subtracts the root's bottom padding, treating negative padding as 0, and keeps the
        // result only when the keyboard height is positive and the result is not negative. For
        // example, 800 and 120 give 680, while 800 and 900 give 0.
        val translationHeight = (keyboardHeight - rootPaddingBottom.coerceAtLeast(0))
            .takeIf { keyboardHeight > 0 && it >= 0 } ?: 0
        // Treats the IME as visible if the insets say so or any positive height is reported, even
        // when the insets say hidden.
        val isImeVisible = rootImeVisible || keyboardHeight > 0
        view?.let { targetView ->
            targetView.askState = HomeGridMVIView.resolveInputState()

            // Re-resolves the input mode on every call, so a mode change between keyboard events
            // takes effect on the next event.
            if (targetView.askState.mode == HomeAskInputMode.LEGACY_TEXT_SEARCH) {
                targetView.binding.homeAskMeAnythingView.onImeHeightChanged(translationHeight)
            } else {
                targetView.binding.homeAskMeAnythingView.onImeHeightChanged(0)
                targetView.binding.homeAskComposerView.onKeyboardVisibilityChanged(isImeVisible)
                if (isImeVisible && targetView.isComposerVisible()) {
                    targetView.binding.homeAskComposerView.setPresentationState(PresentationState.KEYBOARD_VISIBLE)
                    targetView.binding.homeAskComposerView.onMediaKeyboardDismissed()
                }
                // When the keyboard closes while the composer is open, either the draft text and
                // attachments are saved and the keyboard presentation kept, or the composer is
                // hidden without restoring bottom navigation.
                if (targetView.composerOpen && !isImeVisible) {
                    if (targetView.binding.homeAskComposerView.shouldKeepKeyboard()) {
                        val draft = targetView.binding.homeAskComposerView.buildDraft()
                        targetView.draftText = draft.text
                        targetView.draftAttachments = draft.attachments
                        targetView.reduce(HomeGridMVIIntent.AskDraftChanged(targetView.draftText))
                        targetView.reduce(HomeGridMVIIntent.AskAttachmentsChanged(targetView.draftAttachments))
                        targetView.binding.homeAskComposerView.setPresentationState(PresentationState.KEYBOARD_VISIBLE)
                    } else {
                        targetView.hideAskComposer(animated = true, restoreBottomNav = false)
                    }
                }
                // Stays open while the IME is visible or the composer asks to keep the keyboard,
                // which the next hide event checks.
                targetView.composerOpen = isImeVisible || targetView.binding.homeAskComposerView.shouldKeepKeyboard()

                // Moves the composer up by the offset only while both the IME and the composer are
                // visible. Otherwise it returns to 0. For example, an offset of 680 gives -680f.
                val targetTranslation = if (isImeVisible && targetView.isComposerVisible()) -translationHeight.toFloat() else 0f
                // Assigns only on change, so repeated keyboard events with the same metrics leave
                // the views untouched.
                if (targetView.binding.homeAskComposerView.translationY != targetTranslation) {
                    targetView.binding.homeAskComposerView.translationY = targetTranslation
                }
                if (targetView.binding.homeAskGuideQueryContainer.translationY != targetTranslation) {
                    targetView.binding.homeAskGuideQueryContainer.translationY = targetTranslation
                }
            }
        }
        Logger.d("HomeGridFragment", "applyKeyboardMetrics scene=$scene keyboardHeight=$keyboardHeight rootPaddingBottom=$rootPaddingBottom rootImeVisible=$rootImeVisible translationHeight=$translationHeight isImeVisible=$isImeVisible")
    }

    /**
     * Safe to call repeatedly: it detaches all keyboard callbacks and the insets listener when a
     * window exists, then always resets metrics with zero height.
     */
    fun clearKeyboardState() {
        val window = activity?.window
        if (window != null) {
            KeyBoardDetectorCompat.observeHeightChange(
                window = window,
                listener = null,
                visibilityListener = null,
                visibilityCallback = null,
            )
            ViewCompat.setOnApplyWindowInsetsListener(window.decorView, null)
        }

        // Runs even without a window, so translations reset and an open composer is saved or
        // hidden.
        applyKeyboardMetrics(0, scene = "clearObserver", rootImeVisible = false)
    }

    companion object {
        const val defaultIndex: Int = 0

        /**
         * Returns the fragment's existing session if there is one. Otherwise it creates one,
         * stores it on the fragment and wires `onChange` to the view passed in here.
         */
        @JvmStatic
        internal fun getOrCreatePendingSession(
            fragment: HomeGridFragment,
            coordinator: ChatInputMediaCoordinator,
            view: HomeGridMVIView,
        ): ChatInputPendingSession {
            val session = fragment.pendingSession
            if (session != null) return session

            val newSession = ChatInputPendingSession(coordinator)
            fragment.pendingSession = newSession
            // Pushes the session's attachments and its picking flag, shown as submitting, to the
            // captured view, but only while that view is still the bound grid view.
            newSession.onChange = {
                if (fragment.getGridView() == view) {
                    fragment.bindAttachments(view, newSession.attachments)
                    view.applyCurrentState(isSubmitting = newSession.isPicking)
                }
            }
            return newSession
        }
    }
}
