/*
 * Builds the home screen and picks its top-level tabs. Take-photo is always tab 0, and at most one
 * SEARCH or LANGUAGE tab is added from a local-test override, the DrabeTia switch or the
 * compliance config. The screen then hosts either a single take-photo fragment added straight into
 * a container or a ViewPager2 with a lazily inflated tab widget. selectTab keeps selectedTabIndex,
 * currentTabFragment, FPS tracing, child visibility, calculator styling and camera lifecycle
 * events in step. Page visibility from the base class is mirrored into homeVisible and passed on
 * to the current tab fragment. EventBus handlers, registered in onViewCreated and removed in
 * onDestroyView, drive subject scrolling, the bubble, the activities window and the search-tab
 * guide.
 */
package com.ss.android.business.main

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.TextView

import androidx.activity.ComponentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.adapter.MainFragmentTAB
import androidx.viewpager2.adapter.MainFragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import ui.click.setOnClickBlock
import com.bytedance.android.ehi.ui.view.constant.UIThemeMode
import com.bytedance.android.ehi.ui.view.utils.GTextStyleDelegate
import com.renvenia.android.h.intelligence.R
import com.facebook.drawee.view.SimpleDraweeView
import com.pribelor.commonbusiness.history.QuestionsStateManager
import com.welsato.common.track.PageInfo
import com.welsato.common.track.CommonEventTracker
import com.fenrozo.common.popqueue.PopTaskManager
import com.fenrozo.common.popqueue.base.PopCallback
import com.fenrozo.common.simple.dialogmanager.DialogStateRegistry
import com.ss.android.business.ScrollToDefaultPositionEvent
import com.ss.android.business.main.solrania.SolraNiaController
import com.ss.android.business.takephoto.TakePhotoFragment
import com.ss.android.business.takephoto.utils.ActivitiesWindowReporter
import com.ss.android.business.takephoto.utils.LifecycleEventDispatcher
import com.ss.android.business.takephoto.utils.SubjectTabController
import com.ss.android.business.takephoto.viewmodel.SolraNiaViewModel
import com.ss.android.business.tiangong.custom.FloatingMaterial
import com.ss.android.business.tiangong.loader.SolraNiaActivityLoader
import com.ss.android.business.tiangong.loader.SplashV2ActivityLoader
import com.ss.android.business.tiangong.report.SolraNiaResourceUserInfoReporter
import com.ss.android.business.widgets.TabLogger
import com.ss.android.business.widgets.MainFragmentTabWidget
import com.ss.android.business.widgets.TabItemResetRunnable
import com.ss.android.business.widgets.MainFragmentTabItemData
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.colorOf
import com.ss.android.common.utility.extension.drawableOf
import com.ss.android.common.utility.extension.gone
import com.ss.android.common.utility.extension.invisible
import com.ss.android.common.utility.extension.isViewVisible
import com.ss.android.common.utility.extension.safeGet
import com.ss.android.common.utility.extension.safeLaunch
import com.ss.android.common.utility.extension.setValueSafely
import com.ss.android.common.utility.extension.stringOf
import com.ss.android.common.utility.extension.visible
import com.ss.android.common.utility.extension.visibleOrGone
import com.ss.android.common.utility.utils.ChannelUtils
import com.ss.android.common.utility.utils.ScreenUtils
import com.ss.android.common.utility.utils.ServerTimeClock
import com.ss.android.infrastructure.settings.SettingManagerDelegator
import com.ss.android.infrastructure.storage.CommonSP
import com.ss.android.infrastructure.utils.PeriodicUpdateTimer
import com.ss.android.service.guide.FeatureGuideService
import com.ss.android.ui_standard.animate.SafeLottieView
import com.ss.android.ui_standard.getAncestorHelper
import com.ss.commonbusiness.context.BaseFragment
import com.ss.commonbusiness.context.monitor.PageFpsScene
import com.ss.commonbusiness.context.HomeTabPage
import com.ss.commonbusiness.context.LifecycleDispatcherOwner
import com.ss.commonbusiness.context.PopTaskPage
import com.ss.commonbusiness.context.track.PageTrackable
import exposure.ExposureAware
import homepop.HomeTabHost
import query2.QueryServiceProxy
import calsaria.PageFpsTracker
import photo.question.CalculatorData
import photo.question.PhotoSearchServiceProxy
import events.PageVisibleEvent
import events.BubbleVisibilityEvent
import flutter.service.FlutterServiceDelegate
import occasion.OccasionTriggerStore
import drabetia.DrabeTiaService
import logging.LogDelegate
import app.membership.MembershipServiceProxy
import popup.PopupEvent
import android.text.format.DateUtils
import router.Router

import kotlin.math.max

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import theme.ThemeModeSource

// 首页主容器（Fragment）
class HomeFragment : BaseFragment(), PopTaskPage, HomeTabPage, LifecycleDispatcherOwner, ExposureAware, ThemeModeSource {

    /**
     * Guards initTabList so the tab list and the first selection are computed once; it is set only
     * at the end of initTabList.
     */
    private var tabsInitialized = false
    /**
     * True when state restoration left a TakePhotoFragment under some tag other than the
     * direct-host tag, meaning the pager hosted it before; this forces the pager host path.
     */
    private var directTakePhotoRestored = false

