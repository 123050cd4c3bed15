/*
 * Runs the app's camera home page on top of BaseTakePhotoFragment, adding the subject picker, the
 * home tools strip, the question-input entry and its guide, a flashlight hint, an activity float
 * window and popup handling. onViewCreated registers with EventBus, TakePhotoPageRegistry and
 * SubjectChangeNotifier, binds the subject row from stored JSON and starts observing the tools
 * config. Popups arrive as sticky PopupEvents in onShowDialogEvent, and each handler reports back
 * through the event's callback so the pop queue can continue. The camera view runs on its own
 * CameraLifecycleOwner, which this class moves by hand: created with the view, resumed and paused
 * with page visibility, destroyed with the view. A captured image is forwarded to the translate or
 * the crop route, depending on isTranslateMode.
 */
package com.ss.android.business.takephoto

import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import router.SchemeRouter
import common.base.ui.util.DensityUtils
import com.ss.android.common.utility.extension.drawableOf
import com.ss.android.ui_standard.getAncestorHelper
import com.ss.android.common.utility.extension.getDimen
import com.ss.android.common.utility.utils.ScreenUtils
import com.ss.android.common.utility.extension.gone
import com.ss.android.common.utility.extension.isViewVisible
import com.ss.android.common.utility.utils.requestPermissionsSuspend
import com.ss.android.common.utility.extension.runSafely
import ui.click.setOnClickBlock
import com.ss.android.business.takephoto.utils.ActivitiesWindowReporter
import com.ss.android.business.takephoto.utils.SubjectTabController
import com.ss.android.common.utility.extension.show
import com.ss.android.common.utility.extension.stringOf
import app.edu.biz.common.util.GsonUtil
import app.edu.biz.common.util.callback.SubjectChangeNotifier
import com.ss.android.common.utility.utils.CurrentTimeProvider
import app.edu.biz.guide.spotlight.GuideHelper
import com.ss.android.business.tiangong.loader.SolraNiaActivityLoader
import com.ss.android.business.tiangong.loader.SplashV2ActivityLoader
import com.ss.android.business.tiangong.custom.FloatingMaterial
import app.edu.biz.home.input.QuestionInputConfig
import app.edu.biz.home.takephoto.CameraLifecycleOwner
import app.edu.biz.home.takephoto.FlashLightState
import app.edu.biz.home.takephoto.TakePhotoViewModel
import app.edu.biz.home.takephoto.helper.TakePhotoPageRegistry
import app.edu.biz.home.takephoto.helper.TutorFloatAnimHelper
import app.edu.biz.home.widget.TutorFloatProvider
import app.edu.biz.home.widget.subject.SubjectSelectAdapter
import app.edu.biz.home.widget.subject.SubjectSelectHelper
import app.edu.biz.home.widget.tools.HomePageToolItem
import logging.Logger
import app.edu.biz.platform.config.subject.SubjectConfigStore
import app.edu.biz.platform.store.HomePrefs
import com.ss.android.infrastructure.utils.PeriodicUpdateTimer
import app.edu.biz.service.home.HomeToolsManager
import app.membership.MembershipServiceProxy
import app.edu.framework.context.PageStateProvider
import app.edu.framework.context.event.ShowHomeToolsEvent
import app.edu.framework.context.event.TakePhotoVisibleEvent
import app.edu.framework.context.event.TutorFloatStateChangeEvent
import popup.PopupEvent
import popuptask.PopupTask
import com.welsato.common.track.CommonEventTracker
import com.welsato.common.track.ITrackHandler

import com.android.kwdy.lgradient.GradientConstraintLayout
import com.bytedance.android.ehi.ui.view.GTextView
import com.bytedance.android.ehi.ui.view.constant.UIThemeMode
import com.renvenia.android.h.intelligence.R
import com.facebook.drawee.view.SimpleDraweeView
import com.pribelor.commonbusiness.history.QuestionsStateManager
import com.google.gson.reflect.TypeToken
import com.welsato.common.camera.sdk.CameraView
import com.welsato.common.track.PageInfo
import com.welsato.h.ei_h_tools.proto.PB_EI_H_TOOLS.HomePageToolsConfig
import com.welsato.h.user_settings.proto.PB_IUserSettings.SubjectItem
import com.welsato.h.user_settings.proto.PB_IUserSettings.SubjectSetting
import com.fenrozo.common.popqueue.PopTaskManager
import com.ss.android.business.ad.PersonalAdPermissionDialog
import com.ss.android.business.ad.PersonalAdSettings
import com.ss.android.business.common.PermissionEventManager
import com.ss.android.business.input.QuestionInputDialog
import com.ss.android.business.widgets.TutorProcessFloatView
import com.ss.android.business.widgets.tools.HomePageToolsGroup
import com.ss.android.common.utility.context.BaseApplication
import com.bytedance.android.ehi.ui.view.icon.PressImageView
import com.ss.android.ui_standard.widgets.AlphaImageView
import com.ss.commonbusiness.context.BaseActivity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

import java.util.Calendar
import java.util.Date

import kotlin.coroutines.resume
import kotlin.math.abs
import kotlin.math.max

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Also acts as its own track handler and host fragment, and exposes page visibility and the view
 * lifecycle to PageStateProvider callers.
 */
