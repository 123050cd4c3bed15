/*
 * Runs the app's main screen: a bottom tab bar whose items (tabItems) and fragment holders
 * (tabEntries) are kept as two lists in the same order, so a position in one matches the same
 * position in the other. onCreate builds the home and profile tabs and may insert the live tutor,
 * schedule and lesson tabs. It then picks the start index from the intent, saved state and an
 * experiment, and mounts fragments either all at once or on first selection, depending on
 * isLazyTabCreation. selectTabIndex switches the visible fragment, and handleIntentRoute applies
 * launch and new-intent routes, including the home page's inner tab. onResume and login changes
 * can insert more tabs later, which shifts later indices and keeps the selected tab in place.
 */
package com.ss.android.business.main

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.map
import com.bytedance.android.ehi.ui.view.constant.UIThemeMode
import com.bytedance.android.ehi.ui.view.layout.TouchEventListenersProvider
import com.bytedance.android.ehi.ui.view.utils.withAlpha
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.dataplatform.ExperimentClient
import com.bytedance.lego.init.InitScheduler
import com.bytedance.lego.init.model.InitPeriod
import com.bytedance.sysoptimizer.BadParcelableCrashOptimizer
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.renvenia.android.h.intelligence.R
import com.pribelor.common.business.utility.capture.ScreenCaptureMonitor
import com.pribelor.common.business.utility.capture.ScreenshotUtil
import com.pribelor.commonbusiness.history.QuestionsStateManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.welsato.common.track.ColdStartPerformanceTracker
import com.welsato.common.track.LogParams
import com.welsato.common.track.PageInfo
import com.welsato.h.ei_launch.proto.PB_EI_Launch
import com.welsato.h.service.proto.Pb_I_Service
import com.ss.android.business.flutter.splash.FlutterSplashTracer
import com.ss.android.business.guide.feature.FeatureGuideStore
import com.ss.android.business.homepagev2.HomeGridFragment
import com.ss.android.business.homepagev2.mvi.HomeGridMVIIntent as HomeGridIntent
import com.ss.android.business.homepagev2.mvi.HomeGridViewModel
import com.ss.android.business.intelligence.ActivationManager
import com.ss.android.business.main.global.ResultNoticeLoginState
import com.ss.android.business.main.tab.BottomTabLayout
import com.ss.android.business.main.tab.TabTextColor
import com.ss.android.business.main.tab.TabIcon
import com.ss.android.business.main.tab.TabItem
import com.ss.android.business.profile.LoginChangedAction
import com.ss.android.business.profile.ProfileActivityManager
import com.ss.android.business.profile.ProfileTabViewModel
import com.ss.android.business.profile.RefreshRedDotAction
import com.ss.android.business.push.deeplink.DeepLinkHandler
import com.ss.android.business.questionupload.ShareImageTechTracker
import com.ss.android.business.schedule.ScheduleFragment
import com.ss.android.business.takephoto.TakePhotoFragment
import com.ss.android.business.tiangong.custom.Activatable
import com.ss.android.business.tiangong.loader.BaseActivityLoader
import com.ss.android.business.tiangong.loader.ComposeTemplateMaterial
import com.ss.android.business.tiangong.loader.SplashV2ActivityLoader
import com.ss.android.business.tiangong.report.SolraNiaResourceUserInfoReporter
import com.ss.android.business.userconfig.TutorTabStartupDiagnostics
import com.ss.android.business.userconfig.TutorTabStartupReport
import com.ss.android.common.utility.edgetoedge.enableEdgeToEdgeView
import com.ss.android.common.utility.edgetoedge.isTarget36Behavior
import com.ss.android.common.utility.extension.dimenPx
import com.ss.android.common.utility.extension.gone
import com.ss.android.common.utility.extension.increaseSafely
import com.ss.android.common.utility.extension.launchSafely
import com.ss.android.common.utility.extension.runSafely
import com.ss.android.common.utility.extension.stringOf
import com.ss.android.common.utility.lifecycle.LifecycleHandlers
import com.ss.android.common.utility.utils.MainThreadHandler
import com.ss.android.common.utility.utils.ViewReadyGlobalLayoutListener
import com.ss.android.common.utility.utils.ViewReadyScrollListener
import com.ss.android.common.utility.utils.ViewVisibilityTracker
import com.ss.android.common.utility.utils.WatchListeners
import com.ss.android.infrastructure.abtest.TutorTabSelectedDefaultExperiment
import com.ss.android.infrastructure.settings.SettingManagerDelegator
import com.ss.android.infrastructure.storage.CommonSP
import com.ss.android.infrastructure.utils.AppLogDeviceInfoHelper
import com.ss.android.service.flutter.MainTabItemTag
import com.ss.android.service.glivetutor.ElsaZoTutorServiceProxy as LiveTutorService
import com.ss.android.service.guide.FeatureGuideService
import homepage.config.HomePageConfigProxy
import com.ss.android.service.homepage.HomePersonalAgentEligibility
import com.ss.android.service.push.PushScene
import com.ss.android.ui_standard.roundview.RoundFrameLayout
import com.ss.android.ui_standard.roundview.RoundView
import com.ss.commonbusiness.context.AppBaseActivity
import com.ss.commonbusiness.context.BaseFragment
import com.ss.commonbusiness.context.BottomInsetsAware
import com.ss.commonbusiness.context.TabRouteAware
import com.ss.commonbusiness.context.TutorChatScrollable
import com.ss.commonbusiness.context.event.LoginStatusChangeEvent
import com.ss.commonbusiness.context.track.EventTracker
import com.ss.commonbusiness.context.track.PageInfoProvider
import deeplink.DeepLinkInterceptor
import tools.config.ToolsConfigProxy
import guide.TestPrepGuideHost
import photo.question.PhotoSearchServiceProxy
import query2.QueryServiceProxy
import java.io.File
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.map
import drabetia.DrabeTiaService
import lesson.tab.LessonTabHelper
import lifecycletrace.ActivityLifecycleTracer
import logging.Logger
import app.membership.PlusMembershipService
import app.membership.MembershipServiceProxy
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import personalagent.PersonalAgentService
import profileevent.ProfileRedDotRefreshEvent
import push.ForegroundPushHandler
import app.servicelocator.ServiceLocator
import app.exam.TestPrepServiceProxy
import theme.ThemeModeSource
import homepop.HomeTabHost

/**
 * Acts as host for guides, deep links, touch listeners, foreground pushes, the tutor tab and the
 * home page, so child screens can reach the bar and routing through these interfaces.
 */
