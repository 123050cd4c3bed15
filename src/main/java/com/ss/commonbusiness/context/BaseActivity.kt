/*
 * Base activity that every page extends: it prepares the window, transitions, tracking and
 * resources before and after the platform lifecycle calls. onCreate reads intent extras through
 * the wrapped getIntent, restores cached bundles and sets bar flags, then sets the layout, picks
 * transitions, styles the navigation bar and hands the intent to the dialog holder. Page tracking
 * runs through the PageVisitTracker deque, PageLoadState and the PageInfo fields. Dialog callbacks
 * pass from a saved instance to a restored one through a static slot on DialogManager.
 * getResources and attachBaseContext supply localized and Reword-wrapped resources to everything
 * the activity inflates.
 */
package com.ss.commonbusiness.context

import com.ss.bytedance.event.IEHITrackHandler
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.children
import app.platform.common.business.base.utils.ViewUtils

import com.bytedance.android.ehi.ui.view.constant.UIThemeMode
import com.renvenia.android.h.intelligence.R
import com.welsato.common.track.CopiedTrackContext
import com.welsato.common.track.LogParams
import com.welsato.common.track.PageInfo
import com.welsato.common.track.PageVisitTracker
import com.welsato.common.track.TrackContext
import com.welsato.common.track.TrackEventHandler
import com.ss.android.business.main.MainActivity
import com.ss.android.common.utility.context.IntentBundleCache
import com.ss.android.common.utility.context.PermissionHandlerHost
import com.ss.android.common.utility.edgetoedge.enableEdgeToEdgeView
import com.ss.android.common.utility.edgetoedge.isTarget36Behavior
import com.ss.android.common.utility.edgetoedge.setSystemBarStyles
import com.ss.android.common.utility.extension.getResColor
import com.ss.android.common.utility.language.LanguageSwitchManager
import com.ss.android.common.utility.ui.StatusBarUtils
import com.ss.android.ui_standard.bottomsheet.DialogShowingManager
import com.ss.android.ui_standard.floattoast.EHIPendingFloatToast
import app.toast.ToastManager
import com.ss.android.ui_standard.loading.GlobalLoadingHelper
import com.ss.common.reword.Reword
import com.ss.commonbusiness.context.track.logEventToSession
import com.ss.commonbusiness.context.track.PageTrackable
import intents.PassThroughIntent
import app.reword.RewordResources
import theme.ThemeModeProvider

import java.lang.reflect.Field
import java.util.concurrent.ConcurrentLinkedDeque
import java.util.concurrent.CopyOnWriteArrayList
import baseactivity.IBaseActivity
import hybrid2.ActivityResultListener

/**
 * BaseActivity，和 TrackContext 紧密相关。
 */