class TakePhotoFragment : BaseTakePhotoFragment(), PageStateProvider, TutorFloatProvider {
    /**
     * Delayed tools collapse started when the page is hidden; the previous one is cancelled before
     * a new one is launched, so hiding the page repeatedly leaves at most one pending collapse
     * from this path.
     */
    private var pageVisibleJob: Job? = null
    /**
     * Personal-ad dialog currently on screen; allowPersonalAdSettings, openAboutUs and onDestroy
     * each dismiss it and clear the reference.
     */
    private var permissionDialog: PersonalAdPermissionDialog? = null
    var isFlashGuideShown = false
    /**
     * X position of the last ACTION_DOWN on the camera view, read on ACTION_UP to measure the
     * swipe distance.
     */
    private var touchStartX = 0f
    private var isInputEntryGuideDismissed = false
    /**
     * Chooses the translate route over the crop route in doOnHandleImageResult, and the translate
     * tip texts in onSubjectChange.
     */
    var isTranslateMode = false
    /** The entry type MainActivity was started with. */
    var entry = 0
    /**
     * In-memory guard so auto-expansion happens at most once per fragment instance, on top of the
     * once-per-day check kept in HomePrefs.
     */
    private var hasToolsAutoExpanded = false
    /**
     * True only when the last enabled tools config produced a non-empty tool list;
     * checkToolsAutoExpand requires it.
     */
    private var hasHomePageTools = false
    /**
     * Set only by ShowHomeToolsEvent; until that event arrives checkToolsAutoExpand does nothing.
     */
    private var shouldShowHomeTools = false
    /**
     * Lifecycle given to the camera view in onInitCamera: ON_CREATE in onViewCreated, ON_RESUME
     * and ON_PAUSE from pageVisibleState, ON_DESTROY in onDestroyView, so the camera follows page
     * visibility rather than the fragment's own resume and pause.
     */
    private val lifecycleRegistry = CameraLifecycleOwner()
    /**
     * Starts true and is updated by pageVisibleState; isPageVisible returns it.
     */
    private var isVisibleState = true
    private val viewModel: TakePhotoViewModel by viewModels()
    /**
     * Built on the first tap of the question input button and reused for every later tap.
     */
    private val questionInputDialog: QuestionInputDialog by lazy { QuestionInputDialog() }
    /**
     * Fixed at construction; it decides whether the bottom action view is inflated, whether the
     * question input button is wired, and whether the flashlight hint is used instead of ivFlash.
     */
    private val supportsQuestionInput: Boolean

    init {
        // Only the input style "v1" turns question input on; any other value, including none,
        // leaves it off.
        val supported = QuestionInputConfig.getInputStyle() == "v1"
        Logger.i("TakePhotoFragment", "isSupportQuestionInput : $supported")
        supportsQuestionInput = supported
        // Publishes the same decision through iconCustomFlag.
        iconCustomFlag.value = supportsQuestionInput
    }

    override val themeMode = UIThemeMode.LIGHT
    /**
     * Default page info for tracking; setCurrentPageInfo can replace it, null included.
     */
    private var pageInfo: PageInfo? = PageInfo.create("photo_take_page")

    /**
     * With a null config or one whose show flag is off, the tools group is hidden. Otherwise the
     * group is shown, each tool is mapped with null strings turned into "", and the list is set.
     * Whether the list is non-empty is recorded, and an auto-expand check is queued. Example: two
     * tools, one with category 1, show the group, run the music check and set hasHomePageTools to
     * true.
     */
    fun updateHomePageTools(config: HomePageToolsConfig?) {
        if (config != null && config.isShowHomePageTools) {
            view?.findViewById<HomePageToolsGroup>(R.id.homePageTools)?.show()
            val toolItems = config.homePageTools?.map { tool ->
                HomePageToolItem(tool.toolName ?: "", tool.icon ?: "", tool.jumpUri ?: "", tool.toolCategory)
            }
            // The == true comparison lets a null tool list skip the music check instead of
            // failing.
            if (config.homePageTools?.any { it.toolCategory == 1 } == true) {
                activity?.let { HomeToolsManager.checkStartMusic(it) }
            }
            view?.findViewById<HomePageToolsGroup>(R.id.homePageTools)?.setTools(toolItems, false)
            // A null or empty list leaves this false, which blocks auto-expansion in
            // checkToolsAutoExpand.
            hasHomePageTools = !toolItems.isNullOrEmpty()
            // Posted so the check runs after the group has been laid out following show(), when
            // isViewVisible can see it.
            view?.findViewById<HomePageToolsGroup>(R.id.homePageTools)?.post { checkToolsAutoExpand() }
        } else {
            view?.findViewById<HomePageToolsGroup>(R.id.homePageTools)?.gone()
        }
        // Runs in both branches; getCalculatorForceHideStatus reads the same tools config from
        // HomeToolsManager.
        updateCalculatorStatus()
    }