    // 各分区的视图引用
    @JvmField internal var selectedTabIndex : Int = DEFAULT_INDEX
    /**
     * Its top margin is set to the status bar height in onViewCreated.
     */
    @JvmField internal var titleBarParent: View? = null
    /**
     * Non-null when the layout already holds the widget or after the stub is inflated; the stub is
     * only inflated when there is more than one tab.
     */
    internal var tabWidget: MainFragmentTabWidget? = null
    /**
     * The tabWidget id resolves either to the widget or to this stub; it is cleared once inflated,
     * because a ViewStub can only be inflated once.
     */
    private var tabWidgetStub: ViewStub? = null
    @JvmField internal var viewPager: ViewPager2? = null
    /**
     * Container for the single take-photo fragment when the pager is not used; it is hidden again
     * if showing it fails.
     */
    private var directTakePhotoContainer: View? = null
    internal var calculatorView: View? = null
    private var solraNiaController: SolraNiaController? = null
    private var activitiesFloatWindow: View? = null
    private var activitiesImage: SimpleDraweeView? = null
    private var activitiesCountDownText: TextView? = null
    private var activitiesCloseView: View? = null


    /**
     * Tab data objects are cached across view recreation, so a rebuilt widget receives the same
     * scan and second-tab data instead of new ones.
     */
    private var scanTabData: MainFragmentTabWidget.MainFragmentTabData? = null
    private var searchTabData: MainFragmentTabWidget.MainFragmentTabData? = null


    /**
     * Created on first access with this fragment as host and whatever takePhotoFragment holds at
     * that moment; resolveTabFragment and selectTab also use it for tab-to-fragment lookups.
     */
    private val viewPagerAdapterLazy by lazy {
        MainFragmentStateAdapter(this, takePhotoFragment)
    }

    // 页面级 FPS 采集器
    private val pageFpsTracker = PageFpsTracker(PageFpsScene.HOME_PHOTO_SEARCH_TAB)

    // 主题与首页可见性状态
    private var homeVisible = true

    /**
     * Reports the last value passed to pageVisibleState; it is true until the first call.
     */
    fun isHomeVisible(): Boolean = homeVisible
    /**
     * Fixed to LIGHT; onCreateView paints a black background only for DARK.
     */
    override val themeMode = UIThemeMode.LIGHT

    // 首页气泡相关的 ViewModel
    private val bubbleViewModelLazy: Lazy<SolraNiaViewModel> = viewModels()

    /**
     * Starts as a new instance; onCreate or the direct host can swap it for a restored instance,
     * so a second copy is not added.
     */
    private var takePhotoFragment: TakePhotoFragment = TakePhotoFragment()
    /**
     * The child that receives forwarded visibility and hidden-state changes; selectTab sets it to
     * null if the index has no tab.
     */
    internal var currentTabFragment : BaseFragment? = takePhotoFragment
    /**
     * Index 0 is always TAKE_PHOTO; initTabList appends at most one more entry, so index 1 is
     * either SEARCH or LANGUAGE.
     */
    @JvmField internal val tabs = mutableListOf<MainFragmentTAB>(MainFragmentTAB.TAKE_PHOTO)

    private val pageSwitchHelper = PageSwitchHelper()
    /**
     * Chooses the label and icon of the second tab. Only the DrabeTia branch of initTabList sets
     * LANGUAGE; every other path keeps SEARCH.
     */
    private var secondTabPresentation = SecondTabPresentation.SEARCH

    enum class SecondTabPresentation {
        SEARCH, LANGUAGE
    }

    // 弹窗任务队列执行完毕时的回调
    private val popTaskCallback = object : PopCallback {

        // Runs when the home pop queue finishes: first the processor marks the finish, then the
        // occasion store and the feature guide are told, the guide only when the host is a
        // ComponentActivity.
        override fun execute() {
            PopTaskManager.getProcessor(activity?.lifecycle)?.trackFinish()
            OccasionTriggerStore.onHomePopTasksFinished()
            (activity as? ComponentActivity)?.let { activity ->
                FeatureGuideService.onHomePopTasksFinished(activity)
            }
        }
    }

    private val lifecycleDispatcher = LifecycleEventDispatcher()

    init {
        super.getCurrentPageInfo()
    }

    /**
     * 绑定首页的弹窗任务队列回调。
     */
    override fun bindPopTasks() {
        // Resets the main page flag so dialog state starts fresh for this page start; the finish
        // callback is set on the processor before the queue is attached.
        DialogStateRegistry.resetPageFlag(FlutterServiceDelegate.getMainTag())
        PopTaskManager.getProcessor(activity?.lifecycle)?.finishCallback = popTaskCallback
        PopTaskManager.attach(activity?.lifecycle)
    }

    /**
     * 解除弹窗任务队列绑定，未执行完的队列先结束。
     */
    override fun unbindPopTasks() {
        // Detaches in reverse order: drop the page flag, clear the finish callback, mark a queue
        // that still has remaining work as finished, then detach.
        DialogStateRegistry.pageFlags.remove(FlutterServiceDelegate.getMainTag())
        PopTaskManager.getProcessor(activity?.lifecycle)?.finishCallback = null
        PopTaskManager.getProcessor(activity?.lifecycle)?.let { processor ->
            if (processor.remaining != null) {
                processor.trackFinish()
            }
        }
        PopTaskManager.detach(activity?.lifecycle)
    }