abstract class BaseActivity : PermissionHandlerHost(), IBaseActivity,
    PageTrackable,
    TrackEventHandler,
    IEHITrackHandler,
    ThemeModeProvider {
    companion object {
        const val NO_FLAG = 0
    }

    /**
     * Sets the enter animation in onCreate and the exit pair in finish. If it is still 0 when
     * onCreate runs, it is filled from the activity_trans_type extra, so a subclass that overrides
     * it with a nonzero value keeps its own.
     */
    open var transitionType: Int = 0

    /**
     * 入场动画
     */
    var transitionInType: Int = 0

    /**
     * 出场动画
     */
    var transitionOutType: Int = 0

    /**
     * 延迟的 Transition 转场动画
     */
    private var delayOverrideTransition: Boolean = false

    /**
     * Track Manager
     */
    private val pageTrackManagers: Lazy<ConcurrentLinkedDeque<PageVisitTracker>> = lazy {
        // Created on first access with one tracker for this activity. onCreate then tags the last
        // tracker in the deque with the push flag and source.
        ConcurrentLinkedDeque<PageVisitTracker>().apply {
            add(PageVisitTracker(this@BaseActivity))
        }
    }

    override fun getPageTrackManagerList(): ConcurrentLinkedDeque<PageVisitTracker> {
        return pageTrackManagers.value
    }

    /**
     * 页面 loading related
     */
    class PageLoadState constructor(
        val pageTracker: TrackEventHandler
    ) {
        var loadStartTime: Long = 0L // 开始曝光的时间戳
        var loadCount: Int = 0 // 打开界面的次数
        /**
         * Starting at true lets the first onCreate raise loadCount from 0 to 1. trackDevPageShow
         * only reports while this is false.
         */
        var reported: Boolean = true // 是否已经上报过
    }

    val pageLoadState = PageLoadState(this)

    /**
     * Holds the dialog page tag and result callback that onCreate, onDestroy, onSaveInstanceState,
     * onRestoreInstanceState and onActivityResult all read or write.
     */
    val activityStateHolder = DialogManager()

    /** Told of every activity result this screen gets (sign-in routers, pickers). */
    private val activityResultRouters = CopyOnWriteArrayList<ActivityResultListener>()

    /**
     * addIfAbsent keeps a listener that is registered twice from getting each result twice. The
     * copy-on-write list lets a listener register while results are being delivered.
     */
    override fun addActivityResultRouter(listener: ActivityResultListener) {
        activityResultRouters.addIfAbsent(listener)
    }

    fun trackDevPageShow(viewCode: Int, msg: String, isSuccess: Boolean) {
        val devPage = getDevPageName()
        // Reports once per onCreate, and later calls do nothing until the next onCreate resets the
        // flag. Example: if onCreate started at 1000 ms and this runs at 1350 ms, load_duration is
        // 350.
        if (!pageLoadState.reported) {
            // 上报 dev_page_show 事件
            "dev_page_show".logEventToSession(
                pageLoadState.pageTracker,
                LogParams().apply {
                    put("total_count", pageLoadState.loadCount)
                    put(
                        "load_duration",
                        System.currentTimeMillis() - pageLoadState.loadStartTime
                    )
                    put("code", viewCode)
                    put("msg", msg)
                    put("success", isSuccess)
                    put("dev_page", devPage)
                }
            )
            pageLoadState.reported = true // 标记为已上报
        }
    }

    /**
     * Order matters here: load timing, the orientation handling, the bundle restore, Reword and
     * the target-36 bar styles all happen before super.onCreate. Extras, window flags, the layout,
     * transitions and the navigation bar style come after it.
     */
    @SuppressLint("MissingSuperCall", "ObsoleteSdkInt")
    override fun onCreate(savedInstanceState: Bundle?) {
        // loading 相关方法提前
        pageLoadState.let {
            // loadCount only rises when the previous load was reported, so unreported loads are
            // not counted twice.
            if (it.reported) {
                it.loadCount++
            }
            // 记录每次 onCreate 开始的时间戳
            it.loadStartTime = System.currentTimeMillis()

            it.reported = false
        }
        var translucentOrFloating = false
        // Uses reflection to read the internal Window styleable and ask ActivityInfo whether this
        // theme is translucent or floating. On any exception the stack trace is printed and the
        // flag stays false.
        try {
            val ppocessStyleable =
                Class.forName("com.android.internal.R\$styleable").getField("Window")
                    .get(null) as IntArray
            val mWindowStyle = this.obtainStyledAttributes(ppocessStyleable)
            val isTranslucentOrFloatingMethod =
                ActivityInfo::class.java.getMethod(
                    "isTranslucentOrFloating",
                    TypedArray::class.java
                )
            isTranslucentOrFloatingMethod.isAccessible = true
            translucentOrFloating =
                isTranslucentOrFloatingMethod.invoke(null, mWindowStyle) as Boolean
            mWindowStyle.recycle()
            isTranslucentOrFloatingMethod.isAccessible = false
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // For translucent or floating windows, the activity's own ActivityInfo is changed so that
        // its screen orientation becomes unspecified.
        if (translucentOrFloating) {
            try {
                val activityInfoField: Field =
                    Activity::class.java.getDeclaredField("mActivityInfo")
                activityInfoField.isAccessible = true
                val mActivityInfo = activityInfoField.get(this) as ActivityInfo
                mActivityInfo.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                activityInfoField.isAccessible = false
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Runs before super.onCreate and before any extra is read, so the reads below see the
        // restored bundle.
        IntentBundleCache.restoreBundle(intent)
        Reword.injectLayoutFactory(this)

        if (isTarget36Behavior()) {
            window.setSystemBarStyles()
        }
        super.onCreate(savedInstanceState)
        // Read through the overridden getIntent. The value is copied onto the newest page tracker
        // so that tracked events carry it.
        fromPush = intent.getBooleanExtra("key_is_push", false)
        pageTrackManagers.value.peekLast()?.isPush = fromPush
        intent.getStringExtra("from_source")?.let {
            fromSource = it
            pageTrackManagers.value.peekLast()?.fromSource = it
        }
        // Makes the status bar transparent and lets content lay out behind it.
        // StatusBarUtils.initStatusBar runs after these flags are set.
        window?.let {
            it.addFlags(android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            it.clearFlags(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            it.statusBarColor = Color.TRANSPARENT
            val decorView = it.decorView
            decorView.systemUiVisibility = decorView.systemUiVisibility or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
        StatusBarUtils.initStatusBar(this)
        // A null layout id skips setContentView, which leaves the subclass to set its own content.
        getLayoutResId()?.let {
            setContentView(it)
        }

        intent.apply {
            delayOverrideTransition = getBooleanExtra("delay_override_activity_trans", false)

            // The in and out overrides are only read together with the type, so a subclass that
            // supplies a nonzero transitionType keeps in and out at 0 unless it sets them itself.
            if (transitionType == 0) {
                transitionType = getIntExtra("activity_trans_type", 0)
                transitionInType = getIntExtra("activity_trans_in_type", 0)
                transitionOutType = getIntExtra("activity_trans_out_type", 0)
            }
        }
        // Setting the delay_override_activity_trans extra skips this step and the one in finish.
        // Example: type 2 with transitionInType 0 and transitionOutType 0 gives slide_in_bottom
        // and slide_silent_bottom.
        if (!delayOverrideTransition) {
            val transitionType = this.transitionType
            val enterAnim: Int
            val exitAnim: Int
            // A nonzero transitionInType replaces the enter animation, and a nonzero
            // transitionOutType replaces the exit animation, each on its own.
            val animsCustom = this.transitionInType != 0

            // transitionType 对应的入场/出场动画
            when (transitionType) {
                -1 -> {
                    enterAnim = R.anim.ui_standard_slide_none
                    exitAnim = R.anim.ui_standard_slide_none
                }

                2 -> {
                    enterAnim = R.anim.ui_standard_slide_in_bottom
                    exitAnim =
                        R.anim.ui_standard_slide_silent_bottom
                }

                3 -> {
                    enterAnim = R.anim.ui_standard_slide_in_left
                    exitAnim = R.anim.ui_standard_slide_out_right
                }

                5 -> {
                    enterAnim = R.anim.ui_standard_slide_none
                    exitAnim = R.anim.ui_standard_slide_out_alpha
                }

                6 -> {
                    enterAnim = R.anim.ui_standard_slide_in_alpha
                    exitAnim = R.anim.ui_standard_slide_none
                }

                7 -> {
                    enterAnim = R.anim.ui_standard_slide_none
                    exitAnim = R.anim.ui_standard_slide_out_left
                }

                else -> {
                    enterAnim = R.anim.ui_standard_slide_in_right
                    exitAnim = R.anim.ui_standard_slide_out_left
                }
            }

            overridePendingTransition(
                if (animsCustom) this.transitionInType else enterAnim,
                if (this.transitionOutType != 0) this.transitionOutType else exitAnim
            )
        }
        lifecycle.addObserver(EHIPendingFloatToast)
        applyNavigationBarStyle()
        if (isTarget36Behavior()) {
            // themeMode defaults to LIGHT, so status and navigation icons are dark unless a
            // subclass returns DARK.
            val isLightMode = themeMode != UIThemeMode.DARK
            val controller = WindowInsetsControllerCompat(window, window.decorView)
            controller.isAppearanceLightStatusBars = isLightMode
            controller.isAppearanceLightNavigationBars = isLightMode
        }
        // Runs last, after the content and window are set up.
        activityStateHolder.handleIntent(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Hides the dialog that is registered under this page's tag, if there is one.
        activityStateHolder.dialogPageTag?.let {
            DialogShowingManager.hide(it)
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Only on target-36 behavior, and never for MainActivity. A page opts out by tagging the
        // decor view with true under tag_page_handles_navigation_bar_insets. A missing or
        // non-Boolean tag counts as false.
        if (isTarget36Behavior() && this !is MainActivity) {
            // decorView 是否处理自行控制（限定在 targetSDK 为 36 的场景）
            val handlesNavigationBarInsets = window.decorView.getTag(R.id.tag_page_handles_navigation_bar_insets) as? Boolean ?: false
            if (!handlesNavigationBarInsets) {
                val contentContainer: ViewGroup = findViewById(android.R.id.content)
                contentContainer.enableEdgeToEdgeView(true, window.navigationBarColor)
            }
        }
    }

    override fun onPageAddToStack() {}

    /**
     * 是否需要隐藏前一个页面，默认不隐藏。
     */
    override fun hideBeforePage(): Boolean { return false }

    override fun onResume() {
        super.onResume()
        notifyPageShown()
    }

    override fun onPause() {
        super.onPause()
        notifyPageHidden()
    }

    open fun notifyPageHidden() {
        PageTrackable.PageTrackUtil.onPageHidden(this)
    }

    open fun notifyPageShown() {
        PageTrackable.PageTrackUtil.onPageShown(this)
    }

    /**
     * Uses its own table, which ignores transitionInType and transitionOutType. Example: type 1
     * plays slide_in_right for the page below and slide_out_left for this page, while 0 and
     * unknown types play slide_in_left and slide_out_right.
     */
    override fun finish() {
        super.finish()
        if (!delayOverrideTransition) {
            val transitionType = this.transitionType
            val enterAnim: Int
            val exitAnim: Int
            when (transitionType) {
                -1 -> {
                    enterAnim = R.anim.ui_standard_slide_none
                    exitAnim = R.anim.ui_standard_slide_none
                }

                0 -> {
                    enterAnim = R.anim.ui_standard_slide_in_left
                    exitAnim = R.anim.ui_standard_slide_out_right
                }

                1 -> {
                    enterAnim = R.anim.ui_standard_slide_in_right
                    exitAnim = R.anim.ui_standard_slide_out_left
                }

                2 -> {
                    enterAnim = R.anim.ui_standard_slide_silent_bottom
                    exitAnim = R.anim.ui_standard_slide_out_bottom
                }

                // Type 4 returns before overridePendingTransition, so the platform default close
                // animation plays.
                4 -> return

                6 -> {
                    enterAnim = R.anim.ui_standard_slide_none
                    exitAnim = R.anim.ui_standard_slide_out_alpha
                }

                else -> {
                    enterAnim = R.anim.ui_standard_slide_in_left
                    exitAnim = R.anim.ui_standard_slide_out_right
                }
            }
            overridePendingTransition(enterAnim, exitAnim)
        }
    }

    /**
     * 显示全局loading浮层
     * @param hideIfAlreadyShown 当现在已经有实例在显示，是否隐藏已显示的loading再展示。（仅在新的loading未展示时且已有loading正在展示）
     * @param containerView loading浮层位于containerView的bounds内
     */
    fun showLoading(
        hideIfAlreadyShown: Boolean = false,
        onDismissListener: PopupWindow.OnDismissListener? = null,
        containerView: View? = null
    ) {
        // The helper always dismisses a shown loading before it shows the new one.
        GlobalLoadingHelper.showLoading(
            dismissListener = onDismissListener,
            anchorView = containerView
        )
    }

    /**
     * 以当前 Activity 为宿主显示全局loading浮层
     */
    open fun showGlobalLoading() {
        GlobalLoadingHelper.showLoading(this)
    }

    /**
     * 关闭全局loading浮层
     */
    open fun hideGlobalLoading() {
        GlobalLoadingHelper.cancelLoading()
    }

    /** Shows the string resId as a common toast over this page. */
    fun showToast(@StringRes resId: Int) {
        ToastManager.ToastBuilder(this).showCommon(getString(resId))
    }


    /**
     * Returns a copy of this track context that carries the extra params.
     */
    override fun clone(extraParams: Map<String, Any?>): TrackContext {
        return CopiedTrackContext(this, extraParams)
    }

    override fun getGlobalTrackParams(): Map<String, Any?>? {
        return null
    }

    override fun getExtraTrackParams(): Map<String, Any?>? {
        return null
    }

    /**
     * Returning null makes this activity the end of the track-event handler chain.
     */
    override fun getNextHandler(): TrackEventHandler? {
        return null
    }

    override fun handleTrackEvent(params: LogParams) {
        // Every event handled here gets this page's info added to its params.
        params.addPageInfo(this)
    }

    private var currentPage: PageInfo? = null

    private var fromPage: PageInfo? = null

    /** The current page info under the name the pages set it by; read once set. */
    var curPageInfo: PageInfo
        get() = checkNotNull(currentPage)
        set(value) {
            currentPage = value
        }

    /**
     * Unlike curPageInfo, which throws IllegalStateException while nothing is set, this returns
     * null. Both read and write the same currentPage field.
     */
    override fun getCurrentPageInfo(): PageInfo? = currentPage

    override fun setCurrentPageInfo(info: PageInfo?) {
        currentPage = info
    }

    override fun getFromPageInfo(): PageInfo? = fromPage

    override fun setFromPageInfo(info: PageInfo?) {
        fromPage = info
    }

    override fun isEnterEventAutoSend(): Boolean = true

    override fun enterEventName(): String = "page_show"

    override fun isStayEventAutoSend(): Boolean = true

    override fun stayEventName(): String = "page_stay_time"

    @SuppressLint("MissingSuperCall")
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only a non-null callback is written to the static slot, so a null callback leaves any
        // earlier value there.
        activityStateHolder.callback?.let {
            DialogManager.globalCallback = it
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // The callback is handed over through a static slot on DialogManager. It is cleared
        // after the first restore so no other instance picks up the same callback.
        val savedCallback = DialogManager.globalCallback
        if (savedCallback != null) {
            activityStateHolder.callback = savedCallback
            DialogManager.globalCallback = null
        }
    }

    override fun judgeToAddToPageStack(): Boolean {
        return PageTrackable.PageTrackUtil.isNeedTrack(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The result data is restored from the bundle cache first. The dialog callback is told
        // next, then each router in the order it was registered.
        super.onActivityResult(requestCode, resultCode, data)
        IntentBundleCache.restoreBundle(data)
        activityStateHolder.callback?.onActivityResult(requestCode, resultCode, data)
        activityResultRouters.forEach { it.onActivityResult(requestCode, resultCode, data) }
    }

    open fun getCurrentPageName(): String {
        // Gives an empty string when no page info is set. getDevPageName does the same, which
        // keeps its return value non-null.
        return currentPageInfo?.pageName.orEmpty()
    }

    // region PageVisitTracker
    open fun getPageTitle(): String? = null

    /**
     * Returning null makes onCreate skip setContentView.
     */
    @LayoutRes
    abstract fun getLayoutResId(): Int?

    /**
     * 返回值不能为空。
     */
    open fun getDevPageName(): String = currentPageInfo?.pageName.orEmpty()

    var fromPush = false

    var fromSource: String? = null

    // region EdgeToEdge
    /** With [immersive], the page lays out under a transparent status bar; otherwise beside it. */
    open fun setImmersiveMode(immersive: Boolean) = ViewUtils.setStatusBarTransparent(this, immersive)

    /**
     * 分页面控制导航的样式
     * 注意，需要在 onCreate 的 super 结束后才可以调用
     */
    open fun applyNavigationBarStyle() {
        // The first child of the content frame is the layout root that onCreate inflated. It is
        // null when no layout was set, and the light branch then falls back to white.
        val decorView: ViewGroup = findViewById(android.R.id.content)
        val contentView = decorView.children.firstOrNull()
        val systemUiVisibility: Int
        if (themeMode == UIThemeMode.DARK) {
            contentView?.setBackgroundColor(getResColor(R.color.ui_standard_color_black))
            window.navigationBarColor = getResColor(R.color.ui_standard_color_black)
            systemUiVisibility = decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()
        } else {
            // Example: a root with a ColorDrawable background gets that color for the navigation
            // bar. Any other background, or no root at all, gives Color.WHITE. The light flag
            // makes the navigation icons dark.
            window.navigationBarColor = (contentView?.background as? ColorDrawable)?.color ?: Color.WHITE
            systemUiVisibility = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        }
        decorView.systemUiVisibility = systemUiVisibility
    }

    /**
     * LIGHT by default. Subclasses return DARK to get black backgrounds, the black navigation bar,
     * and light bar icons under target-36 behavior.
     */
    override val themeMode: UIThemeMode
        get() = UIThemeMode.LIGHT

    @Volatile
    private var rewordResources: RewordResources? = null

    final override fun getIntent(): Intent {
        // Wraps the intent in SafeSmartIntent the first time it is read and stores the wrapper
        // with setIntent, so later reads return the same object. A PassThroughIntent is returned
        // unwrapped. A null intent is also wrapped. The method is final, so no subclass can skip
        // the wrapping.
        var currentIntent = super.getIntent()
        if (currentIntent is SafeSmartIntent) {
            return currentIntent
        }

        if (currentIntent == null || currentIntent !is PassThroughIntent) {
            val safeIntent = SafeSmartIntent(currentIntent)
            // Update the safe intent.
            setIntent(safeIntent)
            currentIntent = safeIntent
        }

        return currentIntent
    }

    override fun getResources(): Resources {
        // Double-checked creation: the volatile field is checked without a lock and checked again
        // inside synchronized(this), so only one RewordResources is built.
        val currentResources: RewordResources? = rewordResources
        if (currentResources == null) {
            synchronized(this) {
                if (rewordResources == null) {
                    val superResources: Resources = super.getResources()
                    val createdResources: RewordResources? =
                        Reword.createRewordResources(superResources)
                    // On a null result the super resources are returned and the field stays null,
                    // so the next call tries to create them again.
                    if (createdResources != null) {
                        rewordResources = createdResources
                    } else {
                        // Fallback to super implementation.
                        return superResources
                    }
                }
            }
        }
        // Reaching this line means the field was set either before the check or inside the lock.
        return rewordResources!!
    }

    override fun attachBaseContext(newBase: Context) {
        // Wraps the base context with the switched locale before it is attached, so resources
        // derived from it use that locale.
        super.attachBaseContext(LanguageSwitchManager.updateContextLocale(newBase))
    }
}