    /**
     * Runtime notification permission exists only from API 33 (Android 13), so older devices and
     * hosts that are not a BaseActivity just log the current state. An already granted permission
     * returns without logging. Otherwise the request suspends until the user answers, and the
     * result and final state are logged.
     */
    suspend fun requestNotificationPermission() {
        if (Build.VERSION.SDK_INT < 33) {
            logNotificationPermission()
            return
        }
        val baseActivity = activity as? BaseActivity
        if (baseActivity == null) {
            logNotificationPermission()
            return
        }
        if (ContextCompat.checkSelfPermission(BaseApplication.instance, "android.permission.POST_NOTIFICATIONS")
            == PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        Logger.d("TakePhotoFragment", "requestNotificationPermission")
        val result = requestPermissionsSuspend(baseActivity, listOf("android.permission.POST_NOTIFICATIONS"), 0, true)
        if (result.isGranted) {
            Logger.d("TakePhotoFragment", "get notification permission")
        } else {
            Logger.d("TakePhotoFragment", "decline notification permission")
        }
        logNotificationPermission()
    }

    /**
     * Forwards the image bundle as extras to the translate or crop route, adding the
     * delay_override_activity_trans flag. After opening the route it overrides the pending
     * transition, which runs in the same coroutine, so it follows the route's open call.
     */
    override fun doOnHandleImageResult(paramBundle: Bundle) {
        Logger.d("TakePhotoFragment", "doOnHandleImageResult")
        lifecycleScope.launch {
            if (isTranslateMode) {
                val route = SchemeRouter.buildRoute(context, "pribelor://translate_page")
                route.intent.putExtras(paramBundle)
                route.intent.putExtra("delay_override_activity_trans", true)
                route.open()
            } else {
                val route = SchemeRouter.buildRoute(context, "pribelor://photo_crop")
                route.intent.putExtras(paramBundle)
                route.intent.putExtra("delay_override_activity_trans", true)
                route.open()
            }
            activity?.overridePendingTransition(R.anim.ui_standard_slide_none, R.anim.enter_anim_keep)
        }
    }

    override fun isPageVisible(): Boolean {
        return isVisibleState
    }

    /**
     * Returns the view's lifecycle, not the fragment's, so observers registered through this
     * provider stop when the view is destroyed.
     */
    override fun getPageLifecycleOwner(): LifecycleOwner {
        return viewLifecycleOwner
    }

    /**
     * The settings work runs on the IO dispatcher while the dialog is dismissed right away on the
     * calling thread, without waiting for that work to finish.
     */
    fun allowPersonalAdSettings() {
        lifecycleScope.launch(Dispatchers.IO) {
            allowPersonalAdSettingsBody()
        }
        permissionDialog?.dismiss()
        permissionDialog = null
    }

    /**
     * Inflates the bottom action layout only when question input is supported and returns null
     * otherwise; attachToRoot is false, so the caller adds the view itself.
     */
    override fun genCustomBottomView(parentView: ViewGroup): View? {
        return if (supportsQuestionInput) {
            LayoutInflater.from(context)
                .inflate(R.layout.photosearch_custom_bottom_action_layout, parentView, false)
        } else {
            null
        }
    }

    override fun genCustomView(parentView: ViewGroup): View {
        return LayoutInflater.from(context).inflate(R.layout.take_photo_main_page_layout, parentView, false)
    }

    /**
     * True under the same condition that shows the tools group in updateHomePageTools: a current
     * config with its show flag on.
     */
    override fun getCalculatorForceHideStatus(): Boolean {
        val config = HomeToolsManager.getHomePageToolConfigLivedata().value
        return config != null && config.isShowHomePageTools
    }

    override fun getCalculatorView(): View? {
        return view?.findViewById<AlphaImageView>(R.id.calculator)
    }

    override fun getCurrentPageInfo(): PageInfo? {
        return pageInfo
    }

    @Suppress("UNCHECKED_CAST")
    override fun getScreenRotationViews(): List<View> {
        // The list always has one element, the question input button looked up in the current
        // view.
        return listOf(view?.findViewById<AlphaImageView>(R.id.questionInputBtn)) as List<View>
    }

    /**
     * Expands the tools group only when all of these hold: a ShowHomeToolsEvent has arrived, the
     * group is visible, this instance has not auto-expanded yet, the stored last expansion is not
     * on today's calendar date, and the tool list is non-empty. It is called both after a config
     * update and on the event, so whichever comes second can trigger it.
     */
    fun checkToolsAutoExpand() {
        if (shouldShowHomeTools) {
            val homePageTools = view?.findViewById<HomePageToolsGroup>(R.id.homePageTools)
            if (homePageTools != null && homePageTools.isViewVisible()) {
                val lastExpandTime = HomePrefs.toolsAutoExpandTime
                val now = System.currentTimeMillis()
                val c1 = Calendar.getInstance()
                val c2 = Calendar.getInstance()
                c1.time = Date(lastExpandTime)
                c2.time = Date(now)
                // Compared in the device's default time zone. Example: last expansion at 23:50 and
                // now 00:10 the next day gives different DAY_OF_MONTH values, so it expands again.
                // A stored 0 falls in 1970, so the first check always counts as a new day.
                val isSameDay = c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR) &&
                    c1.get(Calendar.MONTH) == c2.get(Calendar.MONTH) &&
                    c1.get(Calendar.DAY_OF_MONTH) == c2.get(Calendar.DAY_OF_MONTH)
                // Auto expand the tools at most once per day
                if (!hasToolsAutoExpanded && !isSameDay && hasHomePageTools) {
                    view?.findViewById<HomePageToolsGroup>(R.id.homePageTools)?.expand()
                    hasToolsAutoExpanded = true
                    // The stored time is what blocks another auto-expansion later the same day,
                    // even in a new fragment instance.
                    HomePrefs.toolsAutoExpandTime = System.currentTimeMillis()
                    // Collapses the group 5 s later; if the view is gone by then, the lookup
                    // returns null and nothing happens.
                    lifecycleScope.launch {
                        delay(5000L)
                        view?.findViewById<HomePageToolsGroup>(R.id.homePageTools)?.collapse()
                    }
                }
            }
        }
    }

    /**
     * Both observers are tied to the view lifecycle. Question aggregations become a progress state
     * on the tutor float view, and the solraNia image is shown when the view model holds a
     * material and hidden when it holds null.
     */
    override fun initCustomData() {
        QuestionsStateManager.questionAggregations.observe(viewLifecycleOwner, Observer { list ->
            view?.findViewById<TutorProcessFloatView>(R.id.tutorProgressFloatView)
                ?.setState(TutorProcessFloatView.buildProgressState(list), true)
        })
        viewModel.solraNia.observe(viewLifecycleOwner, Observer { material ->
            view?.findViewById<SimpleDraweeView>(R.id.solraNia)?.let { solraNia ->
                if (material != null) {
                    solraNia.show()
                } else {
                    solraNia.gone()
                }
            }
        })
    }