class MainActivity : AppBaseActivity(), TestPrepGuideHost, DeepLinkInterceptor, TouchEventListenersProvider,
        ForegroundPushHandler, LiveTutorTabHost, HomeTabHost {
    /**
     * State here is static, so it outlives any one activity instance; onCreate clears tabItems
     * before rebuilding it.
     */
    companion object {

        /**
         * Bar items in display order. Each item's own index must equal its position, which
         * insertTabFragment restores by rebuilding the items it shifts.
         */
        @JvmField
        val tabItems: MutableList<TabItem> = ArrayList()

        /**
         * True while the tab at index 0 is selected; set by both selectTabIndex paths.
         */
        @JvmField
        var isHomeTabSelected: Boolean = false

        @JvmStatic
        fun onFragmentViewCreated(fragment: Fragment, view: View) {
            // Only fragments mounted as tabs in fragment_container get edge-to-edge handling.
            if (fragment.id != R.id.fragment_container) {
                return
            }
            // A fragment that is not BottomInsetsAware gives null here, which is not false, so it
            // still gets the insets; only an explicit false opts out.
            if ((fragment as? BottomInsetsAware)?.shouldApplyBottomInsets() == false) {
                return
            }
            view.enableEdgeToEdgeView(true, null)
        }

        @JvmStatic
        fun parseHomeTabId(intent: Intent?): String? {
            // A blank homeTabId counts as absent. drabeTia=true then maps to "language".
            val explicit = intent?.getStringExtra("homeTabId")
            if (!explicit.isNullOrBlank()) {
                return explicit
            }
            // Example: homeTabId "" with drabeTia=true returns "language"; homeTabId "math"
            // returns "math" whatever drabeTia is; neither extra returns null.
            if (intent?.getBooleanExtra("drabeTia", false) == true) {
                return "language"
            }
            return null
        }

        @JvmStatic
        fun isHomePageConfigEnabled(): Boolean {
            // A missing snapshot counts as disabled.
            return HomePageConfigProxy.instance.getHomePageConfigSnapshot()?.isEnabled == true
        }
    }

    /**
     * Holds the intent for which onCreate already asked to open the lesson tab. handleIntentRoute
     * compares against it so the same intent does not send a second request, then clears it.
     */
    var pendingLessonIntent: Intent? = null
    /**
     * Taken from the "entry" extra, default 0, and handed to TakePhotoFragment each time that tab
     * is shown.
     */
    var entryType: Int = 0
    /**
     * Set in onCreate before firstFrameTracker is first read, because that lazy tracker captures
     * this value when it is built.
     */
    var isColdStart: Boolean = false
    /**
     * Stays false until the end of onCreate, so tab switches during setup do not notify
     * FeatureGuideService; onCreate sends one notification right after setting it.
     */
    var isTabLayoutReady: Boolean = false
    /**
     * The fragment most recently shown by selectTabIndex; page name, page info, theme and push
     * handling are all taken from it.
     */
    var currentFragment: BaseFragment? = null

    /**
     * Filled by findViewCached. An id that findViewById cannot find is not stored, so it is looked
     * up again on the next call.
     */
    val viewCache = mutableMapOf<Int, View>()
    /**
     * Token made by prepareTabExposure for the tab about to show; cleared when the app goes to the
     * background and in onDestroy.
     */
    var coldStartPending: MainTabFirstFrameToken? = null

    /**
     * Fragment holders, parallel to tabItems. A holder's tag is the fragment tag used with the
     * FragmentManager and the route id used by key_tab_id.
     */
    val tabEntries = mutableListOf<LazyTabHolder<BaseFragment>>()
    val profileViewModel: ProfileTabViewModel by viewModels()
    /**
     * Built on first access; LazyThreadSafetyMode.NONE does no locking, so this must be reached
     * from one thread only.
     */
    val profileTabRedDotData: LiveData<Int> by lazy(LazyThreadSafetyMode.NONE) {
        profileViewModel.redDotState.map { it.value }.asLiveData()
    }
    /**
     * Turns the service's boolean flow into 1 or 0 on the main dispatcher, the same Int form as
     * the profile red dot.
     */
    val testPrepNewTagLiveData: LiveData<Int> =
        TestPrepServiceProxy.getNeedShowTabNewTag().asLiveData(Dispatchers.Main).map { if (it) 1 else 0 }
    val mainTabViewModel: MainTabViewModel by viewModels()
    internal val loginStatusHolder = ResultNoticeLoginState()
    /**
     * Captures isColdStart when first read, so any read before onCreate sets isColdStart would fix
     * it as false.
     */
    val firstFrameTracker by lazy(LazyThreadSafetyMode.NONE) {
        MainTabFirstFrameTracker(isColdStart)
    }
    /**
     * In lazy mode, a saved tab tag that is not among the tabs yet. insertTabFragment selects that
     * tab once it is added. Explicit routes and selectTabById clear it so they are not overridden.
     */
    var pendingTabTag: String? = null
    /**
     * Decided once by LazyCreationEnabledCheck and fixed for the life of the activity; almost
     * every tab path branches on it.
     */
    val isLazyTabCreation: Boolean by lazy(LazyThreadSafetyMode.NONE, LazyCreationEnabledCheck)
    /**
     * Guards against registering fragmentLifecycleCallback twice; onDestroy unregisters it and
     * resets the flag.
     */
    var fragmentListenerRegistered = false

    /**
     * True only when the tutor tab was inserted and the production AI tutor flag is on; the tab
     * can be present while this stays false.
     */
    var isLiveTutorTabShown = false

    /**
     * Forwards each fragment view creation to the static handler so tab fragments get edge-to-edge
     * insets.
     */
    val fragmentLifecycleCallback =
        object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(
                fm: FragmentManager,
                f: Fragment,
                v: View,
                savedInstanceState: Bundle?,
            ) {
                MainActivity.onFragmentViewCreated(f, v)
            }
        }

    /**
     * Tied to the activity lifecycle; reused for every exposure watch of the tutor tab.
     */
    val aiTutorExposureWatcher by lazy(LazyThreadSafetyMode.NONE) {
        ViewVisibilityTracker(lifecycle)
    }
    /**
     * Called with every event in dispatchTouchEvent before normal dispatch; they observe events
     * but cannot consume them.
     */
    val touchEventListeners = mutableListOf<(MotionEvent) -> Unit>()
    /**
     * Background drops the first-frame token and the screenshot listener. Foreground adds the
     * listener back only if it is absent, so repeated foreground events never register it twice.
     */
    val appForegroundListener = object : LifecycleHandlers.Listener {
        override fun onAppBackground() {
            FeatureGuideService.onAppForegroundChanged(false)
            firstFrameTracker.clearIfMatches(null)
            coldStartPending = null
            Logger.d("MainActivity", "onAppBackground, remove listener")
            ScreenCaptureMonitor.screenshotListeners.remove(ScreenshotUtil.screenshotListener)
        }

        override fun onAppForeground() {
            FeatureGuideService.onAppForegroundChanged(true)
            Logger.d("MainActivity", "onAppForeground, add listener")
            val listeners = ScreenCaptureMonitor.screenshotListeners
            val screenshotListener = ScreenshotUtil.screenshotListener
            if (!listeners.contains(screenshotListener)) {
                listeners.add(screenshotListener)
            }
        }
    }

    override fun getDispatchTouchEventListeners(): MutableList<(MotionEvent) -> Unit> {
        return touchEventListeners
    }

    /**
     * Applies a route from an intent in three steps: the feature-guide push flag, the key_tab_id
     * bottom tab with its arguments, and the homeTabId inner tab of the home page. Runs from
     * onCreate and onNewIntent.
     */
    fun handleIntentRoute(intent: Intent?) {
        val isFeatureGuidePushEntry = intent?.getBooleanExtra("feature_guide_push_entry", false) == true
        // The flag is removed after reading so the same intent, handled again later, does not
        // count as a push entry twice.
        intent?.removeExtra("feature_guide_push_entry")
        FeatureGuideService.onHomeRouteReceived(this, isFeatureGuidePushEntry)

        val selectId: String? = intent?.getStringExtra("key_tab_id")
        val homeTabId = parseHomeTabId(intent)
        //lazy 模式下不要恢复存储的上一次Tag
        if (isLazyTabCreation && (selectId != null || homeTabId != null)) {
            pendingTabTag = null
        }
        var isParseBundleSuccess = false
        // A null intent or a missing extra both give 0.
        entryType = intent?.getIntExtra("entry", 0) ?: 0
        if (selectId != null) {
            val target = findTabEntryByTag(selectId)
            if (target != null) {
                // 课程tab是 lazy 加载的，如果还没初始化，需要先初始化并跳转
                if (isLazyTabCreation && selectId == "lesson") {
                    // When onCreate already requested the lesson tab for this exact intent, only
                    // the marker is cleared and no second request is made.
                    if (pendingLessonIntent != intent) {
                        requestOpenLessonTab(intent)
                    } else {
                        pendingLessonIntent = null
                    }
                    // Marks the lesson route as handled so the fallback request below does not run
                    // again.
                    isParseBundleSuccess = true
                }

                var liveTutorMarkHandleBottom = false
                // A push into an already shown tutor tab asks the service for scroll-to-bottom
                // entry; if that tab is already selected, the scroll also happens directly below.
                if (selectId == "live_tutor") {
                    val isPush = intent?.getBooleanExtra("key_is_push", false) == true
                    if (isPush && isLiveTutorTabShown) {
                        LiveTutorService.markTutorChatTabScrollToBottomEntry()
                        liveTutorMarkHandleBottom = true
                    }
                }

                var jumpToTabArguments = null as Bundle?
                intent?.also {
                    jumpToTabArguments = it.getBundleExtra("arguments")
                    val context = BadParcelableCrashOptimizer.getContext()
                    if (jumpToTabArguments != null && context != null) {
                        // Gives the bundle the optimizer context's class loader before its values
                        // are read into the fragment, when both are present.
                        jumpToTabArguments?.classLoader = context.classLoader
                    }
                }

                // Creates the fragment if the holder has none yet; it is null when creation fails.
                val curFragment = target.second.getOrCreate()
                if (curFragment is TabRouteAware) {
                    curFragment.onRouteReceived()
                }
                // 更新新的Args
                curFragment?.apply {
                    // Intent arguments are merged into any existing arguments; on a repeated key,
                    // putAll keeps the intent's value.
                    if (arguments == null) {
                        arguments = Bundle()
                    }
                    jumpToTabArguments?.let {
                        arguments?.putAll(it)
                    }
                }
                if (curFragment == null) {
                    Logger.e("MainActivity", "create selected tab fragment failed: $selectId")
                } else {
                    val layout = findViewCached<BottomTabLayout>(R.id.tab_layout)
                    // Selecting the tab that is already selected changes nothing on the bar; only
                    // the pending scroll to bottom is applied.
                    if (layout?.select == target.first) {
                        if (liveTutorMarkHandleBottom) {
                            (curFragment as? TutorChatScrollable)?.scrollToBottom()
                        }
                    } else {
                        findViewCached<BottomTabLayout>(R.id.tab_layout)?.select = target.first
                    }
                }
            } else {
                // An unknown key_tab_id leaves the tab as it is.
                Logger.w("MainActivity", "wrong select index for $selectId")
                isParseBundleSuccess = false
            }
        }

        // Example: in eager mode, a found "lesson" tab is selected above and still reaches this
        // request because the flag was never set. A missing "lesson" tab also requests it, with
        // the tab reported as absent.
        if (selectId == "lesson" && !isParseBundleSuccess) {
            requestOpenLessonTab(intent)
        }

        // The home tab is selected on the bar first, then its inner tab is chosen.
        if (homeTabId != null) {
            findTabEntryByTag("home_fragment")?.let { target ->
                val layout = findViewCached<BottomTabLayout>(R.id.tab_layout)
                if (layout?.select != target.first) {
                    findViewCached<BottomTabLayout>(R.id.tab_layout)?.select = target.first
                }
                // Stops here when the home tab does not hold a HomeFragment or when the id matches
                // none of its inner tabs.
                val homeFragment = target.second.getOrCreate() as? HomeFragment ?: return@let
                val targetIndex = homeFragment.parseTabIndex(homeTabId) ?: return@let
                // The inner tab list is built before the index is compared or switched.
                homeFragment.initTabList()
                Logger.i(
                    "LangTabAnim",
                    "handleHomeTabIdIfNeeded " +
                        "homeTabId=$homeTabId, " +
                        "targetIndex=$targetIndex, " +
                        "curSelectedIndex=${homeFragment.selectedTabIndex}, " +
                        "bindingReady=${homeFragment.view != null}"
                )
                if (homeFragment.selectedTabIndex == targetIndex) {
                    Logger.i("LangTabAnim", "handleHomeTabIdIfNeeded ignored because current tab already matches target")
                } else if (homeFragment.view == null) {
                    Logger.i("LangTabAnim", "handleHomeTabIdIfNeeded cache target before binding created, targetIndex=$targetIndex")
                    homeFragment.selectedTabIndex = targetIndex
                    homeFragment.currentTabFragment = homeFragment.resolveTabFragment()
                } else {
                    Logger.i("LangTabAnim", "handleHomeTabIdIfNeeded switch with animation, reason=route, targetIndex=$targetIndex")
                    homeFragment.switchToTab(targetIndex, true)
                }
            }
        }
        // After setup, every route reports the current home selection to the guide service.
        if (isTabLayoutReady) {
            FeatureGuideService.onHomeTabSelected(this, isHomeTabSelected)
        }
    }

    /**
     * Writes the tab at this index into the view model's state store as the saved tag and index,
     * which onCreate reads back. It also drops pendingTabTag when it names that tab, so a later
     * insertion does not jump away from it.
     */
    fun clearSavedTabState(index: Int) {
        val tag = tabEntries.getOrNull(index)?.tag ?: return
        mainTabViewModel.stateStore.apply {
            put(tag, "curTabTag")
            put(index, "curIndex")
        }
        if (pendingTabTag == tag) {
            pendingTabTag = null
        }
    }

    /**
     * Lazy-mode tab switch: creates the target on first use and mounts it, hiding every other
     * added tab in one transaction. Returns false for an out-of-range index or a failed creation.
     * Eager mode goes to selectTabIndexEager instead.
     */
    @SuppressLint("CommitTransaction")
    fun selectTabIndex(index: Int, previousIndex: Int): Boolean {
        if (!isLazyTabCreation) {
            return selectTabIndexEager(index)
        }
        val total = tabEntries.size
        if (index !in 0 until total) {
            return false
        }

        val deactivateIndices = (0 until total).filter { it != index }
        val target = tabEntries[index]
        val targetFragment = target.getOrCreate()
        if (targetFragment == null) {
            Logger.e("MainActivity", "create selected tab fragment failed: ${target.tag}")
            // Fall back to the previous tab, or the first one when it is out of range
            val fallbackIndex = previousIndex.takeIf { it in 0 until tabEntries.size } ?: 0
            // Example: creation fails for index 3 with previousIndex 1, so the bar goes back to 1.
            // With previousIndex -1, index 0 is used and is also mounted directly, reported if it
            // is the lesson tab, and saved as the current tab.
            if (fallbackIndex != index) {
                findViewCached<BottomTabLayout>(R.id.tab_layout)?.select = fallbackIndex
                if (previousIndex !in 0 until tabEntries.size && selectTabIndex(fallbackIndex, index)) {
                    if (tabItems.getOrNull(fallbackIndex)?.tag == MainTabItemTag.LESSON) {
                        LessonTabHelper.reportLessonTabSelected()
                    }
                    clearSavedTabState(fallbackIndex)
                }
            }
            return false
        }
        // Hiding the others, mounting and showing the target all go into one transaction, so no
        // frame shows two tab fragments at once.
        supportFragmentManager.beginTransaction().apply {
            deactivateIndices.forEach { deactivationIndex ->
                val fragment = tabEntries[deactivationIndex].value
                if (fragment != null && fragment.isAdded) {
                    hide(fragment)
                }
            }
            // A fragment added on an earlier selection is only shown again; a new one is added
            // under its holder's tag so findFragmentByTag can locate it later.
            val mountAction = if (targetFragment.isAdded) MainTabMountAction.SHOW_ONLY else MainTabMountAction.ADD_THEN_SHOW
            if (mountAction == MainTabMountAction.ADD_THEN_SHOW) {
                add(R.id.fragment_container, targetFragment, target.tag)
            }
            show(targetFragment)
            // Only the target's maximum lifecycle is raised to RESUMED; hidden fragments keep
            // whatever maximum they had.
            setMaxLifecycle(targetFragment, Lifecycle.State.RESUMED)
            // commitNow finishes the transaction before currentFragment and entryType are updated,
            // so callers see a mounted fragment.
            commitNow()
            (targetFragment as? TakePhotoFragment)?.apply {
                entry = this@MainActivity.entryType
            }
            currentFragment = targetFragment
            isHomeTabSelected = index == 0
            if (isTabLayoutReady) {
                FeatureGuideService.onHomeTabSelected(this@MainActivity, isHomeTabSelected)
            }
        }

        return true
    }

    /**
     * Eager-mode switch: a separate transaction per existing fragment. Holders with no fragment
     * are skipped. After the target's commit, executePendingTransactions runs every transaction
     * committed so far.
     */
    private fun selectTabIndexEager(index: Int): Boolean {
        if (index in tabEntries.indices) {
            tabEntries.forEachIndexed { tabIndex, tabEntry ->
                tabEntry.value?.also { fragment ->
                    if (tabIndex != index) {
                        supportFragmentManager.beginTransaction().run {
                            hide(fragment)
                            commit()
                        }
                    } else {
                        supportFragmentManager.beginTransaction().run {
                            val mountAction = if (fragment.isAdded) MainTabMountAction.SHOW_ONLY else MainTabMountAction.ADD_THEN_SHOW
                            if (mountAction == MainTabMountAction.ADD_THEN_SHOW) {
                                add(
                                    R.id.fragment_container,
                                    fragment,
                                    tabEntry.tag,
                                )
                            }
                            show(fragment)
                            setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
                            commit()
                        }
                        supportFragmentManager.executePendingTransactions()
                        (fragment as? TakePhotoFragment)?.apply {
                            entry = this@MainActivity.entryType
                        }
                        currentFragment = fragment
                        isHomeTabSelected = tabIndex == 0
                        if (isTabLayoutReady) {
                            FeatureGuideService.onHomeTabSelected(this@MainActivity, isHomeTabSelected)
                        }
                    }
                }
            }
        } else {
            return false
        }
        return true
    }

    /**
     * Prepares first-frame tracking for the tab about to show at this index. A tab with no mapped
     * page name returns early and leaves coldStartPending as it was.
     */
    fun prepareTabExposure(index: Int, source: String) {
        val tabEntry = tabEntries.getOrNull(index) ?: return
        val pageName = TabFragmentTagMapper.mapFragmentTagToTabName(
            tabEntry.tag,
            isHomePageConfigEnabled(),
            isLiveTutorTabShown,
        ) ?: return
        val tracker = firstFrameTracker
        val alreadyViewCreated = tabEntry.value != null
        var pending: MainTabFirstFrameToken? = null
        if (tracker.isTracerEnabled) {
            // Any earlier pending token is dropped even when this page gets no new one.
            tracker.pendingToken = null
            if (!tracker.reportedNames.contains(pageName)) {
                // Example: sequence 0 and "home" not yet reported gives token sequence 1 for
                // "home", with flag 1 if the fragment already existed and 0 if it must still be
                // built.
                pending = MainTabFirstFrameToken(++tracker.sequence, pageName, source, if (alreadyViewCreated) 1 else 0, tracker.nanoTimeSupplier())
                tracker.pendingToken = pending
            }
        }
        coldStartPending = pending
    }

    /**
     * Watches when the tutor tab's bar view becomes visible and logs "tab_show" for it. Skipped
     * when the tutor tab is not shown or its item has no root view.
     */
    fun watchAiTutorTabExposure() {
        if (!isLiveTutorTabShown) return
        val aiTabItem = tabItems.firstOrNull { it.tag == MainTabItemTag.LIVE_TUTOR }
        val tabView = aiTabItem?.getRoot() as? View ?: return

        val watcher = aiTutorExposureWatcher
        val showCallback: () -> Unit = {
            synchronized(AiTutorTabExposureStateHolder) {
                if (AiTutorTabExposureStateHolder.hasReported.not()) {
                    AiTutorTabExposureStateHolder.hasReported = true
                    EventTracker.logEvent("tab_show", this, "tab_name" to "ai_tutor")
                }
            }
        }
        // While the watcher is enabled and a check is still pending, no new listeners are
        // registered.
        if (watcher.enabled && watcher.pendingCheck) {
            Logger.w("ViewWatcher", "already invoke once")
        } else {
            // Listeners left on the same view by an earlier call are removed first, so repeated
            // refreshTabLayout calls do not stack them.
            watcher.listenerMap[tabView]?.let { listeners ->
                tabView.viewTreeObserver.removeOnGlobalLayoutListener(listeners.layoutListener)
                tabView.viewTreeObserver.removeOnScrollChangedListener(listeners.onScrollChangedListener)
            }
            val scrollListener = ViewReadyScrollListener(watcher, tabView, showCallback)
            val layoutListener = ViewReadyGlobalLayoutListener(tabView, watcher, showCallback, scrollListener)
            // Only the layout listener is added to the tree; the scroll listener is handed into
            // it, and both are stored for later removal.
            tabView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
            watcher.listenerMap[tabView] = WatchListeners(layoutListener, scrollListener)
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        for (listener in touchEventListeners) {
            listener(ev)
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Returns true when the personal agent push was taken by the visible home or schedule screen.
     * Any other scene, a finishing or backgrounded activity, or a hidden fragment returns false.
     */
    override fun onForegroundPush(scene: String): Boolean {
        if (scene != PushScene.PERSONAL_AGENT.rawValue) return false
        if (isFinishing || isDestroyed || LifecycleHandlers.isAppInBackground) return false
        val fragment = currentFragment ?: return false
        if (fragment.pageVisible.not()) return false

        val homeFragment = when (fragment) {
            is HomeGridFragment -> fragment
            is HomeFragment -> fragment
            is ScheduleFragment -> return true
            else -> return false
        }
        val userId = HomePersonalAgentEligibility.currentUserId()
        if (homeFragment is HomeGridFragment) {
            // Main.immediate runs the block right away when already on the main thread. The checks
            // are repeated inside because the block can also run later, after the tab or
            // visibility has changed.
            lifecycleScope.launchSafely(Dispatchers.Main.immediate) {
                if (currentFragment === fragment && fragment.pageVisible && !LifecycleHandlers.isAppInBackground) {
                    if (homeFragment.isViewReady && homeFragment.pageVisible) {
                        val vm = homeFragment.viewModel as HomeGridViewModel?
                        vm?.handleAction(HomeGridIntent.PersonalAgentPush(userId))
                    }
                }
            }
        }
        return true
    }

    /**
     * Builds the whole tab setup. Its order matters: cold-start detection, then super.onCreate,
     * then the tab lists, then mounting, then start-index resolution, then routing and deep links,
     * then the readiness flags.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleTracer.onCreate(this, savedInstanceState)
        ActivityAgent.onTrace("com.ss.android.business.main.MainActivity", "onCreate", true)
        FeatureGuideService.prepareInstallState()
        val coldStartRecorder = ColdStartPerformanceTracker.timeline
        val nanoTime = System.nanoTime()
        // The first home creation after a cold launch marks this activity as the cold start page
        isColdStart = synchronized(coldStartRecorder.lock) {
            val record = coldStartRecorder.currentState()
            val launchStartNanos = record?.coldStartNanos
            // Cold start only when a launch record exists with a start time, no earlier creation
            // was recorded, and this time is not before the launch. A second creation in the same
            // process finds mainActivityCreateStartNanos set and gets false.
            if (record != null && launchStartNanos != null && record.mainActivityCreateStartNanos == null && nanoTime >= launchStartNanos) {
                record.mainActivityCreateStartNanos = nanoTime
                true
            } else {
                false
            }
        }
        val personalAgentEnabledForHome = PersonalAgentService.resolvePersonalAgentForHome()
        Logger.d("MainActivity", "onCreate: personalAgentEnabledForHome=$personalAgentEnabledForHome")

        CommonSP.homeLaunchCount = CommonSP.homeLaunchCount.increaseSafely()
        // 0 means not yet recorded, so only the first ever home entry stores its time.
        if (FeatureGuideStore.firstHomeEnterTime == 0L) {
            FeatureGuideStore.firstHomeEnterTime = System.currentTimeMillis()
        }

        DrabeTiaService.hasFirstTryInitDrabeTiaPage = true
        InitScheduler.registerMainActivity(this)
        InitScheduler.onPeriodStart(InitPeriod.MAIN_ONCREATE2SUPER)
        InitScheduler.onPeriodEnd(InitPeriod.MAIN_ONCREATE2SUPER)
        FlutterSplashTracer.record("home_before_first_tab")
        // Avoid restoring fragment state
        super.onCreate(if (tabEntries.isEmpty()) savedInstanceState else null)
        FeatureGuideService.onMainActivityCreated(this, savedInstanceState != null)
        val decorView = window.decorView
        // Runs MainDecorPreDrawAction once, just before the first frame is drawn.
        OneShotPreDrawListener.add(decorView, MainDecorPreDrawAction(decorView, this))

        // With this behavior the tab container gets a white background without edge-to-edge.
        // Fragment callbacks are registered once, and fragments that already have a view get the
        // handling directly, since registering does not replay past view creations.
        if (isTarget36Behavior()) {
            findViewCached<RoundFrameLayout>(R.id.flTab)!!.setLayoutBackgroundColor(
                getColor(R.color.ui_standard_color_white),
            )
            findViewCached<RoundFrameLayout>(R.id.flTab)!!.enableEdgeToEdgeView(false, null)

            if (!fragmentListenerRegistered) {
                fragmentListenerRegistered = true
                val fragmentManager = supportFragmentManager
                fragmentManager.registerFragmentLifecycleCallbacks(fragmentLifecycleCallback, false)
                supportFragmentManager.fragments.forEach { fragment ->
                    fragment.view?.let { onFragmentViewCreated(fragment, it) }
                }
            }
        }

        InitScheduler.onPeriodStart(InitPeriod.MAIN_SUPER2ONCREATEEND)
        // The static list still holds the previous instance's items; clearing both lists and the
        // tutor flag rebuilds them from scratch.
        tabItems.clear()
        tabEntries.clear()
        isLiveTutorTabShown = false

        val homeLanguageStatusLiveData = PhotoSearchServiceProxy.instance.innerTabIndexLiveData

        // The home tab's second icon set depends on DrabeTiaService.isDrabeTiaEnabled.
        val homeTabIcons = if (DrabeTiaService.isDrabeTiaEnabled) {
            TabIcon(
                R.drawable.main_home_language_select,
                R.drawable.main_home_language_unselect,
                R.drawable.main_home_language_unselect,
                null,
            )
        } else {
            TabIcon(
                R.drawable.main_type_select,
                R.drawable.main_type_unselect,
                R.drawable.main_type_unselect,
                null,
            )
        }

        // The first item is a double item with a scan icon set and the home icon set;
        // homeLanguageStatusLiveData is passed as its inner index source.
        tabItems.add(
            0,
            TabItem.DoubleTabItem(
                0,
                MainTabItemTag.TAKE_PHOTO,
                stringOf(R.string.flutter_tab_home),
                false,
                TabTextColor(
                    textColorUnSelected = MainTabColors.textColor,
                    textColorSelected = MainTabColors.selectedTextColor,
                    textColorUnSelectedDark = withAlpha(0.6f, Color.parseColor("#9ca2ac")),
                ),
                null,
                listOf(
                    TabIcon(
                        R.drawable.main_scan_select,
                        R.drawable.main_scan_unselect,
                        R.drawable.main_scan_unselect,
                        null,
                    ),
                    homeTabIcons,
                ),
                homeLanguageStatusLiveData,
            ),
        )
        // findExisting reuses a fragment already held by the FragmentManager under "home_fragment"
        // instead of building a new one.
        tabEntries.add(
            createTabEntry(
                "home_fragment",
                HomeTabFragmentFactory(this),
                true,
                HomeTabFragmentInitializer(this),
            ),
        )

        tabItems.add(
            1,
            TabItem.SingleTabItem(
                1,
                MainTabItemTag.PROFILE,
                stringOf(R.string.flutter_tab_mine),
                textColor = TabTextColor(
                    textColorUnSelected = MainTabColors.textColor,
                    textColorSelected = MainTabColors.selectedTextColor,
                    textColorUnSelectedDark = withAlpha(0.6f, Color.parseColor("#9ca2ac")),
                ),
                redDotLiveData = profileTabRedDotData,
                tabIcon = TabIcon(
                    R.drawable.main_profile_select,
                    R.drawable.main_profile_unselect,
                    R.drawable.main_profile_unselect,
                    null,
                ),
            ),
        )
        tabEntries.add(
            createTabEntry(
                "profile_fragment",
                ProfileTabFragmentFactory,
                true,
            ),
        )

        // Optional tabs go in through insertTabFragment, which places them by tag ordinal rather
        // than by call order.
        checkAndInsertLiveTutorTabFragment()

        if (PersonalAgentService.resolvePersonalAgentForHome()) {
            checkAndInsertScheduleFragment()
        }

        // Lesson is added only while the bar has fewer items than maxMainTabCount. When the limit
        // blocks it and no lesson tab exists, a dev event records the tag, count and limit.
        val tabCount = tabItems.size
        val tabLimit = SettingManagerDelegator.commonSetting().maxMainTabCount
        if (tabCount < tabLimit) {
            checkAndInsertLessonTab()
        } else if (tabEntries.none { it.tag == "lesson" }) {
            EventTracker.logDevFeatureWithDefaults(
                "android_home_tab_limit_blocked",
                function = HasRoomForMainTabLogger("lesson", tabCount, tabLimit),
            )
        }

        // In lazy mode every holder tag counts as existing; in eager mode only tags of fragments
        // already built.
        val existedTags = mutableListOf<String>()
        if (isLazyTabCreation) {
            tabEntries.forEach { entry ->
                existedTags.add(entry.tag)
            }
        } else {
            tabEntries.forEach { entry ->
                entry.value?.tag?.let {
                    existedTags.add(it)
                }
            }
        }

        // Each fragment held by the manager is passed, with the tag list, to
        // HideNoPersistentTabsAction inside runSafely.
        supportFragmentManager.fragments.forEach { fragment ->
            runSafely(HideNoPersistentTabsAction(existedTags, fragment, this), null)
        }

        // Eager mode adds every fragment up front with its own commitNow. The membership fragment
        // is capped at CREATED so it does not start until a selection raises it.
        if (!isLazyTabCreation) {
            tabEntries.forEach { tabEntry ->
                val fragment = tabEntry.getOrCreate() ?: return@forEach
                if (fragment.isAdded) {
                    return@forEach
                }
                supportFragmentManager.beginTransaction().run {
                    add(R.id.fragment_container, fragment, tabEntry.tag)
                    if (tabEntry.tag == "membership_fragment") {
                        setMaxLifecycle(fragment, Lifecycle.State.CREATED)
                    }
                    commitNow()
                }
            }
        }

        // Reads the saved tab that clearSavedTabState wrote into the view model's state store.
        val curIndex: Int? = mainTabViewModel.stateStore.get("curIndex") as Int?
        val curTabTag: String? = mainTabViewModel.stateStore.get("curTabTag") as String?

        val selectTabId: String? = intent.getStringExtra("key_tab_id")
        val tabTags = tabEntries.map { tabEntry -> tabEntry.tag }

        val homeTabId = parseHomeTabId(intent)
        val isExperimentEnabled: () -> Boolean = DefaultTagTestReference(TutorTabSelectedDefaultExperiment)

        // The tutor tab becomes the default only when no tab was asked for by the intent, saved
        // tag or saved index, the tutor tab is shown and present, and the experiment is on. For
        // example, a fresh launch with no extras may start on "live_tutor".
        val tutorTag = if (
            selectTabId == null &&
            homeTabId == null &&
            curTabTag == null &&
            curIndex == null &&
            isLiveTutorTabShown
        ) {
            "live_tutor".takeIf { tabTags.contains(it) && isExperimentEnabled() }
        } else {
            null
        }

        val initIndex = if (isLazyTabCreation) {
            // A saved tag that is not among the tabs yet, such as a tab inserted later in
            // onResume, is kept as pending so insertTabFragment can return to it. Any key_tab_id
            // in the intent takes priority and leaves it null.
            pendingTabTag = curTabTag.takeIf { selectTabId == null && it != null && !tabTags.contains(it) }
            InitialTabIndexResolver.resolve(
                tabTags,
                selectTabId,
                curTabTag,
                curIndex,
                tutorTag,
            )
        } else {
            // Eager mode ignores the intent tab and saved tag here; handleIntentRoute applies the
            // intent tab later in onCreate.
            InitialTabIndexResolver.resolve(
                tabTags,
                null,
                null,
                curIndex,
                tutorTag,
            )
        }
        // Records that the tutor tab was picked as the default; onResume reads this flag.
        if (tutorTag != null && tabTags.getOrNull(initIndex) == tutorTag) {
            mainTabViewModel.stateStore.put(true, "usesTutorDefault")
        }
        // The lesson request is sent here, and the intent is stored so the handleIntentRoute call
        // later in onCreate sees it was already sent.
        if (isLazyTabCreation && selectTabId == "lesson") {
            val target = tabEntries.getOrNull(initIndex)
            if (target?.tag == "lesson") {
                requestOpenLessonTab(intent)
                pendingLessonIntent = intent
            }
        }
        "call initTabAndFragment, lazy=$isLazyTabCreation, savedTag=$curTabTag, savedIndex=$curIndex, defaultTag=$tutorTag, initialIndex=$initIndex, mTabs.size=${tabItems.size}".let {
            Logger.d("MainActivity", it)
        }
        // The exposure token is prepared before the bar is drawn with the start index, so the
        // first frame of that tab can be matched.
        prepareTabExposure(initIndex, "cold_start_initial")
        refreshTabLayout(initIndex)

        val liveTutorShown = isLiveTutorTabShown
        val diagnostics = TutorTabStartupDiagnostics.instance
        // The read flag, checked and set under the lock, lets only the first activity creation
        // build a report. Durations are in milliseconds, for example 250,000,000 ns gives 250. A
        // missing stage time gives -1.
        val startupInfo = synchronized(diagnostics) {
            if (diagnostics.read) {
                null
            } else {
                diagnostics.read = true
                val now = diagnostics.nanoTime()
                val requestStartNanos = diagnostics.stageNanos
                val cacheLoadNanos = diagnostics.responseNanos
                TutorTabStartupReport(
                    diagnostics.stage,
                    diagnostics.guardEnabled,
                    diagnostics.responseEligible,
                    liveTutorShown,
                    if (requestStartNanos != null) (now - requestStartNanos) / 1000000L else -1L,
                    if (cacheLoadNanos != null) (now - cacheLoadNanos) / 1000000L else -1L,
                )
            }
        }
        if (startupInfo != null) {
            // Any failure in the reporter is dropped so it cannot stop onCreate.
            runCatching {
                diagnostics.reporter(startupInfo)
            }
        }

        // The selection listener is installed only after the first refreshTabLayout.
        findViewCached<BottomTabLayout>(R.id.tab_layout)?.tabSelectListener = MainTabSelectionListener(this)
        if (isLiveTutorTabShown) {
            LiveTutorService.prepareTutorSkillsCatalog()
        }
        ActivationManager.isMainCreated = true

        handleIntentRoute(intent)
        // The route is applied before the ready flag, and any deep link that arrived earlier is
        // replayed once and cleared.
        DeepLinkHandler.isMainReady = true
        val pendingDeepLink = DeepLinkHandler.pendingDeepLink
        if (pendingDeepLink != null) {
            DeepLinkHandler.handle(pendingDeepLink.first, pendingDeepLink.second, null)
            DeepLinkHandler.pendingDeepLink = null
        }

        val pendingImagePath = CommonSP.pendingShareLocalImagePath
        // A blank stored path means no pending shared image.
        if (!pendingImagePath.isBlank()) {
            if (!File(pendingImagePath).exists()) {
                CommonSP.pendingShareLocalImagePath = ""
                CommonSP.pendingShareLocalImageAspectRatio = 0.0f
                ShareImageTechTracker.reportCreateQuestion("fail", "cold_start", "pending_file_missing")
            } else {
                // A stored ratio of 0 or less is passed as -1. Both values are cleared before the
                // task starts, so the pending image is used up whether or not the task succeeds.
                val ratio = CommonSP.pendingShareLocalImageAspectRatio.takeIf { it > 0.0f } ?: -1.0f
                CommonSP.pendingShareLocalImagePath = ""
                CommonSP.pendingShareLocalImageAspectRatio = 0.0f
                lifecycleScope.launchSafely(block = HandlePendingImageShareTask(pendingImagePath, ratio))
            }
        }
        // Paired with unregister in onDestroy, after super.onDestroy.
        LifecycleHandlers.register(appForegroundListener)
        AppLogDeviceInfoHelper.addListener(DeviceIdListener(this))
        // Setup is done: from here on tab switches notify the guide service, starting with this
        // one call.
        isTabLayoutReady = true
        FeatureGuideService.onHomeTabSelected(this, isHomeTabSelected)
        InitScheduler.onPeriodEnd(InitPeriod.MAIN_SUPER2ONCREATEEND)
        MainThreadHandler.postWhenIdle(MainThreadExecutorCallback(this))

        val hasReportedReady = LibraSpeedStore.hasReportedReady
        // Reports at most once per process, and never again once a ready result has been stored.
        // The count stops at Int.MAX_VALUE instead of wrapping around.
        if (!LibraSpeedTracker.hasTrackedInProcess && !hasReportedReady) {
            LibraSpeedTracker.hasTrackedInProcess = true
            val storedCount = LibraSpeedStore.totalCount
            val totalCount = if (storedCount != Int.MAX_VALUE) storedCount + 1 else Int.MAX_VALUE
            LibraSpeedStore.totalCount = totalCount
            Logger.i("LibraSpeedTracker", "start report: totalCount=$totalCount")
            var experimentValue: Int = 1
            runCatching {
                ExperimentClient.getExperimentValue("test_libra_speed", Int::class.java, 1, true, true) as Int
            }.onSuccess {
                experimentValue = it
            }.onFailure {
                Logger.e("LibraSpeedTracker", "get test_libra_speed failed", it)
            }
            // Example: stored count 4 becomes 5. An experiment value of 3 is ready, sends method
            // "1", and stores hasReportedReady, so later launches skip the report. Value 1, the
            // default also used when the read fails, is not ready, and the report repeats on the
            // next launch.
            val isReady = experimentValue == 2 || experimentValue == 3
            val result = LibraSpeedResult(if (isReady) "1" else "0", experimentValue.toString(), isReady)
            val params = LogParams()
            params.put("type", "libra_test")
            params.put("method", result.method)
            params.put("scene", result.scene)
            params.put("total_count", totalCount)
            EventTracker.track("dev_feature_stability", params, false)
            Logger.i(
                "LibraSpeedTracker",
                "report event: totalCount=$totalCount, experimentValue=$experimentValue, method=${result.method}, isReady=${result.isReady}"
            )
            if (result.isReady) {
                LibraSpeedStore.hasReportedReady = true
                Logger.i("LibraSpeedTracker", "mark reported ready: totalCount=$totalCount")
            }
        } else {
            Logger.i(
                "LibraSpeedTracker",
                "skip report: hasTrackedInProcess=${LibraSpeedTracker.hasTrackedInProcess}, hasReportedReady=$hasReportedReady"
            )
        }
        ActivityAgent.onTrace("com.ss.android.business.main.MainActivity", "onCreate", false)
    }

    override fun onDestroy() {
        ActivityLifecycleTracer.onDestroy(this)
        // A configuration change recreates the activity, so only a real destroy counts as leaving
        // the home entry.
        if (!isChangingConfigurations) {
            FeatureGuideService.onHomeEntryAbandoned(this)
        }
        DeepLinkHandler.isMainReady = false
        firstFrameTracker.clearIfMatches(null)
        coldStartPending = null
        // Unregistered only if onCreate registered it.
        if (fragmentListenerRegistered) {
            supportFragmentManager.unregisterFragmentLifecycleCallbacks(fragmentLifecycleCallback)
            fragmentListenerRegistered = false
        }
        super.onDestroy()
        LifecycleHandlers.unregister(appForegroundListener)
    }

    /**
     * EventBus delivers this on the main thread; it asks the profile view model to refresh the red
     * dot.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onProfileTabRedDotRefresh(event: ProfileRedDotRefreshEvent) {
        profileViewModel.sendAction(RefreshRedDotAction)
    }

    /**
     * Each resume may add tabs that became enabled. insertTabFragment rejects a tag already
     * present, so repeated resumes do not add duplicates.
     */
    override fun onResume() {
        ActivityLifecycleTracer.onResume(this)
        ActivityAgent.onTrace("com.ss.android.business.main.MainActivity", "onResume", true)
        if (isLiveTutorTabShown) {
            LiveTutorService.prepareTutorSkillsCatalog()
        }
        InitScheduler.onPeriodStart(InitPeriod.MAIN_ONRESUME2SUPER)
        InitScheduler.onPeriodEnd(InitPeriod.MAIN_ONRESUME2SUPER)
        super.onResume()
        profileViewModel.sendAction(RefreshRedDotAction)

        val lessonTabCount = tabItems.size
        val lessonTabLimit = SettingManagerDelegator.commonSetting().maxMainTabCount
        if (lessonTabCount < lessonTabLimit) {
            checkAndInsertLessonTab()
        } else if (tabEntries.none { it.tag == "lesson" }) {
            EventTracker.logDevFeatureWithDefaults(
                "android_home_tab_limit_blocked",
                function = HasRoomForMainTabLogger("lesson", lessonTabCount, lessonTabLimit),
            )
        }

        // The count is read again after the lesson check. Example: limit 4 with 3 items: lesson is
        // inserted, making 4, so explore is blocked and logged.
        val exploreTabCount = tabItems.size
        val exploreTabLimit = SettingManagerDelegator.commonSetting().maxMainTabCount
        if (exploreTabCount < exploreTabLimit) {
            val complianceConfig = QueryServiceProxy.getComplianceConfig()
            // The compliance config is only logged; ToolsConfigProxy decides whether explore is
            // inserted.
            Logger.d("MainActivity", "#checkAndInsertExploreFragment# ${complianceConfig?.enable ?: false}")
            if (ToolsConfigProxy.isEnable()) {
                checkAndInsertExploreFragment()
            }
        } else if (tabEntries.none { it.tag == "gauth_explore" }) {
            EventTracker.logDevFeatureWithDefaults(
                "android_home_tab_limit_blocked",
                function = HasRoomForMainTabLogger("gauth_explore", exploreTabCount, exploreTabLimit),
            )
        }

        Logger.d("MainActivity", "#checkAndInsertTestPrepTabFragment# ${TestPrepServiceProxy.getComplianceConfig()}")
        TestPrepServiceProxy.setHasFirstTryInitSATPage(true)
        // Test prep has no tab-limit check, and its tab show time is updated only when this call
        // inserted the tab.
        if (TestPrepServiceProxy.getComplianceConfig() && checkAndInsertTestPrepTabFragment()) {
            TestPrepServiceProxy.updateTabShowTimeForTabGuide()
        }
        InitScheduler.onPeriodStart(InitPeriod.MAIN_SUPER2ONRESUMEEND)
        InitScheduler.onPeriodEnd(InitPeriod.MAIN_SUPER2ONRESUMEEND)
        Logger.e(
            "MainActivity",
            "MainActivity: current plus is ${
                ServiceLocator.get(PlusMembershipService::class.java, "com/ss/android/service/membership/IMembershipService")
                    .isSubscribed()
            }, and refreshing"
        )
        MembershipServiceProxy.refreshCoreData(false)
        MembershipServiceProxy.checkAssetConvert(false)
        val splashLoader: BaseActivityLoader<Activatable> = SplashV2ActivityLoader
        val templateMaterial: ComposeTemplateMaterial? = SplashV2ActivityLoader.material as ComposeTemplateMaterial?
        templateMaterial?.preload()

        // The tutor default work runs only when onCreate chose the tutor tab as default and that
        // tab is still the one selected.
        val usesTutorDefault = mainTabViewModel.stateStore.get("usesTutorDefault") as Boolean?
        if (usesTutorDefault ?: false) {
            val tabEntry = tabEntries.getOrNull(findViewCached<BottomTabLayout>(R.id.tab_layout)?.select ?: -1)
            if (tabEntry?.tag == "live_tutor") {
                splashLoader.refresh(false)
                SolraNiaResourceUserInfoReporter.report(null)
                TutorDefaultEntryReporter.report()
            }
        }
        ActivityAgent.onTrace("com.ss.android.business.main.MainActivity", "onResume", false)
    }

    override fun onStart() {
        ActivityLifecycleTracer.onStart(this)
        ActivityAgent.onTrace("com.ss.android.business.main.MainActivity", "onStart", true)
        super.onStart()
        Logger.d("EquityStateTempManager", "enableRefresh")
        // Started on every onStart and paired with the requester stop in onStop.
        QuestionsStateManager.start()
        ActivityAgent.onTrace("com.ss.android.business.main.MainActivity", "onStart", false)
    }

    override fun onStop() {
        ActivityLifecycleTracer.onStop(this)
        super.onStop()
        QuestionsStateManager.requester.stop()
        // When the optimizer context is present, a pre-draw pass is forced on stop, and any error
        // from it is swallowed.
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                window.decorView.viewTreeObserver.dispatchOnPreDraw()
            } catch (_: Throwable) {
            }
        }
    }

    /**
     * setIntent is not called here, so later reads of intent, such as in createTabEntry, still see
     * the launch intent; only this route uses the new one.
     */
    override fun onNewIntent(newIntent: Intent) {
        super.onNewIntent(newIntent)
        handleIntentRoute(newIntent)
    }

    override fun onPause() {
        ActivityLifecycleTracer.onPause(this)
        super.onPause()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.ss.android.business.main.MainActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }

    /**
     * As task root the activity is moved to the back instead of finishing, so it stays alive for
     * the next return.
     */
    override fun finish() {
        if (isTaskRoot) {
            moveTaskToBack(false)
        } else {
            super.finish()
        }
    }

    /**
     * Never takes a deep link; every link goes on to normal handling.
     */
    override fun interceptDeepLink(uri: Uri): Boolean {
        return false
    }

    override fun getUniqueKey(): String = this.toString()

    /**
     * The work run once the main thread is first idle after creation: the device info and
     * navigation mode reports.
     */
    internal fun doWhileIdleBlock(): () -> Unit = {
        DeviceInfoTrackingTask(this).invoke()
        NavigationModeTrackingTask(this).invoke()
    }

    override fun getPageName(): String {
        val fragment = currentFragment
        // Both home fragment types report "home"; other tabs use the base page name.
        val pageName = if (fragment is HomeFragment || fragment is HomeGridFragment) {
            "home"
        } else {
            super.getPageName()
        }
        return pageName
    }

    override fun getLayoutId(): Int = R.layout.main_activity_layout

    override fun initViews() {
    }

    override fun initData() {
    }

    override fun onLoginStatusChanged(status: LoginStatusChangeEvent.LoginStatus) {
        super.onLoginStatusChanged(status)
        // Result notices are cleared only on a real status change. The remaining refreshes run
        // on every call.
        if (loginStatusHolder.loginStatus != status) {
            loginStatusHolder.onChanged(status)
        }
        // These refreshes run on every call. Lesson may appear after a login change, under the
        // same tab-limit rule as onCreate.
        profileViewModel.sendAction(LoginChangedAction)
        (currentFragment as? TakePhotoFragment)?.refreshFragmentDataIfNeed()
        reportLaunch()
        lifecycleScope.launchSafely(block = InitOdinIdTask(this))
        ProfileActivityManager.refresh(true)
        val tabCount = tabItems.size
        val tabLimit = SettingManagerDelegator.commonSetting().maxMainTabCount
        if (tabCount < tabLimit) {
            checkAndInsertLessonTab()
        } else if (tabEntries.none { it.tag == "lesson" }) {
            EventTracker.logDevFeatureWithDefaults(
                "android_home_tab_limit_blocked",
                function = HasRoomForMainTabLogger("lesson", tabCount, tabLimit),
            )
        }
    }

    /**
     * Sends the launch request and attaches the Firebase app instance id when the task has already
     * completed. A null id leaves googleAnalytics unset.
     */
    fun reportLaunch() {
        val startTime = System.currentTimeMillis()
        val firebaseTask = FirebaseAnalytics.getInstance(this).appInstanceId
        var appInstanceId: String? = ""
        if (firebaseTask.isComplete) {
            appInstanceId = firebaseTask.result
            Logger.d("FirebaseInstance", "firebaseTask.isComplete")
        } else {
            Logger.d("FirebaseInstance", "not firebaseTask.isComplete")
            firebaseTask.addOnCompleteListener { task ->
                appInstanceId = task.result
                Logger.d("FirebaseInstance", "firebaseTask complete, cost=${System.currentTimeMillis() - startTime}")
            }
        }
        val instanceId = appInstanceId
        val launchReq = PB_EI_Launch.EILaunchReq()
        if (instanceId != null) {
            val googleAnalytics = PB_EI_Launch.GoogleAnalytics()
            googleAnalytics.appInstanceId = instanceId
            launchReq.googleAnalytics = googleAnalytics
        }
        Pb_I_Service.launchAsync(launchReq, LaunchResponseCallback())
    }

    /**
     * The cast to T is unchecked; asking for the wrong view type fails where the caller uses the
     * result, not here.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : View> findViewCached(id: Int): T? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById<View>(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view as T?
    }

    fun checkAndInsertLessonTab() {
        // The first-try mark is set even when the lesson tab is disabled.
        LessonTabHelper.setHasFirstTryInitLessonPage(true)
        val lessonTabEnable = LessonTabHelper.lessonTabEnable
        Logger.d("MainActivity", "#checkAndInsertLessonTabFragment# $lessonTabEnable")
        if (!lessonTabEnable) {
            return
        }
        insertTabFragment(
            tag = MainTabItemTag.LESSON,
            tabId = "lesson",
            factory = LessonTabFragmentFactory,
            tabItemFactory = LessonTabItemFactory,
        )
    }

    override fun onGuideShown() {
        TestPrepServiceProxy.notifyHasShowGuide()
    }

    /**
     * Builds a holder that reuses an existing fragment when findExisting finds one by tag. In
     * eager mode it waits for creation; in lazy mode it builds on first request. Each new fragment
     * gets this activity as its next handler before the caller's onCreated runs.
     */
    fun createTabEntry(
        tag: String,
        create: () -> BaseFragment?,
        findExisting: Boolean,
        onCreated: (BaseFragment) -> Unit = {},
    ): LazyTabHolder<BaseFragment> {
        val existingFragment = if (findExisting) {
            supportFragmentManager.findFragmentByTag(tag) as? BaseFragment
        } else {
            null
        }
        return LazyTabHolder(
            tag = tag,
            existingFragment = existingFragment,
            waitForCreation = !isLazyTabCreation,
            factory = create,
            onCreated = { fragment ->
                fragment.setNextHandler(this)
                if (isLazyTabCreation) {
                    val intent = intent
                    // In lazy mode, a tab built for the launch intent's key_tab_id gets that
                    // intent's arguments merged in before it is added.
                    if (intent.getStringExtra("key_tab_id") == tag && !fragment.isAdded) {
                        val arguments = intent.getBundleExtra("arguments")
                        val context = BadParcelableCrashOptimizer.getContext()
                        if (arguments != null && context != null) {
                            arguments.classLoader = context.classLoader
                        }
                        if (arguments != null) {
                            fragment.arguments = (fragment.arguments ?: Bundle()).apply {
                                putAll(arguments)
                            }
                        }
                    }
                }
                onCreated(fragment)
            },
        )
    }

    /**
     * Passes the route extras and whether a lesson tab exists, so the helper can act even when the
     * tab is absent.
     */
    fun requestOpenLessonTab(intent: Intent?) {
        LessonTabHelper.requestOpenLessonTabFromRoute(
            intent?.extras,
            findTabEntryByTag("lesson") != null,
        )
    }

    /** The fragment of the tab with this tag, made if it is not yet; null with no such tab. */
    fun getTabFragment(tag: String): BaseFragment? = findTabEntryByTag(tag)?.second?.getOrCreate()

    /**
     * Returns the first holder with this tag and its position, which is also its position on the
     * bar.
     */
    fun findTabEntryByTag(tag: String): Pair<Int, LazyTabHolder<BaseFragment>>? {
        tabEntries.forEachIndexed { index, tabEntry ->
            if (tabEntry.tag == tag) {
                return index to tabEntry
            }
        }
        return null
    }

    /**
     * Hides the top line and puts the tab container's corner radii back to the standard dimension,
     * undoing onBottomTabDrag.
     */
    override fun resetBottomTabStyle() {
        val tabTopLine = findViewCached<RoundView>(R.id.tabTopLine)!!
        tabTopLine.gone()
        findViewCached<RoundFrameLayout>(R.id.flTab)?.delegate?.setCornerRadii(
            dimenPx(R.dimen.bottom_tab_corner_radius),
            dimenPx(R.dimen.bottom_tab_corner_radius),
            0,
        )
        findViewCached<RoundFrameLayout>(R.id.flTab)?.requestLayout()
    }

    fun hasTab(tabId: String): Boolean {
        return findTabEntryByTag(tabId) != null
    }

    // The home page switched its inner tab: the bottom bar is redrawn for the selected tab.
    override fun onHomeTabChanged() {
        refreshTabLayout(findViewCached<BottomTabLayout>(R.id.tab_layout)!!.select)
    }

    /**
     * Redraws every bar item with this selection, then re-registers the tutor exposure watch,
     * since the item views may have changed.
     */
    fun refreshTabLayout(selectedIndex: Int) {
        findViewCached<BottomTabLayout>(R.id.tab_layout)!!.updateTabs(selectedIndex, tabItems)
        watchAiTutorTabExposure()
    }

    /**
     * Moves the tab container and its top line together by the drag offset. The corner radius
     * follows the drag only when it comes from the start side; otherwise the standard dimension is
     * used.
     */
    override fun onBottomTabDrag(offset: Float, radius: Float, isFromStart: Boolean) {
        findViewCached<RoundFrameLayout>(R.id.flTab)!!.translationX = offset
        findViewCached<RoundView>(R.id.tabTopLine)!!.translationX = offset
        val cornerRadius = if (isFromStart) {
            radius.roundToInt()
        } else {
            dimenPx(R.dimen.bottom_tab_corner_radius)
        }
        val previousRadius = findViewCached<RoundFrameLayout>(R.id.flTab)!!.delegate.cornerRadius
        if (isFromStart) {
            findViewCached<RoundFrameLayout>(R.id.flTab)?.delegate?.setCornerRadii(0, cornerRadius, cornerRadius)
            findViewCached<RoundView>(R.id.tabTopLine)?.delegate?.setCornerRadii(0, cornerRadius, cornerRadius)
        } else {
            findViewCached<RoundFrameLayout>(R.id.flTab)?.delegate?.setCornerRadii(cornerRadius, cornerRadius, 0)
            findViewCached<RoundView>(R.id.tabTopLine)?.delegate?.setCornerRadii(cornerRadius, cornerRadius, 0)
        }
        // Layout is requested only when the container's corner radius changed. Example: radius 12
        // then 12 again moves the views with no relayout.
        if (previousRadius != findViewCached<RoundFrameLayout>(R.id.flTab)!!.delegate.cornerRadius) {
            findViewCached<RoundFrameLayout>(R.id.flTab)!!.requestLayout()
        }
    }

    /**
     * pendingTabTag is cleared even when the tag is unknown, so a later insertion will not
     * override this explicit choice.
     */
    fun selectTabById(tabId: String) {
        pendingTabTag = null
        val target = findTabEntryByTag(tabId) ?: return
        val layout = findViewCached<BottomTabLayout>(R.id.tab_layout) ?: return
        if (layout.select == target.first) {
            return
        }
        layout.select = target.first
        if (layout.select == target.first) {
            target.second.value
        }
    }

    override fun onBottomTabDragReset() {
    }

    private fun checkAndInsertLiveTutorTabFragment() {
        val liveTutorTabEnable = LiveTutorService.getLiveTutorTabEnable()
        Logger.d("MainActivity", "#checkAndInsertLiveTutorTabFragment# $liveTutorTabEnable")
        if (!liveTutorTabEnable) {
            return
        }
        val isInserted = insertTabFragment(
            tag = MainTabItemTag.LIVE_TUTOR,
            tabId = "live_tutor",
            factory = LiveTutorTabFragmentFactory,
            tabItemFactory = LiveTutorTabItemFactory,
        )
        // The flag and the exposure watch follow only a production-enabled insert; a tutor tab
        // inserted without it is left untracked.
        if (isInserted && LiveTutorService.isProductionAiTutorTabEnabled()) {
            isLiveTutorTabShown = true
            watchAiTutorTabExposure()
        }
    }

    private fun checkAndInsertScheduleFragment() {
        val isInserted = insertTabFragment(
            tag = MainTabItemTag.SCHEDULE,
            tabId = "schedule",
            factory = ScheduleTabFragmentFactory,
            tabItemFactory = ScheduleTabItemFactory,
        )
        // The personal agent manager observes the lifecycle only when the schedule tab was
        // actually added.
        if (isInserted) {
            val personalAgentManager = PersonalAgentManager(this)
            lifecycle.addObserver(personalAgentManager)
        }
    }

    private fun checkAndInsertExploreFragment() {
        insertTabFragment(
            tag = MainTabItemTag.EXPLORE,
            tabId = "gauth_explore",
            factory = ExploreTabFragmentFactory,
            tabItemFactory = ExploreTabItemFactory,
        )
    }

    /**
     * Returns true only when this call added the tab, which onResume uses to update the tab show
     * time once.
     */
    private fun checkAndInsertTestPrepTabFragment(): Boolean {
        return insertTabFragment(
            tag = MainTabItemTag.TEST_PREP,
            tabId = "test_prep",
            factory = TestPrepTabFragmentFactory,
            tabItemFactory = TestPrepTabItemFactory(this),
        )
    }

    /**
     * Inserts a tab at the place given by its tag ordinal and keeps both lists and the selection
     * in step. Returns false for a tag already present or for a failed eager creation.
     */
    fun insertTabFragment(
        tag: MainTabItemTag,
        tabId: String,
        factory: () -> BaseFragment?,
        tabItemFactory: (Int) -> TabItem,
    ): Boolean {
        if (tabItems.any { it.tag == tag }) return false

        "call checkAndInsertTabFragment".let {
            Logger.d("MainActivity", it)
        }
        // Position is the first item with a larger ordinal, or the end. Example: ordinals [0, 3]
        // and a new ordinal 2 give position 1.
        val curFragmentIndex = tabItems.indexOfFirst { it.tag.ordinal > tag.ordinal }.takeIf { it >= 0 }
            ?: tabItems.size
        val tabEntry = createTabEntry(
            tag = tabId,
            create = factory,
            findExisting = true,
        )
        // Eager holders build at once, so a failed creation is caught here before either list
        // changes.
        if (!isLazyTabCreation && tabEntry.value == null) {
            Logger.w("MainActivity", "skip tab because fragment creation failed: $tabId")
            return false
        }
        tabEntries.add(curFragmentIndex, tabEntry)
        // The selection is read before insertion so it can be moved along with the shifted tab.
        val curIndex = (findViewCached<BottomTabLayout>(R.id.tab_layout)!!).select
        val item = tabItemFactory.invoke(curFragmentIndex)
        tabItems.add(curFragmentIndex, item)
        // Items after the new one are rebuilt with index+1. Example: inserting at 1 into [home 0,
        // profile 1] gives [home 0, new 1, profile 2].
        for (i in tabItems.indices) {
            if (i > curFragmentIndex) {
                val oldItem = tabItems[i]
                val newIndex = oldItem.index + 1
                tabItems[i] = if (oldItem is TabItem.DoubleTabItem) {
                    TabItem.DoubleTabItem(
                        newIndex,
                        oldItem.tag,
                        oldItem.title,
                        oldItem.bgColorDark,
                        oldItem.textColor,
                        oldItem.redDotLiveData,
                        oldItem.tabIconList,
                        oldItem.innerIndexLiveData,
                    )
                } else {
                    val defaultItem = oldItem as TabItem.SingleTabItem
                    TabItem.SingleTabItem(
                        newIndex,
                        defaultItem.tag,
                        defaultItem.title,
                        defaultItem.bgColorDark,
                        defaultItem.textColor,
                        defaultItem.redDotLiveData,
                        defaultItem.tabIcon,
                    )
                }
            }
        }
        // A selection before the insert point keeps its index; one at or after it moves up by one
        // so the same tab stays selected. Example: selected 1, insert at 1, redraw with 2. A
        // negative selection redraws with 0.
        if (curIndex < curFragmentIndex) {
            if (curIndex >= 0) {
                refreshTabLayout(curIndex)
            } else {
                refreshTabLayout(0)
            }
        } else {
            val newTabIndex = curIndex + 1
            refreshTabLayout(newTabIndex)
        }

        // In lazy mode, a saved tab that has just appeared is selected now.
        if (isLazyTabCreation) {
            val tabTags = tabEntries.map { it.tag }
            val pendingTag = pendingTabTag
            val pendingIndex = if (pendingTag != null) tabTags.indexOf(pendingTag).takeIf { it >= 0 } else null
            if (pendingIndex != null) {
                findViewCached<BottomTabLayout>(R.id.tab_layout)?.select = pendingIndex
            }
        }
        return true
    }

    override fun getCurrentPageInfo(): PageInfo? {
        val fragment = currentFragment
        if (fragment is PageInfoProvider) {
            // The fragment's page info is used when it is a PageInfoProvider and returns one;
            // otherwise the base value is used.
            return fragment.getCurrentPageInfo() ?: super.getCurrentPageInfo()
        }
        return super.getCurrentPageInfo()
    }

    /**
     * Ignored; page info always comes from the current fragment or the base class.
     */
    override fun setCurrentPageInfo(pageInfo: PageInfo?) {
    }

    override fun getFromPageInfo(): PageInfo? {
        val fragment = currentFragment
        // Same order as getCurrentPageInfo: the fragment's value when non-null, else the base one.
        if (fragment is PageInfoProvider && fragment.getFromPageInfo() != null) {
            return fragment.getFromPageInfo()
        }
        return super.getFromPageInfo()
    }

    override fun setFromPageInfo(pageInfo: PageInfo?) {
    }

    override val themeMode: UIThemeMode
        get() = (currentFragment as? ThemeModeSource)?.let {
            it.themeMode
        } ?: UIThemeMode.LIGHT
}