    // 初始化Tab列表和对应的 Fragment
    internal fun initTabList() {
        // Makes repeated calls cheap, so onCreate, onViewCreated, getCurrentPageInfo and
        // isTakePhotoTabSelected can each call it without changing state.
        if (tabsInitialized) {
            return
        }
        // Only appends while the list holds just the initial take-photo tab, so no second tab can
        // be added twice.
        if (tabs.size <= 1) {
            // Local test builds override the tab: mode "1" adds SEARCH, "2" adds LANGUAGE, and any
            // other value except "0" adds nothing; "0" falls through to the normal checks.
            if (ChannelUtils.isLocalTest(BaseApplication.appContext) && CommonSP.mainTabModeForTest != "0") {
                // 测试包切换 tab 类型
                when (CommonSP.mainTabModeForTest) {
                    "1" -> tabs.add(MainFragmentTAB.SEARCH)
                    "2" -> tabs.add(MainFragmentTAB.LANGUAGE)
                }
            } else if (DrabeTiaService.isDrabeTiaEnabled) {
                // DrabeTia takes priority over the compliance config, and it also switches the
                // second tab's label to the language presentation.
                tabs.add(MainFragmentTAB.LANGUAGE)
                secondTabPresentation = SecondTabPresentation.LANGUAGE
            } else {
                // 查询合规 tab 配置
                val complianceConfig = QueryServiceProxy.getComplianceConfig()
                // Only an explicit true adds the tab; a null config or a disabled one leaves a
                // single-tab home.
                if (complianceConfig?.enable == true) {
                    tabs.add(MainFragmentTAB.SEARCH)
                }
            }
        }
        // 计算首个渲染 Tab，优先使用参数指定的 tabId
        val tabIdFromArg = arguments?.getString("homeTabId")
        // The homeTabId argument wins when it maps to an existing tab. For example, "search" with
        // tabs [TAKE_PHOTO, SEARCH] gives 1, while "language" with the same tabs gives null and
        // falls to the default rule.
        val tabIdFromStrategy = parseTabIndex(tabIdFromArg)
        // Without a usable argument, index 1 is chosen only when a LANGUAGE tab exists and
        // DrabeTia marks it as the default; otherwise index 0.
        selectedTabIndex = tabIdFromStrategy ?: if (tabs.contains(MainFragmentTAB.LANGUAGE) && DrabeTiaService.isDrabeTiaDefaultTab) {
            1
        } else {
            DEFAULT_INDEX
        }
        // Resolved only after selectedTabIndex is final, because resolveTabFragment reads it.
        currentTabFragment = resolveTabFragment()
        tabsInitialized = true
    }

    /**
     * Maps selectedTabIndex to a fragment and falls back to takePhotoFragment when the index is
     * out of range or the adapter's fragment is not a BaseFragment.
     */
    internal fun resolveTabFragment(): BaseFragment? {
        val currentTab = safeGet(selectedTabIndex, tabs)
        if (currentTab == null) {
            return takePhotoFragment
        }
        // In the single-tab direct-host case the adapter is not consulted, so the fragment that
        // will be added to the direct container is returned.
        if (currentTab == MainFragmentTAB.TAKE_PHOTO && tabs.size == 1 && !directTakePhotoRestored) {
            return takePhotoFragment
        }
        return viewPagerAdapterLazy.getFragmentForTab(currentTab) as? BaseFragment ?: takePhotoFragment
    }

    /**
     * 将传入的 tabId 字符串解析为 Tab 索引。
     * @param tabId 例如 "language"、"search"、"take_photo"。
     * @return 对应的索引；为空、未知或对应 Tab 不存在时返回 null。
     */
    internal fun parseTabIndex(tabId: String?): Int? {
        // Besides an existing LANGUAGE tab at index 1, "language" also needs DrabeTia enabled, so
        // a test-mode LANGUAGE tab with DrabeTia off yields null.
        if (tabId.isNullOrBlank()) {
            return null
        }
        return when (tabId) {
            "language" -> {
                if (!DrabeTiaService.isDrabeTiaEnabled) {
                    null
                } else if (safeGet(1, tabs) == MainFragmentTAB.LANGUAGE) {
                    1
                } else {
                    null
                }
            }

            "search" -> {
                if (safeGet(1, tabs) == MainFragmentTAB.SEARCH) {
                    1
                } else {
                    null
                }
            }

            "take_photo" -> DEFAULT_INDEX
            else -> null
        }
    }