    /**
     * Binds this fragment as the tutor float view's provider and connects the float layout's
     * animation helper so it refreshes question state. It then sizes the bottom spacer view.
     */
    override fun initCustomView() {
        view?.findViewById<TutorProcessFloatView>(R.id.tutorProgressFloatView)?.setProvider(this)
        if (view?.findViewById<TutorProcessFloatView>(R.id.tutorProgressFloatView) != null) {
            val layoutPagerTutorFloat = view?.findViewById<GradientConstraintLayout>(R.id.layoutPagerTutorFloat)!!
            TutorFloatAnimHelper.bind(layoutPagerTutorFloat) { refreshQuestionsState() }
        }
        val actionBottomMargin = view?.findViewById<View>(R.id.actionBottomMargin)!!
        val layoutParams = actionBottomMargin.layoutParams
        // 4% of the screen height on top of the standard tab margin
        val extraMargin = ScreenUtils.getScreenHeight(BaseApplication.instance) * 4 / 100
        // Example: a 2400 px tall screen adds 2400 * 4 / 100 = 96 px on top of the tab margin
        // dimension; integer division drops any fraction.
        layoutParams.height = getDimen(R.dimen.ui_standard_main_tab_fragment_margin) + extraMargin
        actionBottomMargin.layoutParams = layoutParams
    }

    /**
     * Dismisses the ad dialog before navigating, so the dialog does not stay over the about page.
     */
    fun openAboutUs() {
        permissionDialog?.dismiss()
        permissionDialog = null
        SchemeRouter.buildRoute(requireContext(), "pribelor://about_us").open()
    }

    fun logNotificationPermission() {
        runSafely {
            // Logs whether the app's notifications are enabled overall, which is separate from
            // whether the runtime permission was granted.
            val enabled = NotificationManagerCompat.from(BaseApplication.instance).areNotificationsEnabled()
            Logger.d("TakePhotoFragment", "notification enabled : $enabled")
        }
    }

    /**
     * Repaints the subject hint and icon for curSelectSubject. It sets the tip texts for translate
     * or scan mode and loads the icon URL. A bundled placeholder is picked by the first path
     * segment the URL contains, and the tip row is shown at full alpha, then faded out over 3000
     * ms.
     */
    fun onSubjectChange() {
        if (isTranslateMode) {
            view?.findViewById<GTextView>(R.id.tipTitle)?.text = stringOf(R.string.pribelor_translate)
            view?.findViewById<GTextView>(R.id.tipInfo)?.text = stringOf(R.string.pribelor_translate_1)
        } else {
            view?.findViewById<GTextView>(R.id.tipTitle)?.setText(R.string.GPT_scan_text_texts)
            view?.findViewById<GTextView>(R.id.tipInfo)?.setText(R.string.GPT_scan_text)
        }
        view?.findViewById<SimpleDraweeView>(R.id.ivTakeIcon)?.setImageURI(curSelectSubject?.iconUrl)
        // Checks run in order and the first match wins. Example: an icon URL containing
        // "/mathematics" matches "/math" and gets the math placeholder; a URL with none of the
        // segments gets no placeholder.
        val iconRes: Int? = curSelectSubject?.iconUrl?.let { iconUrl ->
            when {
                iconUrl.contains("/physical") -> R.drawable.ic_subjects_physical
                iconUrl.contains("/biology") -> R.drawable.ic_subjects_biology
                iconUrl.contains("/math") -> R.drawable.ic_subjects_math
                iconUrl.contains("/chemistry") -> R.drawable.ic_subjects_chemistry
                iconUrl.contains("/general") -> R.drawable.ic_subjects_general
                iconUrl.contains("/translate") -> R.drawable.ic_subjects_translate
                iconUrl.contains("/economics") -> R.drawable.ic_subjects_economics
                iconUrl.contains("/geometry") -> R.drawable.ic_subjects_geometry
                iconUrl.contains("/history") -> R.drawable.ic_subjects_history
                iconUrl.contains("/language") -> R.drawable.ic_subjects_language
                iconUrl.contains("/literature") -> R.drawable.ic_subjects_literature
                else -> null
            }
        }
        if (iconRes != null) {
            view?.findViewById<SimpleDraweeView>(R.id.ivTakeIcon)?.hierarchy?.let { hierarchy ->
                hierarchy.setFadeDuration(0)
                hierarchy.setPlaceholderImage(iconRes)
            }
        }
        // Color.parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException on
        // other strings; the call sits inside runSafely.
        curSelectSubject?.backgroundColor?.let { backgroundColor ->
            runSafely {
                view?.findViewById<SimpleDraweeView>(R.id.ivTakeIcon)
                    ?.setBackgroundColor(Color.parseColor(backgroundColor))
            }
        }
        view?.findViewById<LinearLayout>(R.id.tipLayout)?.let { tipLayout ->
            tipLayout.alpha = 1.0f
            tipLayout.show()
            fadeOut(tipLayout, 3000L, true)
        }
    }

    fun refreshQuestionsState() {
        QuestionsStateManager.start()
    }

    override fun onCameraControlEventInit() {
        // Repaints the subject tip and icon when the base class reports that its camera controls
        // are ready.
        onSubjectChange()
    }

    override fun onDestroy() {
        // Pairs with the registration in onViewCreated; the isRegistered check there prevents
        // double registration when the view is recreated before this runs.
        EventBus.getDefault().unregister(this)
        permissionDialog?.dismiss()
        permissionDialog = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Ends the camera's lifecycle after the view is torn down, matching the ON_CREATE sent in
        // onViewCreated.
        lifecycleRegistry.dispatchEvent(Lifecycle.Event.ON_DESTROY)
    }

    override fun onInitCamera(cameraView: CameraView?) {
        // The camera view follows the hand-driven lifecycleRegistry instead of the fragment's
        // lifecycle.
        cameraView?.setLifecycleOwner(lifecycleRegistry)
    }

    override fun onPageStart() {
        super.onPageStart()
        // Fires the "start" trigger for the "take_photo" scene, bound to the activity's lifecycle.
        activity?.lifecycle?.let { PopTaskManager.dispatchTriggers(listOf("start"), "take_photo", it) }
    }

    /**
     * Sticky delivery means a popup posted before this fragment registered still arrives when it
     * registers; removing the sticky event at once stops it from being delivered again. The
     * personal-ads and camera-authorized branches report done through invokeOnCompletion, which
     * also runs if the coroutine is cancelled, always passing true. The entry-guide branch reports
     * from showQuestionInputEntryGuide. The activities-end branch never invokes the callback.
     * Unknown types are ignored, but their sticky event is still removed.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onShowDialogEvent(event: PopupEvent) {
        Logger.d("TakePhotoFragment", "onShowDialogEvent ${event.type} isVisibleState $isVisibleState")
        EventBus.getDefault().removeStickyEvent(event)
        when (event.type) {
            "pop_type_personal_ads" -> {
                lifecycleScope.launch {
                    initPersonalAdsView()
                }.invokeOnCompletion { event.callback.invoke(event.task, true) }
            }
            "pop_type_activities_end" -> {
                lifecycleScope.launch {
                    showActivitiesWindow(event.data)
                }
            }
            "pop_type_camera_authorized" -> {
                lifecycleScope.launch {
                    initNoPermissionView()
                    // Runs after the no-permission view is set up; the permission request
                    // suspends, so PermissionEventManager is marked finished only after the user
                    // has answered.
                    requestNotificationPermission()
                    PermissionEventManager.updateRequestPermissionFinish()
                }.invokeOnCompletion { event.callback.invoke(event.task, true) }
            }
            "pop_type_question_input_entry_guide" -> {
                lifecycleScope.launch {
                    showQuestionInputEntryGuide(event)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Moves the camera lifecycle to CREATED; the camera resumes only when pageVisibleState
        // reports the page as visible.
        lifecycleRegistry.dispatchEvent(Lifecycle.Event.ON_CREATE)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        TakePhotoPageRegistry.register(this)
        // Every later subject change, from any source, repaints the subject hint and icon.
        SubjectChangeNotifier.register { onSubjectChange() }
        val cameraContainer = view.findViewById<ConstraintLayout>(R.id.cameraContainer)
        // Fixed 40 dp bottom padding on the camera container, converted to pixels and truncated to
        // an Int.
        val bottomPadding = DensityUtils.dp2px(BaseApplication.instance, 40).toInt()
        cameraContainer?.setPadding(
            cameraContainer.paddingLeft, cameraContainer.paddingTop, cameraContainer.paddingRight, bottomPadding
        )
        view.findViewById<ConstraintLayout>(R.id.safeTitleBarParent)?.let { titleBarParent ->
            val params = titleBarParent.layoutParams as? ViewGroup.MarginLayoutParams
            // Pushes the title bar below the status bar; if the layout params are not margin
            // params, null is assigned back.
            params?.topMargin = DensityUtils.getStatusBarHeight(BaseApplication.instance)
            titleBarParent.layoutParams = params
        }
        val takePhotoGroup = view.findViewById<ConstraintLayout>(R.id.takePhotoGroup)
        if (takePhotoGroup != null) {
            val subjectSelectList = view.findViewById<RecyclerView>(R.id.subjectSelectList)
            if (subjectSelectList != null) {
                // A TypeToken keeps the generic List<SubjectItem> type, so Gson builds SubjectItem
                // elements rather than untyped maps.
                val type = object : TypeToken<List<SubjectItem>>() {}.type
                @Suppress("UNCHECKED_CAST")
                val subjects = (GsonUtil.fromJson(SubjectConfigStore.getSubjectListJson(), type) as List<SubjectItem>?)
                    ?.filterTo(mutableListOf()) { !it.name.isNullOrBlank() }
                val setting = GsonUtil.fromJson(SubjectConfigStore.getSubjectSettingJson(), SubjectSetting::class.java)
                // -1 when the setting is missing or translate is not enabled as 1; otherwise the
                // index from the setting.
                val translateIndex = if (setting != null && setting.translateEnable == 1) setting.translateIndex else -1
                if (!subjects.isNullOrEmpty()) {
                    // Deferred until the group has been laid out, so the helper and layout manager
                    // work with measured views.
                    takePhotoGroup.post {
                        val selectHelper = SubjectSelectHelper(subjectSelectList, subjects, translateIndex)
                        // The subject tab controller is filled here, so subjectTabController()
                        // holds empty fields until this posted block runs.
                        subjectTab.subjects = subjects
                        subjectTab.recyclerView = subjectSelectList
                        subjectTab.scroller = selectHelper
                        selectHelper.selectSubject(
                            findDefaultSubjectIndex(subjects),
                            subjectSelectList.layoutManager as LinearLayoutManager
                        )
                        // The subject count sets the upper bound for swipe targets.
                        手势滑动调用方法(subjectSelectList, selectHelper, subjects.size)
                    }
                }
            }
        }
        HomeToolsManager.getHomePageToolConfigLivedata().observe(viewLifecycleOwner, Observer { config ->
            updateHomePageTools(config)
        })
        if (supportsQuestionInput) {
            view.findViewById<AlphaImageView>(R.id.ivFlash)?.gone()
            view.findViewById<AlphaImageView>(R.id.questionInputBtn)?.setOnClickBlock {
                questionInputDialog.show(childFragmentManager, null)
            }
            lifecycleScope.launch {
                if (QuestionInputConfig.needShowEntryGuide()) {
                    // Queues a one-time task whose show action posts a sticky entry-guide
                    // PopupEvent. The event's callback forwards the done flag to the pop queue's
                    // callback, so the queue advances when showQuestionInputEntryGuide reports
                    // back.
                    PopTaskManager.addTask(PopupTask(Int.MAX_VALUE).apply {
                        repeatable = false
                        showAction = { callback ->
                            EventBus.getDefault().postSticky(
                                PopupEvent("pop_type_question_input_entry_guide", { _, done -> callback(this, done) }, this, null)
                            )
                        }
                    }, requireActivity().lifecycle)
                }
            }
        }
        if (!supportsQuestionInput) {
            // Without question input, the flashlight hint is never shown; with it, ivFlash is
            // hidden (above) and the hint wrapper takes its place.
            view.findViewById<FrameLayout>(R.id.flashLightWrapper)?.visibility = View.GONE
        } else {
            view.findViewById<FrameLayout>(R.id.flashLightWrapper)?.setOnClickListener {
                viewModel.toggleFlashLight()
            }
            // Collected in the view lifecycle's scope, so collection stops when the view is
            // destroyed.
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.flashLightState.collect { updateFlashLightView(it) }
            }
        }
    }

    /**
     * Visible: resumes the camera, posts TakePhotoVisibleEvent, restarts the question state,
     * starts the tutor animation, refreshes the loaders and view model, and re-reports the
     * solraNia bubble if it is visible with a material present. Hidden: pauses the camera, stops
     * the animation, tells the view model, and collapses the tools 300 ms later.
     */
    override fun pageVisibleState(isVisible: Boolean) {
        super.pageVisibleState(isVisible)
        isVisibleState = isVisible
        view?.findViewById<HomePageToolsGroup>(R.id.homePageTools)?.onPageVisibleChange(isVisible)
        if (isVisible) {
            lifecycleRegistry.dispatchEvent(Lifecycle.Event.ON_RESUME)
            EventBus.getDefault().post(TakePhotoVisibleEvent())
            QuestionsStateManager.start()
            view?.findViewById<TutorProcessFloatView>(R.id.tutorProgressFloatView)?.startAnim(true)
            SolraNiaActivityLoader.refresh(false)
            SplashV2ActivityLoader.refresh(false)
            viewModel.onPageVisible()
            val solraNia = view?.findViewById<SimpleDraweeView>(R.id.solraNia)
            // The show and bubble report are sent only while the bubble view is on screen and the
            // view model still holds a material.
            if (solraNia != null && solraNia.isViewVisible()) {
                viewModel.solraNia.value?.let { material ->
                    viewModel.showSolraNia(material)
                    viewModel.reportBubbleShow(material.id)
                }
            }
            MembershipServiceProxy.refreshOpenPageConf(false)
        } else {
            lifecycleRegistry.dispatchEvent(Lifecycle.Event.ON_PAUSE)
            view?.findViewById<TutorProcessFloatView>(R.id.tutorProgressFloatView)?.stopAnim()
            viewModel.onPageInvisible()
            pageVisibleJob?.cancel()
            // The 300 ms delay collapses the tools after the page is hidden; only the most recent
            // hide's job is kept.
            pageVisibleJob = lifecycleScope.launch {
                delay(300L)
                view?.findViewById<HomePageToolsGroup>(R.id.homePageTools)?.collapse()
            }
        }
    }