    /**
     * New and old fragments are captured before the fields change, so the visibility handoff below
     * can compare them. An index with no tab leaves newTabFragment and currentTabFragment null.
     */
    fun selectTab(index: Int) {
        val newTabFragment = safeGet(index, tabs)?.let { viewPagerAdapterLazy.getFragmentForTab(it) }
        val oldTabFragment = currentTabFragment
        selectedTabIndex = index
        // Records with DrabeTiaService whether LANGUAGE is now the chosen tab.
        DrabeTiaService.setLanguageDefaultTab(safeGet(index, tabs) == MainFragmentTAB.LANGUAGE)
        currentTabFragment = newTabFragment
        // FPS tracing runs only while this page is visible and take-photo is selected; any other
        // combination stops it.
        val shouldTrackPhotoFps = pageVisible && isTakePhotoTabSelected()
        if (shouldTrackPhotoFps) {
            pageFpsTracker.tracer.start()
        } else {
            pageFpsTracker.tracer.stop()
        }
        // The handoff runs only while home is visible and the fragment really changed; the isAdded
        // and pageVisible checks skip detached children and calls that would repeat their current
        // state.
        if (pageVisible && oldTabFragment != newTabFragment) {
            oldTabFragment?.takeIf { it.isAdded && it.pageVisible }?.pageVisibleState(false)
            newTabFragment?.takeIf { it.isAdded && !it.pageVisible }?.pageVisibleState(true)
        }

        LogDelegate.d("context-BaseFragment", "onTabChange: ${safeGet(selectedTabIndex, tabs)}")
        // The calculator entry follows the tab: a white tint on take-photo, a dark tint on search,
        // and on language it is made invisible (keeping its space) and unclickable.
        when (safeGet(selectedTabIndex, tabs)) {
            MainFragmentTAB.TAKE_PHOTO -> {
                calculatorView?.background?.setTint(colorOf(R.color.ui_standard_color_white))
                calculatorView?.setAlpha(1.0f)
                calculatorView?.setClickable(true)
                // Visibility is derived again from the latest calculator setting, since an earlier
                // language selection may have hidden the entry.
                updateCalculatorVisibility(PhotoSearchServiceProxy.instance.calculatorLivedata?.value)
                (activity as? HomeTabHost)?.onHomeTabChanged()
            }
            MainFragmentTAB.SEARCH -> {
                calculatorView?.background?.setTint(colorOf(R.color.ui_standard_color_3B486B))
                calculatorView?.setAlpha(1.0f)
                calculatorView?.setClickable(true)
                updateCalculatorVisibility(PhotoSearchServiceProxy.instance.calculatorLivedata?.value)
                (activity as? HomeTabHost)?.onHomeTabChanged()
            }
            MainFragmentTAB.LANGUAGE -> {
                calculatorView?.background?.setTint(colorOf(R.color.ui_standard_color_3B486B))
                calculatorView?.setAlpha(1.0f)
                calculatorView?.invisible()
                calculatorView?.setClickable(false)
                (activity as? HomeTabHost)?.onHomeTabChanged()
            }
            else -> {}
        }
        // With cameraLifecycleOpt, camera consumers resume only when home is visible and
        // take-photo is selected, so switching to another tab pauses them.
        if (SettingManagerDelegator.INSTANCE.exceptionOptSettings().cameraLifecycleOpt) {
            val shouldResume =
                homeVisible && isTakePhotoTabSelected()
            lifecycleDispatcher.dispatch(
                if (shouldResume) Lifecycle.Event.ON_RESUME else Lifecycle.Event.ON_PAUSE
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any restored TakePhotoFragment not carrying the direct-host tag came from the pager;
        // that instance is adopted so the adapter does not create a duplicate.
        directTakePhotoRestored = childFragmentManager.fragments.any {
            it is TakePhotoFragment && it.tag != "direct_take_photo_fragment"
        }
        if (directTakePhotoRestored) {
            takePhotoFragment = childFragmentManager.fragments
                .firstOrNull { it is TakePhotoFragment && it.tag != "direct_take_photo_fragment" } as? TakePhotoFragment
                ?: takePhotoFragment
        }
        // Runs after the restoration check because resolveTabFragment reads
        // directTakePhotoRestored.
        initTabList()
        // For a single tab without a pager-restored fragment, a restored direct-host fragment is
        // adopted, so showDirectTakePhotoHost will not add it a second time.
        if (tabs.size == 1 && !directTakePhotoRestored) {
            (childFragmentManager.findFragmentByTag("direct_take_photo_fragment") as? TakePhotoFragment)?.let {
                takePhotoFragment = it
                currentTabFragment = takePhotoFragment
            }
        }
    }

    override fun fragmentLayoutId(): Int {
        return R.layout.photosearch_main_fragment_lazy_tab_layout
    }

    /**
     * Inflates the layout itself instead of relying on the base class, and darkens the root only
     * in DARK mode.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(fragmentLayoutId(), container, false)
        if (themeMode == UIThemeMode.DARK) {
            view.setBackgroundColor(colorOf(R.color.ui_standard_color_black))
        }
        return view
    }

    /**
     * Undoes onViewCreated: the EventBus registration is dropped and consumers get ON_DESTROY. The
     * bubble controller is marked released, its animations stop and its handler queue is cleared.
     * All view references are nulled so the next onViewCreated finds them again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        lifecycleDispatcher.dispatch(Lifecycle.Event.ON_DESTROY)
        solraNiaController?.let { controller ->
            controller.isReleased = true
            controller.stopAnimations()
            controller.bubble?.handler?.removeCallbacksAndMessages(null)
        }
        solraNiaController = null
        titleBarParent = null
        tabWidget = null
        tabWidgetStub = null
        viewPager = null
        directTakePhotoContainer = null
        calculatorView = null
        activitiesFloatWindow = null
        activitiesImage = null
        activitiesCountDownText = null
        activitiesCloseView = null
    }

    /**
     * Stops FPS tracing, unbinds the pop queue and clears the home occasion trigger, forcing its
     * task to end.
     */
    override fun onPageEnd() {
        pageFpsTracker.tracer.stop()
        unbindPopTasks()
        OccasionTriggerStore.clearHomeTriggerAndForceEndTask()
    }

    /**
     * Binds the pop queue first; FPS tracing uses the same visible-and-take-photo rule as
     * selectTab.
     */
    override fun onPageStart() {
        bindPopTasks()
        OccasionTriggerStore.checkConfig()
        pageSwitchHelper.onPageStart()
        val shouldTrackPhotoFps = pageVisible && isTakePhotoTabSelected()
        if (shouldTrackPhotoFps) {
            pageFpsTracker.tracer.start()
        } else {
            pageFpsTracker.tracer.stop()
        }
    }

    /**
     * Sticky, so an event posted before this fragment registers is still delivered when
     * onViewCreated registers it.
     */
    @Subscribe(
        threadMode = ThreadMode.MAIN,
        sticky = true
    )
    /**
     * Example: subjects [A, B, C, D], hidden index 1, default index 3. B is removed, the default
     * becomes 2, and the list scrolls to position 3, which is the default index plus one. It
     * returns early when the controller has no subjects.
     */
    fun onScrollToDefaultPositionEvent(event: ScrollToDefaultPositionEvent) {
        val controller = takePhotoFragment.subjectTabController()
        val subjects = controller.subjects ?: return
        val hiddenIndex = SubjectTabController.hiddenSubjectIndex()
        var defaultIndex = SubjectTabController.defaultSubjectIndex(subjects)
        // The hidden subject is removed only when the controller has not already removed one and
        // the index lies inside the list; the default moves down only if the removed entry came
        // before it.
        if (!controller.hasRemovedSubject && hiddenIndex >= 0 && hiddenIndex < subjects.size) {
            subjects.removeAt(hiddenIndex)
            if (hiddenIndex < defaultIndex) {
                defaultIndex = max(0, defaultIndex - 1)
            }
        }
        controller.scroller?.scrollTo(
            defaultIndex + 1,
            controller.recyclerView?.layoutManager as LinearLayoutManager,
            true
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Consumers get ON_CREATE before the views are looked up and wired.
        lifecycleDispatcher.dispatch(Lifecycle.Event.ON_CREATE)
        titleBarParent = view.findViewById<View?>(R.id.safeTitleBarParent)
        // This id may resolve to the widget itself or to its ViewStub; the two safe casts leave at
        // most one of the fields set.
        val tabWidgetView = view.findViewById<View?>(R.id.tabWidget)
        tabWidget = tabWidgetView as? MainFragmentTabWidget
        tabWidgetStub = tabWidgetView as? ViewStub
        viewPager = view.findViewById<ViewPager2?>(R.id.viewPager)
        directTakePhotoContainer = view.findViewById(R.id.directTakePhotoContainer)
        calculatorView = view.findViewById<View?>(R.id.calculator)
        activitiesFloatWindow = view.findViewById<View?>(R.id.activitiesFloatWindow)
        activitiesImage = view.findViewById<SimpleDraweeView?>(R.id.activitiesContent)
        activitiesCountDownText = view.findViewById<TextView?>(R.id.activitiesCountDownTime)
        activitiesCloseView = view.findViewById<View?>(R.id.ivClose)

        // The controller receives lambdas rather than values, so it always reads the current tab
        // count and home visibility.
        solraNiaController = SolraNiaController.createDefault(
            SolraNiaController.ViewRefs(
                view.findViewById(R.id.solraNia),
                view.findViewById(R.id.solraNiaImage),
                view.findViewById(R.id.solraNiaCountDownContainer),
                view.findViewById(R.id.solraNiaCountDownTextPrimary),
                view.findViewById(R.id.solraNiaCountDownTextSecondary)
            ),
            bubbleViewModelLazy.value,
            { tabs.size > 1 },
            { homeVisible }
        )

        // Registered once the bubble controller exists; sticky events delivered here can already
        // use the views.
        EventBus.getDefault().register(this)
        // Pushes the title bar below the status bar by its measured height.
        titleBarParent?.layoutParams = (titleBarParent?.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            topMargin = ScreenUtils.getStatusBarHeight(BaseApplication.appContext)
        }

        initTabList()

        // Returns true only when the direct host was set up. The caller then skips the pager, and
        // false sends it to showViewPagerHost.
        val showDirectTakePhotoHost = {
            val pager = viewPager
            val directContainer = directTakePhotoContainer
            if (pager != null && directContainer != null) {
                // A commit after state is saved would throw, so the direct host is refused and the
                // pager is used instead.
                if (childFragmentManager.isStateSaved) {
                    LogDelegate.e("HomeContentHostOpt", "direct host skipped because fragment state is saved")
                    false
                } else {
                    // Any failure while adding the fragment swaps the pager back into view, logs
                    // the error and yields false.
                    runCatching {
                        pager.gone()
                        directContainer.visible()
                        val directFragment = childFragmentManager
                            .findFragmentByTag("direct_take_photo_fragment") as? TakePhotoFragment
                        // A fragment restored under the direct-host tag is preferred over the
                        // default instance.
                        takePhotoFragment = directFragment ?: takePhotoFragment
                        currentTabFragment = takePhotoFragment
                        // Adding is skipped when the fragment is already attached, for example
                        // after a restore.
                        if (!takePhotoFragment.isAdded()) {
                            childFragmentManager.beginTransaction().add(
                                directContainer.id,
                                takePhotoFragment,
                                "direct_take_photo_fragment"
                            ).commit()
                        }
                        LogDelegate.i(
                            "HomeContentHostOpt",
                            "host=direct, tabs=$tabs, restored=${directFragment != null}"
                        )
                        true
                    }.onFailure {
                        directContainer.gone()
                        pager.visible()
                        LogDelegate.e("HomeContentHostOpt", "show direct take photo host failed", it)
                    }.getOrDefault(false)
                }
            } else {
                false
            }
        }

        // Shows the pager and configures it; initTabList is called again so the tabs are set
        // before the adapter reads them.
        val showViewPagerHost = {
            directTakePhotoContainer?.gone()
            viewPager?.visible()
            initTabList()
            val selectedTabIndex = selectedTabIndex
            viewPager?.let { pager ->
                viewPagerAdapterLazy.tabs = tabs
                viewPagerAdapterLazy.notifyDataSetChanged()
                // The existing widget is reused. Otherwise the stub is inflated only for more than
                // one tab; a missing stub throws inside runCatching, is logged, and leaves widget
                // null.
                val widget = runCatching {
                    tabWidget ?: if (tabs.size > 1) {
                        val stub = tabWidgetStub ?: throw IllegalStateException("home tab widget stub is missing")
                        stub.inflate() as MainFragmentTabWidget
                    } else {
                        null
                    }
                }.onFailure {
                    LogDelegate.e(
                        "context-BaseFragment",
                        "inflate home tab widget failed",
                        it
                    )
                }.getOrNull()
                // After inflation the stub reference is dropped, because the stub has been
                // replaced in the hierarchy.
                if (widget != null) {
                    tabWidget = widget
                    tabWidgetStub = null
                }
                LogDelegate.i(
                    "HomeTabWidgetOpt",
                    "lazy=true, tabs=$tabs, tabCount=${tabs.size}, widgetCreated=${widget != null}, stubPending=${tabWidgetStub != null}, testMode=${CommonSP.mainTabModeForTest}, selectedIndex=$selectedTabIndex"
                )
                // Swiping is allowed only with a second tab, and the offscreen limit equals the
                // tab count so every tab stays alive.
                pager.setUserInputEnabled(tabs.size > 1)
                pager.setOffscreenPageLimit( tabs.size)
                pager.setAdapter(viewPagerAdapterLazy)
                // The pager starts at item 0, so only a non-zero selection needs an instant jump;
                // the matching adapter fragment then becomes current when it is a BaseFragment.
                if (selectedTabIndex > 0) {
                    pager.setCurrentItem(selectedTabIndex, false)
                    currentTabFragment = viewPagerAdapterLazy.tabs.getOrNull(selectedTabIndex)
                        ?.let { viewPagerAdapterLazy.getFragmentForTab(it) } as? BaseFragment ?: currentTabFragment
                }
                // The listener receives the widget even when it is null, as in the single-tab
                // case.
                pager.registerOnPageChangeCallback(HomeTabPageChangeListener(this, widget, pager))

                // Both tab entries are built only when there are two tabs and a widget. The second
                // entry always uses the key "search" and differs only in label and icon by
                // presentation.
                if (tabs.size > 1 && widget != null) {
                    val scanData = scanTabData ?: MainFragmentTabWidget.MainFragmentTabData(
                        MainFragmentTabItemData(
                            stringOf(R.string.home_top_tab_scan),
                            drawableOf(null, R.drawable.photosearch_ic_home_takephoto)
                        ),
                        "scan"
                    ).also { scanTabData = it }
                    val searchData = searchTabData
                        ?: when (secondTabPresentation) {
                            SecondTabPresentation.SEARCH -> MainFragmentTabWidget.MainFragmentTabData(
                                MainFragmentTabItemData(
                                    stringOf(R.string.search_homepage_title),
                                    drawableOf(null, R.drawable.photosearch_ic_home_keyboard)
                                ),
                                "search"
                            )

                            SecondTabPresentation.LANGUAGE -> MainFragmentTabWidget.MainFragmentTabData(
                                MainFragmentTabItemData(
                                    stringOf(R.string.lang_study_course_tab_text),
                                    drawableOf(null, R.drawable.photosearch_ic_home_lang_study)
                                ),
                                "search"
                            )
                        }.also { searchTabData = it }
                    widget.setTabData(Pair(scanData, searchData))
                    widget.invisible()
                    // Tab taps scroll smoothly, so the tab is selected through the page change
                    // rather than by switchToTab calling selectTab.
                    widget.tabSelectListener = { switchToTab(it, true) }
                } else {
                    // With a single tab any existing widget is removed from layout.
                    widget?.gone()
                }
            }
            LogDelegate.i("HomeContentHostOpt", "host=viewPager, tabs=$tabs, restoredPager=$directTakePhotoRestored")
        }

        // The direct host is tried only with exactly one tab and no pager-restored fragment;
        // thanks to short-circuiting, showDirectTakePhotoHost runs only in that case, and its
        // failure falls through to the pager.
        if (tabs.size != 1 || directTakePhotoRestored || !showDirectTakePhotoHost()) {
            showViewPagerHost()
        }

        // A tap opens the calculator route and logs the click as the calculator_icon button.
        calculatorView?.let { calcView ->
            calcView.setOnClickBlock {
                Router.build(calcView.context, "exampleapp://calculator_page").open()
                CommonEventTracker.logClickButton(
                    this@HomeFragment,
                    eventName = "enter",
                    buttonType = "calculator_icon"
                )
            }
        }
        // Tied to the view lifecycle, so updates stop when the view is destroyed and resume with
        // the next view.
        PhotoSearchServiceProxy.instance.calculatorLivedata?.observe(viewLifecycleOwner) { setting ->
            updateCalculatorVisibility(setting)
        }

        // Bubble data reaches the controller only while the view exists; after onDestroyView the
        // controller is null and updates are ignored.
        bubbleViewModelLazy.value.bubbleData.observe(viewLifecycleOwner) {
            solraNiaController?.updateBubble(it)
        }
    }

    /**
     * The feature guide hears about the change before the base class. homeVisible is updated
     * before the forwarding and dispatch below, which read it.
     */
    override fun pageVisibleState(visible: Boolean) {
        (activity as? ComponentActivity)?.let { activity ->
            FeatureGuideService.onHomeVisibilityChanged(activity, visible)
        }
        super.pageVisibleState(visible)
        // 记录当前首页可见性
        homeVisible = visible

        TabLogger.logDebug("safeTitleBarParent width is ${titleBarParent?.measuredWidth} isVisible $visible")
        // Becoming visible refreshes questions state, activity loaders, bubble data, the
        // controller's material and the membership page config.
        if (visible) {
            // 通知首页可见
            EventBus.getDefault().post(PageVisibleEvent())
            QuestionsStateManager.start()
            SolraNiaResourceUserInfoReporter.reportUserInfo(null)
            SolraNiaActivityLoader.refresh(false)
            SplashV2ActivityLoader.refresh(false)

            // 首页重新可见：刷新气泡数据
            bubbleViewModelLazy.value.refresh()

            solraNiaController?.refreshMaterial()

            // 刷新首页打开配置
            MembershipServiceProxy.refreshOpenPageConf(false)
        } else {
            // Hiding only stops bubble animations; the data is kept for the next refresh.
            solraNiaController?.stopAnimations()
        }

        // 转发显隐事件给当前活跃的子 Fragment，确保嵌套页面的生命周期一致
        currentTabFragment?.let { fragment ->
            if (fragment.isAdded) {
                // Forwarded only to an attached child, so nested pages follow the home's
                // visibility.
                fragment.pageVisibleState(visible)
            }
        }
        // With cameraLifecycleOpt the rule matches selectTab: resume needs both visibility and
        // take-photo. Without it, the event follows visibility alone.
        if (SettingManagerDelegator.INSTANCE.exceptionOptSettings().cameraLifecycleOpt) {
            val shouldResume =
                homeVisible && isTakePhotoTabSelected()
            lifecycleDispatcher.dispatch(
                if (shouldResume) Lifecycle.Event.ON_RESUME else Lifecycle.Event.ON_PAUSE
            )
        } else {
            lifecycleDispatcher.dispatch(
                if (visible) Lifecycle.Event.ON_RESUME else Lifecycle.Event.ON_PAUSE
            )
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showSolraNiaEvent(event: BubbleVisibilityEvent) {
        // Passes the event's visibility flag to the bubble view model.
        bubbleViewModelLazy.value.setHomeVisible(event.visible)
    }

    @Subscribe(
        threadMode = ThreadMode.MAIN,
        sticky = true
    )
    /**
     * Sticky like the scroll event. Each handled type runs in lifecycleScope, and any other type
     * returns without touching the event.
     */
    fun onShowDialogEvent(event: PopupEvent) {
        when (event.type) {
            "pop_type_activities_end" -> lifecycleScope.safeLaunch {
                showActivitiesWindow(event.data)
            }

            "pop_type_search_tab_guide" -> lifecycleScope.safeLaunch {
                // Without a search tab the guide has nothing to show, so the task is reported
                // right away with true.
                if (tabs.contains(MainFragmentTAB.SEARCH)) {
                    FlutterServiceDelegate.showHomePop(
                        "searchTab",
                        this@HomeFragment,
                        {
                            // Runs when the pop is shown; without a tab widget the pop is hidden
                            // and the task reported false.
                            val widget = tabWidget
                            if (widget == null) {
                                FlutterServiceDelegate.hideHomePop("searchTab")
                                event.callback.invoke(event.task, false)
                            } else {
                                // Counts guide showings and stores the time of this one in
                                // CommonSP.
                                CommonSP.hasShowSearchTabTimes += 1
                                CommonSP.showSearchTabTimeMills = System.currentTimeMillis()
                                // Runs as the tab item's end callback: it hides the pop and
                                // reports the task done with true.
                                val callback = Runnable {
                                    FlutterServiceDelegate.hideHomePop("searchTab")
                                    event.callback.invoke(event.task, true)
                                }
                                // 展示搜索 Tab 的引导动效，结束后回调
                                val tabItem = widget.searchTab
                                // Sets the item's end callback, marks it animating and its content
                                // delegate active and pressed, then refreshes it before the lottie
                                // icon and the shimmer start; TabItemResetRunnable is handed to
                                // the shimmer to reset the item.
                                tabItem.endCallback = callback
                                tabItem.animating = true
                                val delegate = tabItem.content.delegate
                                delegate.isActive = true
                                delegate.isPressed = true
                                tabItem.refreshUi()
                                tabItem.findViewById<SafeLottieView>(R.id.iconLottie)?.playAnimation()
                                GTextStyleDelegate.playShimmer(
                                    tabItem.content.delegate,
                                    2000L,
                                    5.0f,
                                    TabItemResetRunnable(tabItem),
                                    2
                                )
                            }
                        },
                        { shown ->
                            if (!shown) {
                                // When the pop could not be shown, the task is reported false.
                                event.callback.invoke(event.task, false)
                            }
                        }
                    )
                } else {
                    event.callback.invoke(event.task, true)
                }
            }

            else -> return
        }
    }

    /**
     * 活动未结束时展示活动悬浮窗，剩余不足一天时显示倒计时。
     */
    private fun showActivitiesWindow(dataMap: Map<String, Any?>?) {
        // Returns early when there is no map, no FloatingMaterial under "data", the
        // floating-window flag is off, or the end time has passed; a missing end time counts as 0
        // and so as already ended.
        if (dataMap == null) {
            return
        }
        val data = dataMap["data"] as? FloatingMaterial
        if (data == null || !data.showFloatingWindow) {
            return
        }
        val now = ServerTimeClock.getCurrentTimeMillis()
        val endTime = data.endTime ?: 0L
        if (now >= endTime) {
            return
        }
        activitiesFloatWindow?.visibility = View.VISIBLE
        activitiesImage?.let { image ->
            image.setImageURI(data.imageUrl)
            image.setOnClickBlock {
                ActivitiesWindowReporter.reportClick(this, data, dataMap)
            }
        }
        // Declared before the timer so the tick lambda and the close button can cancel it; it
        // stays null on the whole-day path.
        var countDownTimer: PeriodicUpdateTimer? = null
        // The millisecond gap is divided by 86,400,000, the milliseconds in a day. Example:
        // 129,600,000 ms left gives 1.5, shown as "1".
        val remainingDays = (endTime - now) / 8.64E7
        if (remainingDays >= 1.0) {
            activitiesCountDownText?.text = resources.getString(
                R.string.gauth_verify_solve_popup_1,
                remainingDays.toInt().toString()
            )
        } else {
            // Under a day, each tick shows the remaining seconds, e.g. 3,725,000 ms gives
            // "1:02:05". At 500 ms or less it hides the window and cancels; it also cancels once
            // the text view has been cleared in onDestroyView.
            val timer = PeriodicUpdateTimer(ServerTimeClock.getCurrentTimeMillis()) { _, currentTime ->
                val countDownText = activitiesCountDownText
                if (countDownText != null) {
                    val remaining = endTime - currentTime
                    if (remaining > 500L) {
                        countDownText.text = DateUtils.formatElapsedTime(remaining / 1000)
                    } else {
                        activitiesFloatWindow?.visibility = View.GONE
                        countDownTimer?.timer?.cancel()
                    }
                } else {
                    countDownTimer?.timer?.cancel()
                }
            }
            countDownTimer = timer
            timer.timer.start()
        }
        activitiesCloseView?.let { closeView ->
            closeView.getAncestorHelper(1).expandTouchArea(10.0f)
            // Closing hides the window, cancels any countdown and reports the close.
            closeView.setOnClickBlock {
                activitiesFloatWindow?.visibility = View.GONE
                countDownTimer?.timer?.cancel()
                ActivitiesWindowReporter.reportClose(this, data)
            }
        }
        // The show report is sent once per call, after the window is set up.
        ActivitiesWindowReporter.reportShow(this, data.id)
    }

    /**
     * Taps the tab widget only when there is a second tab; a single-tab home has nothing to click.
     */
    override fun performTabClick() {
        // 多 Tab 时触发 Tab 栏点击
        if (tabs.size > 1) {
            tabWidget?.performClick()
        }
    }

    override fun onExposureChanged(enabled: Boolean) {
        // 计算器入口可见时上报曝光
        if (enabled) {
            // Exposure is logged only when turning on and the calculator entry is visible.
            if (calculatorView?.isViewVisible() == true) {
                CommonEventTracker.logItemShow(itemType = "calculator_icon")
            }
        }
    }

    override fun lifecycleEventDispatcher(): LifecycleEventDispatcher {
        // 提供首页的生命周期事件分发器
        return lifecycleDispatcher
    }

    /**
     * initTabList makes sure currentTabFragment is resolved even when this is called before
     * onCreate. A trackable child's info wins, and a null from the child falls back to the base
     * class.
     */
    override fun getCurrentPageInfo(): PageInfo? {
        initTabList()
        return when (val currentTabFragment = currentTabFragment) {
            is PageTrackable -> currentTabFragment.getCurrentPageInfo() ?: super.getCurrentPageInfo()
            else -> super.getCurrentPageInfo()
        }
    }

    /**
     * Intentionally empty: page info always comes from the current tab fragment or the base class.
     */
    override fun setCurrentPageInfo(info: PageInfo?) {
        // 忽略外部设置的页面信息
    }

    override fun isHomePage(): Boolean {
        return true
    }

    /**
     * 当前选中的是否为拍照 Tab。
     */
    private fun isTakePhotoTabSelected(): Boolean {
        // initTabList keeps this correct even when called before the tabs exist.
        initTabList()
        return safeGet(selectedTabIndex, tabs) == MainFragmentTAB.TAKE_PHOTO
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Passes the hidden state on to the current child so it can react too.
        currentTabFragment?.onHiddenChanged(hidden)
    }

    /**
     * A smooth switch to the item already shown is ignored. A smooth switch only moves the pager,
     * while an instant one calls selectTab first, then moves the pager and publishes the index.
     */
    fun switchToTab(position: Int, smoothScroll: Boolean) {
        val currentItem = viewPager?.currentItem
        LogDelegate.i(
            "LangTabAnim",
            "switchToTab position=$position, smoothScroll=$smoothScroll, curSelectedIndex=$selectedTabIndex, currentItem=$currentItem"
        )
        if (smoothScroll && currentItem == position) {
            LogDelegate.i(
                "LangTabAnim",
                "switchToTab ignored because viewPager currentItem already matches target"
            )
            return
        }
        if (!smoothScroll) {
            selectTab(position)
        }
        viewPager?.setCurrentItem(position, smoothScroll)
        if (!smoothScroll) {
            PhotoSearchServiceProxy.instance.innerTabIndexLiveData.setValueSafely(position)
        }
    }

    /**
     * 依据配置更新计算器入口显隐状态。
     */
    private fun updateCalculatorVisibility(setting: CalculatorData?) {
        // The language tab always hides the entry but keeps its space; a null setting removes it
        // from layout; otherwise it shows only when the switch is on and the URL is non-blank.
        if (safeGet(selectedTabIndex, tabs) == MainFragmentTAB.LANGUAGE) {
            calculatorView?.setAlpha(1f)
            calculatorView?.invisible()
            return
        }
        if (setting == null) {
            calculatorView?.gone()
            return
        }
        calculatorView?.visibleOrGone(
            setting.switch &&
                    setting.url.isNullOrBlank().not()
        )
    }

    companion object {
        /**
         * Index of the take-photo tab, which is always first in tabs.
         */
        const val DEFAULT_INDEX = 0

        // 按比例在两个颜色之间插值
        @JvmStatic
        fun blendColor(fraction: Float, startColor: Int, endColor: Int): Int {
            // Each channel is interpolated linearly and truncated. Example: fraction 0.5 from
            // 0xFF000000 to 0xFFFFFFFF gives alpha 255 and 127 for each colour, i.e. 0xFF7F7F7F.
            return Color.argb(
                Color.alpha(startColor) + ((Color.alpha(endColor) - Color.alpha(startColor)) * fraction).toInt(),
                Color.red(startColor) + ((Color.red(endColor) - Color.red(startColor)) * fraction).toInt(),
                Color.green(startColor) + ((Color.green(endColor) - Color.green(startColor)) * fraction).toInt(),
                Color.blue(startColor) + ((Color.blue(endColor) - Color.blue(startColor)) * fraction).toInt()
            )
        }
    }
}