    override fun setCurrentPageInfo(pageInfo: PageInfo?) {
        this.pageInfo = pageInfo
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showHomeToolsEvent(event: ShowHomeToolsEvent) {
        // Once set it stays true for the fragment's lifetime, so later tools config updates can
        // also auto-expand.
        shouldShowHomeTools = true
        checkToolsAutoExpand()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun tutorFloatViewStateChange(event: TutorFloatStateChangeEvent) {
        val tutorProcessFloatView = view?.findViewById<TutorProcessFloatView>(R.id.tutorProgressFloatView)
        val isExpanded = tutorProcessFloatView != null && tutorProcessFloatView.isExpanded()
        view?.findViewById<HomePageToolsGroup>(R.id.homePageTools)?.setExpandEnabled(!isExpanded)
        viewModel.setTutorFloatExpanded(isExpanded)
    }

    /**
     * The hint shows only when the camera is open, a flash unit exists and the scene is low-light
     * or the flash is already on. Example: flash on in bright light stays visible so it can be
     * turned off; flash off in bright light hides it. The icon and text are refreshed only while
     * shown. The popup_show event is logged only on a change from not visible to visible, so
     * repeated states are not logged again.
     */
    fun updateFlashLightView(state: FlashLightState) {
        val showFlashLight = state.isCameraOpened && state.hasFlashUnit && (state.isLowLight || state.isFlashOn)
        if (showFlashLight) {
            val drawable = drawableOf(context, if (state.isFlashOn) R.drawable.flash_light_on else R.drawable.flash_light_off)
            val hint = stringOf(if (state.isFlashOn) R.string.turn_off_flashlight else R.string.turn_on_flashlight)
            view?.findViewById<ImageView>(R.id.flashLightIcon)?.setImageDrawable(drawable)
            view?.findViewById<GTextView>(R.id.flashLightHint)?.text = hint
        }
        view?.findViewById<FrameLayout>(R.id.flashLightWrapper)?.let { flashLightWrapper ->
            if (showFlashLight && flashLightWrapper.visibility != View.VISIBLE) {
                CommonEventTracker.logCustomEvent("popup_show", this, extra = mapOf("popup_name" to "flashlight_guide"))
                flashLightWrapper.visibility = View.VISIBLE
            } else if (!showFlashLight && flashLightWrapper.visibility != View.GONE) {
                flashLightWrapper.visibility = View.GONE
            }
        }
    }

    /**
     * Filled in onViewCreated's posted block; subjectTabController hands this same instance out.
     */
    private val subjectTab = SubjectTabController()

    /** The subject row as it was last bound, for the home page to scroll back to the default. */
    fun subjectTabController(): SubjectTabController = subjectTab

    /**
     * Uses the setting's mathIndex when it is within the list; otherwise the first item keyed
     * "General"; otherwise the item just left of the middle. Examples: mathIndex 7 with 5 items is
     * ignored; 5 items without "General" give max(5 / 2 - 1, 0) = 1; a single item gives 0.
     */
    fun findDefaultSubjectIndex(list: List<SubjectItem>): Int {
        val setting = GsonUtil.fromJson(SubjectConfigStore.getSubjectSettingJson(), SubjectSetting::class.java)
        val mathIndex = setting?.mathIndex ?: -1
        if (mathIndex >= 0 && mathIndex < list.size) {
            return mathIndex
        }
        list.forEachIndexed { index, item ->
            if (item.key == "General") {
                return index
            }
        }
        return max(list.size / 2 - 1, 0)
    }

    // Horizontal swipes on the camera preview switch to the neighbouring subject
    @SuppressLint("ClickableViewAccessibility")
    fun 手势滑动调用方法(recyclerView: RecyclerView, selectHelper: SubjectSelectHelper, maxIndex: Int) {
        // The listener always returns false, so the camera view still gets every touch for its own
        // handling. A move of more than 30 dp between down and up counts as a swipe; moving right
        // selects the previous subject and moving left the next. Example: selected 2 and a 50 dp
        // swipe to the right gives target 1.
        view?.findViewById<CameraView>(R.id.cameraView)?.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> touchStartX = event.x
                MotionEvent.ACTION_UP -> {
                    val deltaX = event.x - touchStartX
                    val threshold = DensityUtils.dp2px(BaseApplication.instance, 30).toInt()
                    if (abs(deltaX) > threshold) {
                        val adapter = recyclerView.adapter as? SubjectSelectAdapter
                            ?: return@setOnTouchListener false
                        val selected = adapter.selectedPosition
                        val target = if (deltaX > 0) selected - 1 else selected + 1
                        // Only targets from 0 up to but not including maxIndex are selected.
                        if (target in 0 until maxIndex) {
                            selectHelper.selectSubject(target, recyclerView.layoutManager as LinearLayoutManager)
                        }
                    }
                }
            }
            false
        }
    }

    /**
     * A visible input button gets the guide and reports done when the guide finishes. A button
     * that is present but not visible skips the guide, marks it dismissed and reports done at
     * once. A missing button invokes neither.
     */
    fun showQuestionInputEntryGuide(event: PopupEvent) {
        val questionInputBtn = view?.findViewById<AlphaImageView>(R.id.questionInputBtn)
        if (questionInputBtn != null) {
            if (questionInputBtn.visibility == View.VISIBLE) {
                doShowQuestionInputEntryGuide(questionInputBtn) {
                    Logger.d("TakePhotoFragment", "inputEntry Guide finish")
                    event.callback.invoke(event.task, true)
                }
            } else {
                isInputEntryGuideDismissed = true
                Logger.d("TakePhotoFragment", "inputEntry Guide finish")
                event.callback.invoke(event.task, true)
            }
        }
    }

    fun doShowQuestionInputEntryGuide(anchor: View, onFinish: () -> Unit) {
        // The guide flag is cleared before anything is shown, so the entry guide is not queued
        // again on later views.
        QuestionInputConfig.setNeedShowEntryGuide(false)
        var guideHelper: GuideHelper? = null
        val target = GuideHelper.Target(anchor)
        val guideView = layoutInflater.inflate(
            R.layout.photosearch_question_input_entry_guide_layout, FrameLayout(anchor.context), false
        )
        // The empty listener consumes taps on the guide body, so they do not reach views
        // underneath.
        guideView.setOnClickListener { }
        guideView.findViewById<View>(R.id.guideBtn)?.setOnClickListener {
            // guideHelper is read at tap time, by which point the built helper has been assigned
            // below.
            guideHelper?.dismiss()
        }
        target.hasCustomView = true
        target.guideView = guideView
        target.offsetX = 0
        // The guide sits 15 dp off the anchor, converted to pixels and truncated.
        target.offsetY = DensityUtils.dp2px(BaseApplication.instance, 15).toInt()
        target.gravity = 1
        target.interceptTouch = true
        // The anchor's own bounds are used unchanged.
        target.anchorRectProvider = { rect -> rect }
        target.autoDismiss = true
        activity?.let { activity ->
            val builder = GuideHelper.Builder(activity)
            builder.config.backgroundColor = activity.getColor(R.color.ui_standard_color_transparent)
            builder.setTargets(listOf(target))
            builder.config.width = ViewGroup.LayoutParams.WRAP_CONTENT
            builder.config.height = ViewGroup.LayoutParams.WRAP_CONTENT
            val helper = builder.build()
            // Clears the local reference before calling onFinish, which reports the popup task as
            // done.
            helper.onDismissListener = {
                guideHelper = null
                onFinish()
            }
            guideHelper = helper
            helper.show()
        }
    }

    /**
     * Shows the activity float window only when the map holds a FloatingMaterial under "data", its
     * floating flag is on and its end time is still ahead; a null end time counts as 0 and so
     * always counts as expired. With a day or more left it shows a whole-day count; otherwise a
     * ticking countdown. The close button hides the window, stops any timer and reports the close.
     */
    fun showActivitiesWindow(dataMap: Map<String, Any?>?) {
        if (dataMap == null) {
            return
        }
        val data = dataMap["data"] as? FloatingMaterial ?: return
        if (!data.showFloatingWindow) {
            return
        }
        val now = CurrentTimeProvider.currentTimeMillis()
        val endTime = data.endTime ?: 0L
        if (now >= endTime) {
            return
        }
        view?.findViewById<ConstraintLayout>(R.id.activitiesFloatWindow)?.visibility = View.VISIBLE
        view?.findViewById<SimpleDraweeView>(R.id.activitiesContent)?.let { activitiesContent ->
            activitiesContent.setImageURI(data.imageUrl)
            activitiesContent.setOnClickBlock {
                ActivitiesWindowReporter.reportClick(this, data, dataMap)
            }
        }
        var countDownTimer: PeriodicUpdateTimer? = null
        // Milliseconds divided by 86,400,000, the length of a day. Example: 1.5 days left gives
        // 1.5, shown as "1" after toInt; 20 hours left gives about 0.83 and takes the countdown
        // branch.
        val days = (endTime - now) / 8.64E7
        if (days >= 1) {
            view?.findViewById<GTextView>(R.id.activitiesCountDownTime)?.text =
                resources.getString(R.string.gauth_verify_solve_popup_1, days.toInt().toString())
        } else {
            // Less than a day left: show an hh:mm:ss countdown
            val tickTimer = PeriodicUpdateTimer(CurrentTimeProvider.currentTimeMillis()) { _, currentTime ->
                val countDownTime = view?.findViewById<GTextView>(R.id.activitiesCountDownTime)
                if (countDownTime != null) {
                    // Example: 3,723,000 ms left splits into 1 h, 2 min and 3 s, shown as
                    // "01:02:03"; 125,000 ms left has no hours and shows "02:05".
                    val remainTime = endTime - currentTime
                    // At 500 ms or less the window is hidden and the timer is cancelled instead of
                    // showing a zero countdown.
                    if (remainTime > 500) {
                        val hourMillis = 3600000L
                        val hours = remainTime / hourMillis
                        val restTime = remainTime - hourMillis * hours
                        val minuteMillis = 60000L
                        val minutes = restTime / minuteMillis
                        val seconds = (restTime - minuteMillis * minutes) / 1000
                        val hourText = (if (hours < 10) "0" else "") + hours
                        val minuteText = (if (minutes < 10) "0" else "") + minutes
                        val secondText = (if (seconds < 10) "0" else "") + seconds
                        countDownTime.text =
                            if (hours > 0L) "$hourText:$minuteText:$secondText" else "$minuteText:$secondText"
                    } else {
                        view?.findViewById<ConstraintLayout>(R.id.activitiesFloatWindow)?.visibility = View.GONE
                        // countDownTimer is assigned right after construction, before start(), so
                        // the tick and the close button can both cancel it.
                        countDownTimer?.timer?.cancel()
                    }
                } else {
                    // With the view gone there is nothing to update, so the timer stops itself.
                    countDownTimer?.timer?.cancel()
                }
            }
            countDownTimer = tickTimer
            tickTimer.timer.start()
        }
        val ivClose = view?.findViewById<PressImageView>(R.id.ivClose)
        // Enlarges the close button's touch area by 10 through its first ancestor helper.
        ivClose?.getAncestorHelper(1)?.expandTouchArea(10.0f)
        ivClose?.setOnClickBlock {
            view?.findViewById<ConstraintLayout>(R.id.activitiesFloatWindow)?.visibility = View.GONE
            // In the whole-day branch no timer exists, so this cancel does nothing.
            countDownTimer?.timer?.cancel()
            ActivitiesWindowReporter.reportClose(this, data)
        }
        ActivitiesWindowReporter.reportShow(this, data.id)
    }

    /**
     * Suspends until the user taps allow, resuming true, or settings, resuming false. The isActive
     * checks stop a second tap, or a tap after cancellation, from resuming the continuation twice.
     * The dialog is stored so other paths can dismiss it.
     */
    suspend fun initPersonalAdsView(): Boolean = suspendCancellableCoroutine { continuation ->
        val dialog = PersonalAdPermissionDialog(requireContext())
        dialog.setOnAllowListener {
            allowPersonalAdSettings()
            if (continuation.isActive) {
                continuation.resume(true)
            }
        }
        dialog.setOnSettingsClickListener {
            openAboutUs()
            if (continuation.isActive) {
                continuation.resume(false)
            }
        }
        permissionDialog = dialog
        permissionDialog?.show()
    }

    override fun getTrackHandler(): ITrackHandler {
        return this
    }

    override fun getHostFragment(): Fragment {
        return this
    }
}
