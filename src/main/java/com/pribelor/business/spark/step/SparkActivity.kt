/*
 * Shows a full-screen page for a spark template tied to a question. The template either comes as
 * JSON in the launching intent or is fetched by SparkViewModel. initData fills the view model, and
 * the LiveData observers registered in onCreate turn its load state, role, scene, template, page
 * index and toast flag into view changes. A Content load state shows either a role intro with a
 * start button or, when saved progress exists, the content fragment straight away through
 * showSparkContent. The toolbar share icon opens a share panel, and a successful share leads to a
 * delayed toast through ShareToastManager, which follows this activity's lifecycle between
 * onCreate and onDestroy.
 */
package com.pribelor.business.spark.step

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.lifecycleScope
import com.bytedance.android.ehi.ui.view.GTextView
import com.bytedance.android.ehi.ui.view.button.GButton
import com.bytedance.android.ehi.ui.view.constant.UIThemeMode
import com.bytedance.android.ehi.ui.view.navigation.GNavigation
import com.bytedance.android.ehi.ui.view.utils.TextStyle
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import logging.Logger
import com.ss.android.common.utility.GsonUtils as JsonUtils
import com.ss.android.ui_standard.animate.CubicBezierInterpolator
import com.ss.android.common.utility.resource.ResourceUtils as ResUtils
import com.ss.android.common.utility.utils.ScreenUtils
import com.bytedance.android.ehi.ui.view.DimenUtils as DensityUtils
import com.renvenia.android.h.intelligence.R
import com.facebook.drawee.view.SimpleDraweeView
import com.pribelor.business.spark.ShareToastManager
import com.pribelor.business.spark.SparkConfigManager
import com.pribelor.business.spark.SparkProcessManager
import com.pribelor.common.business.utility.share.createShare as shareContent
import com.welsato.common.track.LogParams
import com.welsato.common.track.PageInfo
import com.welsato.h.ei_spark.proto.PB_EI_SPARK.GetSparkTmplResp
import com.welsato.h.ei_spark.proto.PB_EI_SPARK.SparkRole
import com.welsato.h.ei_spark.proto.PB_EI_SPARK.SparkScene
import com.welsato.h.ei_spark.proto.PB_EI_SPARK.SparkTmplDetail
import com.welsato.h.ei_spark.proto.PB_EI_SPARK.UpdateUserSparkConfReq
import com.imaging.fresco.core.draweeview.ext.loadImage
import com.pribelor.common.business.utility.tosimage.toTosImage as toImageModel
import com.welsato.h.service.proto.Pb_I_Service as RpcClient
import com.platform.track.event.EventTracker
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.launchDelay
import com.ss.android.common.ext.onClick
import com.bytedance.android.ehi.ui.view.utils.withAlpha
import kotlinx.coroutines.launch
import com.ss.android.share.ShareManger
import com.ss.android.ui_standard.animate.SafeLottieView
import com.ss.android.ui_standard.gradient.LinearGradientView
import com.ss.android.ui_standard.gradient.RadialGradientView
import com.ss.android.ui_standard.likePopView.LikePopView
import com.ss.android.ui_standard.loading.GlobalLoadingHelper
import com.ss.android.ui_standard.shimmerlayout.ShimmerLayout
import com.ss.android.ui_standard.widgets.RoleChatToast
import com.ss.commonbusiness.context.BaseActivity
import com.ss.commonbusiness.context.load.CommonLoadState
import com.ss.android.common.utility.extension.gone
import com.ss.android.common.utility.extension.isShowing
import com.common.base.spark.config.SparkConfigService
import com.widget.view.ext.safeRun
import com.ss.android.common.utility.extension.setMarginTop
import com.ss.android.common.utility.extension.visible
import java.util.Locale

/**
 * As a SparkPageHost, the activity serves resetLikeView and playLottieAnimation, which are defined
 * near the end of the class.
 */
class SparkActivity : BaseActivity(), SparkPageHost {

    companion object {
        const val defaultStep = 0
    }

    /**
     * Maps view ids to views already found. Only findCachedView fills it, and it is never cleared,
     * so entries live as long as the activity.
     */
    private val viewCache = mutableMapOf<Int, View>()
    /**
     * Page info used for tracking and share logging; setCurrentPageInfo can replace it or set it
     * to null.
     */
    private var pageInfo: PageInfo? = PageInfo.create("spark_chat_page")
    /**
     * True only when the intent carried a usable template. Only then does the Content state
     * animate the role intro and the start button into view.
     */
    private var hasTemplateData = false
    private val viewModel by viewModels<SparkViewModel>()
    /**
     * Fixed to the dark theme; themeMode always returns it.
     */
    private val pageThemeMode: UIThemeMode = UIThemeMode.DARK
    /**
     * Resolved lazily on first access, which happens in onCreate after super.onCreate.
     */
    private val likePopView: LikePopView by lazy {
        findViewById(R.id.likePop)
    }

    /**
     * Built lazily with a callback that shows the introduce-friend text in toastView. The same
     * instance is registered as a lifecycle observer in onCreate and removed in onDestroy.
     */
    private val shareToastManager: ShareToastManager by lazy {
        ShareToastManager {
            findCachedView(R.id.toastView)?.let {
                (it as RoleChatToast).showToast(ResUtils.getString(R.string.Gauth_Spark_introduce_friend))
            }
        }
    }

    /**
     * Layout handed to BaseActivity for this page.
     */
    override fun getLayoutResId(): Int? {
        return R.layout.activity_spark
    }

    /**
     * getOrPut is used with a non-local return. When findViewById gives null, the method returns
     * null and stores nothing, so a missing view is looked up again on the next call, while a
     * found view is cached and reused. Callers cast the result, so a view of another type throws
     * ClassCastException.
     */
    private fun findCachedView(id: Int): View? {
        return viewCache.getOrPut(id) {
            findViewById<View>(id) ?: return null
        }
    }

    override fun getCurrentPageInfo(): PageInfo? {
        return pageInfo
    }

    override fun setCurrentPageInfo(pageInfo: PageInfo?) {
        this.pageInfo = pageInfo
    }

    override fun stayEventName(): String = "spark_stay_time"

    /**
     * Extra params for page-level tracking. Unlike trackEvent, it also sends data_index and
     * total_index.
     */
    override fun getExtraTrackParams(): Map<String, Any> {
        return hashMapOf(
            "ocr_subject" to viewModel.ocrSubject,
            "question_id" to viewModel.questionId,
            "spark_temp_id" to viewModel.sparkTempId,
            "spark_record_id" to viewModel.sparkRecordId,
            "page_rank" to viewModel.pageRank,
            "data_index" to viewModel.dataIndex,
            "total_index" to viewModel.totalIndex,
        )
    }

    override val themeMode: UIThemeMode get() {
        return pageThemeMode
    }

    /**
     * The onTrace calls with true at entry and false at exit bracket this method. initData runs
     * before the observers are registered. This still works because LiveData keeps its latest
     * value and delivers it once the activity is started.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityAgent.onTrace("com.pribelor.business.spark.step.SparkActivity", "onCreate", true)
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(shareToastManager)
        // The like pop uses only the clicked-thumb drawable and is tinted with the like button
        // color from the cached spark config. With no config or no color, tintColor becomes an
        // empty string.
        likePopView.apply {
            val resIdList = listOf(R.drawable.ic_spark_thumb_clicked)
            val conf = SparkConfigService.confLiveData.value
            val color = conf?.userRole?.sparkRoleColor?.likeButtonColor?.color ?: ""
            this.likeResIds.clear()
            this.likeResIds.addAll(resIdList)
            this.tintColor = color
        }
        // Like taps are wired here but stay disabled until showSparkContent enables them.
        findCachedView(R.id.likeClickView)?.setOnClickListener(SparkLikeClickListener(this))
        findCachedView(R.id.likeClickView)?.isClickable = false
        (findCachedView(R.id.toolbar) as GNavigation).setLeftIcon(null) {
            // Back tracks a return action before finishing the activity.
            trackEvent("return", null)
            this@SparkActivity.finish()
        }
        (findCachedView(R.id.toolbar) as GNavigation).apply {
            // The share icon is tinted white. Tapping it tracks share and runs the suspending
            // showSharePanel in lifecycleScope, so the panel work is cancelled if the activity is
            // destroyed.
            this.setRightIcon(
                ResUtils.getDrawable(R.drawable.common_share_icon_24_normal)?.apply {
                    setTint(ResUtils.getColor(R.color.ui_standard_color_white))
                },
                {
                    trackEvent("share", null)
                    lifecycleScope.launch {
                        showSharePanel()
                    }
                })
        }
        (findCachedView(R.id.btnStart) as GButton).text =
            ResUtils.getString(R.string.Gauth_Spark_start_chatting).uppercase(Locale.ROOT)
        (findCachedView(R.id.btnStart) as GButton).onClick {
            // The start label set just above is uppercased with Locale.ROOT, so casing does not
            // depend on the device locale. Tapping it runs the start flow in showRoleSelect.
            showRoleSelect()
        }
        (findCachedView(R.id.btnRefresh) as GButton).onClick {
            // Retry from the error group goes back to Loading and fetches again.
            resetLoading()
        }
        (findCachedView(R.id.sahuaLottie) as SafeLottieView).setMarginTop(
            (ScreenUtils.getAppScreenHeight() * 0.55).toInt()
        )
        (findCachedView(R.id.imgCnt) as SimpleDraweeView).setMarginTop(
            (ScreenUtils.getAppScreenHeight() * 0.06).toInt() + ScreenUtils.getStatusBarHeight(
                this
            )
        )
        (findCachedView(R.id.bgSpark) as ViewGroup).apply {
            // The Lottie view and imgCnt were just placed relative to the app screen height. On a
            // 2000 px screen, the Lottie top margin is 1100 px and imgCnt gets 120 px plus the
            // status bar height. bgSpark starts transparent at 110% scale, and the animation below
            // fades it in and shrinks it to normal size over 400 ms.
            alpha = 0f
            scaleX = 1.1f
            scaleY = 1.1f
        }

        (findCachedView(R.id.bgSpark) as ConstraintLayout).animate()
            .alpha(1f)
            .scaleX(1f)
            .scaleY(1f)
            .setDuration(400)
            .start()

        initData()


        // Each observer forwards to its setup method. Values already set by initData reach these
        // observers once the activity is started.
        viewModel.loadState.observe(this) {
            setupLoadObserver(it)
        }
        viewModel.sparkRole.observe(this) {
            setupRoleObserver(it)
        }
        viewModel.sparkScene.observe(this) {
            setupSceneObserver(it)
        }
        viewModel.sparkTmpl.observe(this) {
            setupTmplObserver(it)
        }
        viewModel.pageIndex.observe(this) {
            setupPageObserver(it)
        }
        viewModel.supportToast.observe(this) {
            setupToastObserver(it)
        }


        ActivityAgent.onTrace("com.pribelor.business.spark.step.SparkActivity", "onCreate", false)
    }

    /**
     * Removes the observer added in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        lifecycle.removeObserver(shareToastManager)
    }

    /**
     * When EnterTransitionCrashOptimizer has a context, the window's pending pre-draw listeners
     * are run on stop. Any Throwable they raise is swallowed, so onStop always completes.
     */
    override fun onStop() {
        super.onStop()
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                window.decorView.viewTreeObserver.dispatchOnPreDraw()
            } catch (_: Throwable) {
            }
        }
    }

    /**
     * Copies the intent extras into the view model. A parsed template with a non-null sparkTmpl is
     * shown at once; otherwise the page goes to Loading and asks the view model to fetch. Both
     * onCreate and onNewIntent call it, so each call overwrites the ids taken from the previous
     * intent.
     */
    private fun initData() {
        val initSparkDetail = JsonUtils.fromJson(
            intent.getStringExtra("sparkTmplDetail"),
            GetSparkTmplResp::class.java
        )

        // Missing extras default to an empty subject and to 0 for every id.
        viewModel.ocrSubject = intent.getStringExtra("ocr_subject") ?: ""
        viewModel.questionId = intent.getLongExtra("question_id", 0)
        viewModel.sparkTempId = getIntent().getLongExtra("spark_temp_id", 0L)
        viewModel.sparkRecordId = getIntent().getLongExtra("spark_record_id", 0L)

        Logger.d(
            "SparkActivity",
            "onCreate sparkId: ${viewModel.sparkTempId}" +
                    ", sparkDetail = ${getIntent().getStringExtra("sparkTmplDetail")}"
        )

        if (initSparkDetail?.sparkTmpl != null) {
            Logger.d("SparkActivity", "前置页面传入了数据，直接展示内容")
            viewModel.let {
                it.sparkDetail = initSparkDetail
                // The record id from the template overrides the one just read from the intent, and
                // missing values fall back to 0.
                it.sparkRecordId = initSparkDetail.sparkTmpl?.sparkRecordId ?: 0L
                it.latestVersion = initSparkDetail.sparkTmpl?.latestVersion ?: 0L
                // Saved progress is keyed by question id, template id and latest version, so it
                // must be computed after latestVersion is set. setupLoadObserver later checks
                // process == 0L to choose between the intro and the content.
                it.process = SparkProcessManager.getProcess(
                    it.questionId, it.sparkTempId, it.latestVersion
                )
                // Template, role, scene and rate status are set before the load state. The Content
                // branch therefore finds role and scene values already present when it runs.
                it.mutableSparkTmpl.setValue(initSparkDetail.sparkTmpl)
                it.mutableSparkRole.setValue(initSparkDetail.userSparkRole)
                it.mutableSparkScene.setValue(initSparkDetail.userSparkScene)
                it.mutableRateStatus.setValue(
                    SparkConfigService.rateStore.getRateStatus(
                        it.sparkTempId
                    )
                )
                hasTemplateData = true
                it.setLoadState(CommonLoadState.Content)
            }
        } else {
            Logger.d("SparkActivity", "前置页面无数据，需要请求接口")
            hasTemplateData = false
            // Before fetching, the background takes the theme color from the cached config so the
            // loading screen is already tinted. Color.parseColor throws on a malformed string, so
            // the call runs inside safeRun.
            val conf = SparkConfigService.confLiveData.value
            conf?.userRole?.sparkRoleColor?.themeColor?.let {
                safeRun {
                    (findCachedView(R.id.bgSpark) as ConstraintLayout).setBackgroundColor(Color.parseColor(it.color))
                }
            }
            viewModel.let {
                it.setLoadState(CommonLoadState.Loading)
                it.fetchSparkDetail()
            }
        }

    }

    /**
     * Replaces the stored intent so that getIntent reads the new extras, then reloads everything
     * from it.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (intent != null) {
            setIntent(intent)
        }
        this.initData()

    }

    /**
     * Tracks a named action with the current ids. When entityName is given, it is sent as
     * item_type.
     */
    private fun trackEvent(actionName: String, entityName: String? = null) {
        val extraParams = hashMapOf<String, Any?>(
            "ocr_subject" to viewModel.ocrSubject,
            "question_id" to viewModel.questionId,
            "spark_temp_id" to viewModel.sparkTempId,
            "spark_record_id" to viewModel.sparkRecordId,
            "page_rank" to viewModel.pageRank
        )
        if (entityName != null) {
            extraParams["item_type"] = entityName
        }
        EventTracker.traceAction(
            page = this,
            actionName = actionName,
            extraParams = extraParams,
        )
    }

    /**
     * Switches from the role intro to the content fragment. It applies the role name, content
     * gradient and like color to the fragment tagged sparkContent, and skips that part if no such
     * SparkContentFragment exists. It then fades roleInfo out and brings the container in.
     */
    private fun showSparkContent() {
        (findCachedView(R.id.sparkFragmentContainer) as FragmentContainerView).visible()
        // Like taps are enabled only once the content is showing.
        findCachedView(R.id.likeClickView)?.isClickable = true
        val fragment = supportFragmentManager.findFragmentByTag("sparkContent")
        (fragment as? SparkContentFragment)?.apply {
            this@SparkActivity.viewModel.sparkRole.value?.let {
                if (it.roleName != null) {
                    (this.`_$_findCachedViewById`(R.id.tvTitle) as GTextView).text = it.roleName
                }
                it.sparkRoleColor?.sparkContentGradColor?.let {
                    (this.`_$_findCachedViewById`(R.id.bgContainer) as LinearGradientView).setColorList(it)
                }
                // The fragment stroke uses the like button color reduced to 15% alpha by
                // withAlpha.
                it.sparkRoleColor?.likeButtonColor?.let {
                    safeRun {
                        val color = Color.parseColor(it.color)
                        val alphaColor = withAlpha(0.15f, color)
                        setStrokeColor(alphaColor)
                    }
                }
            }
            // sendDataToH5 runs here only when the fragment reports pageReady. Otherwise started stays
            // false.
            this.contentShown = true

            this.started = false
            if (pageReady) {
                this.started = true
                sendDataToH5()
            }
        }

        // Fades roleInfo out over 200 ms and sets it to gone only when the animation ends, so it
        // keeps its layout space during the fade.
        if ((findCachedView(R.id.roleInfo) as ConstraintLayout).isShowing()) {
            ObjectAnimator.ofFloat(
                (findCachedView(R.id.roleInfo) as ConstraintLayout), "alpha", 1f, 0f
            ).apply {
                setDuration(200)
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {

                    }

                    override fun onAnimationEnd(animation: Animator) {
                        (findCachedView(R.id.roleInfo) as ConstraintLayout).gone()
                    }

                    override fun onAnimationCancel(animation: Animator) {

                    }

                    override fun onAnimationRepeat(animation: Animator) {

                    }

                })
                start()
            }
        }
        // The container fades in over 400 ms while the next animator moves it up from 40 px below
        // its place, also over 400 ms.
        ObjectAnimator.ofFloat(
            (findCachedView(R.id.sparkFragmentContainer) as FragmentContainerView), "alpha", 0f, 1f
        ).apply {
            setDuration(400)
            start()
        }
        ObjectAnimator.ofFloat(
            (findCachedView(R.id.sparkFragmentContainer) as FragmentContainerView),
            "translationY",
            40f,
            0f
        ).apply {
            setDuration(400)
            start()
        }
    }

    /**
     * Maps the load state to visible groups. Loading shows only the shimmer, Error shows only the
     * error group, and Content shows the main image and gradients and then picks intro or content.
     * Null or any other state changes nothing.
     */
    private fun setupLoadObserver(commonLoadState: CommonLoadState?) {
        when (commonLoadState) {
            CommonLoadState.Loading -> {
                (findCachedView(R.id.loadingGruop) as ShimmerLayout).visible()
                (findCachedView(R.id.sparkFragmentContainer) as FragmentContainerView).gone()
                (findCachedView(R.id.errorGroup) as ConstraintLayout).gone()
                (findCachedView(R.id.roleInfo) as ConstraintLayout).gone()
                (findCachedView(R.id.lineGradient) as LinearGradientView).gone()
                (findCachedView(R.id.raidalGradient) as RadialGradientView).gone()
                (findCachedView(R.id.imgMain) as SimpleDraweeView).gone()
            }

            CommonLoadState.Content -> {
                (findCachedView(R.id.loadingGruop) as ShimmerLayout).gone()
                (findCachedView(R.id.errorGroup) as ConstraintLayout).gone()
                (findCachedView(R.id.imgMain) as SimpleDraweeView).visible()
                (findCachedView(R.id.lineGradient) as LinearGradientView).visible()
                (findCachedView(R.id.raidalGradient) as RadialGradientView).visible()
                // process 0 means there is no saved progress. The role intro with its start button
                // is shown and like clicks are turned off.
                if (viewModel.process == 0L) {
                    Logger.d("SparkActivity", "没有历史记录，从头开始展示")
                    findCachedView(R.id.likeClickView)?.isClickable = false
                    (findCachedView(R.id.roleInfo) as ConstraintLayout).visible()
                    (findCachedView(R.id.roleInfo) as ConstraintLayout).alpha = 1.0f
                    (findCachedView(R.id.loadingGruop) as ShimmerLayout).gone()
                    (findCachedView(R.id.errorGroup) as ConstraintLayout).gone()
                    (findCachedView(R.id.sparkFragmentContainer) as FragmentContainerView).gone()
                    (findCachedView(R.id.ivRoleInfo) as ImageView).setImageDrawable(
                        ResUtils.getDrawable(R.drawable.ic_spark)?.apply {
                            setTint(
                                withAlpha(
                                    0.7f, ResUtils.getColor(
                                        R.color.ui_standard_color_white
                                    )
                                )
                            )
                        }

                    )
                    // These animations run only when the template came through the intent. After a
                    // fetch, the intro simply appears.
                    if (hasTemplateData) {
                        ObjectAnimator.ofFloat(
                            (findCachedView(R.id.infoContent) as ConstraintLayout),
                            "alpha",
                            0f,
                            1f
                        ).apply {
                            this.setDuration(400)
                            // Ease-in curve with control points (0.5, 0) and (1, 1).
                            interpolator = CubicBezierInterpolator(0.5f, 0.0f, 1.0f, 1.0f)
                        }.start()
                        (findCachedView(R.id.btnStart) as GButton).alpha = 0f
                        ObjectAnimator.ofFloat(
                            (findCachedView(R.id.btnStart) as GButton),
                            "alpha",
                            0f,
                            1f
                        ).apply {
                            this.setDuration(400)
                            interpolator = CubicBezierInterpolator(0.5f, 0.0f, 1.0f, 1.0f)
                            // The start button fades in and rises from 20 px, starting 200 ms
                            // after the info content begins fading in. StartButtonAnimListener
                            // receives this animator's callbacks.
                            startDelay = 200L
                            addListener(StartButtonAnimListener(this@SparkActivity))
                        }.start()

                        ObjectAnimator.ofFloat(
                            (findCachedView(R.id.btnStart) as GButton),
                            "translationY",
                            20f,
                            0f
                        ).apply {
                            this.setDuration(400)
                            startDelay = 200L
                            interpolator = CubicBezierInterpolator(0.5f, 0.0f, 1.0f, 1.0f)
                        }.start()
                    }
                    // Tracks the role intro as a show event with the subject and question id.
                    EventTracker.traceShow(
                        page = this,
                        showName = "spark_character_select_popup",
                        extraParams = hashMapOf(
                            "ocr_subject" to viewModel.ocrSubject,
                            "question_id" to viewModel.questionId
                        )
                    )
                } else {
                    // Saved progress exists, so the intro is skipped.
                    Logger.d("SparkActivity", "有历史记录，直接显示内容")
                    showSparkContent()
                }
            }

            CommonLoadState.Error -> {
                (findCachedView(R.id.loadingGruop) as ShimmerLayout).gone()
                (findCachedView(R.id.sparkFragmentContainer) as FragmentContainerView).gone()
                (findCachedView(R.id.errorGroup) as ConstraintLayout).visible()
                (findCachedView(R.id.roleInfo) as ConstraintLayout).gone()
                (findCachedView(R.id.lineGradient) as LinearGradientView).gone()
                (findCachedView(R.id.raidalGradient) as RadialGradientView).gone()
                (findCachedView(R.id.imgMain) as SimpleDraweeView).gone()
            }

            else -> {}
        }
    }

    /**
     * Applies the role's visuals: main image at screen height, avatar at 70 dp, name, theme
     * background and two gradients. A null role changes nothing, and each null field skips only
     * its own step.
     */
    private fun setupRoleObserver(role: SparkRole?) {
        role?.let {
            it.roleImage?.let {
                (findCachedView(R.id.imgMain) as SimpleDraweeView).loadImage(
                    image = it,
                    targetHeight = ScreenUtils.getScreenHeight(this),
                    scaleType = "Scale"
                )
            }
            it.roleAvatar?.let { image ->
                (findCachedView(R.id.ivRoleAvatar) as SimpleDraweeView).loadImage(
                    image = image,
                    targetHeight = DensityUtils.dp2px(BaseApplication.getApp(), 70f).toInt()
                )
            }
            (findCachedView(R.id.roleName) as GTextView).text = it.roleName
            // Color.parseColor throws on a malformed string, so the background change runs inside
            // safeRun.
            it.sparkRoleColor?.themeColor?.color?.let {
                safeRun {
                    (findCachedView(R.id.bgSpark) as ConstraintLayout).setBackgroundColor(Color.parseColor(it))
                }
            }
            it.sparkRoleColor?.sparkMainBaseGradColor?.let {
                (findCachedView(R.id.lineGradient) as LinearGradientView).setColorList(
                    it
                )
            }
            // Upper gradient colors are converted with toList before being handed to the radial
            // view.
            it.sparkRoleColor?.sparkMainUpperGradColor?.let {
                (findCachedView(R.id.raidalGradient) as RadialGradientView).setColorList(
                    it.toList()
                )
            }

        }

    }

    /**
     * Only loads the scene image. A null scene or image leaves the previous image in place.
     */
    private fun setupSceneObserver(scene: SparkScene?) {
        scene?.let {
            it.sceneImage?.let {
                Logger.d("SparkActivity", "setScene url: ${it.toImageModel()?.getImageUrl()}")
                (findCachedView(R.id.imgScene) as SimpleDraweeView).loadImage(
                    image = it,
                    targetHeight = ScreenUtils.getScreenHeight(this)
                )
            }
        }
    }

    /**
     * Sets the title and rebuilds the tag row, then calls initPages(false) for any non-null
     * detail, even one without tags.
     */
    private fun setupTmplObserver(detail: SparkTmplDetail?) {
        detail?.let {
            (findCachedView(R.id.tvSparkTitle) as GTextView).text = it.title
            it.tags?.let {
                val activity = this
                var sumWidth = 0f
                // Space for the tag row is the app screen width minus 66 dp.
                val parentWidth = ScreenUtils.getAppScreenWidth() -
                        DensityUtils.dp2px(BaseApplication.getApp(), 66f).toInt()

                (findCachedView(R.id.tagList) as LinearLayout).removeAllViews()
                // Each tag's width is estimated as text width plus 20 dp of padding plus an 8 dp
                // gap unless it is first. A tag is added only if the running total still fits.
                // Once the total exceeds the limit, the next iteration breaks, so no later shorter
                // tag is tried. For example, at density 1 with 300 px of space and text widths
                // 100, 120 and 90, the totals are 120 and 268 (both added), then 386 (skipped).
                for ((index, tag) in it.withIndex()) {
                    if (sumWidth >= parentWidth.toFloat()) break
                    val tvTag = GTextView(activity).apply {
                        id = View.generateViewId()
                        gravity = Gravity.CENTER
                        setTextStyle(TextStyle.P2_semi_bold)
                        setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
                        setTextColor(ResUtils.getColor(R.color.ui_standard_color_white))
                        this.setBackgroundResource(R.drawable.bg_role_info_tag)
                        this.layoutParams = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        ).apply {
                            if (index != 0) {
                                this.marginStart =
                                    DensityUtils.dp2px(BaseApplication.getApp(), 8f).toInt()
                            }
                        }
                        this.includeFontPadding = false
                        this.maxLines = 1
                        setPadding(
                            DensityUtils.dp2px(BaseApplication.getApp(), 10f)
                                .toInt(),
                            DensityUtils.dp2px(BaseApplication.getApp(), 4f)
                                .toInt(),
                            DensityUtils.dp2px(BaseApplication.getApp(), 10f)
                                .toInt(),
                            DensityUtils.dp2px(BaseApplication.getApp(), 4f)
                                .toInt()
                        )
                        text = tag.toString()
                    }

                    // Measures the text with tvTag.paint after the 11 sp style is applied but
                    // before layout, so the estimate uses the final text size.
                    sumWidth += tvTag.paint.measureText(tag.toString()) +
                            DensityUtils.dp2px(BaseApplication.getApp(), 20f)
                                .toInt() +
                            (if (index != 0) DensityUtils.dp2px(BaseApplication.getApp(), 8f)
                                .toInt() else 0)

                    if (sumWidth <= parentWidth.toFloat()) {
                        (findCachedView(R.id.tagList) as LinearLayout).addView(tvTag)
                    }
                }
            }
            viewModel.initPages(false)
        }
    }

    /**
     * Loads the images for a 1-based page. Null and -1 are ignored. Page 0 or any page past the
     * end gives null contents, so nothing changes.
     */
    private fun setupPageObserver(position: Int?) {
        position?.let {
            if (position != -1) {
                val roleId = viewModel.sparkRole.value?.roleId
                val sceneId = viewModel.sparkScene.value?.sceneId
                // pages are 1-based, contents are 0-based
                val sparkTemplData =
                    viewModel.sparkTmpl.value?.sparkTmplContents?.getOrNull(position - 1)
                sparkTemplData?.let {
                    val bgUrlList = sparkTemplData.bgImages
                    val cntUrlList = sparkTemplData.cntImages
                    bgUrlList?.let {
                        // The background is chosen by matching both the current role id and scene
                        // id. If no entry matches, imgMain keeps its previous image.
                        val bgUrl = bgUrlList.find {
                            it.sparkRoleId == roleId &&
                                    it.sparkSceneId == sceneId
                        }
                        bgUrl?.bgImage?.let {
                            Logger.d("SparkActivity", "setBgImage url: ${it.toImageModel()?.getImageUrl()}")
                            (findCachedView(R.id.imgMain) as SimpleDraweeView).loadImage(
                                image = it,
                                targetHeight = ScreenUtils.getScreenHeight(this)
                            )
                        }
                    }
                    // Only the first content image is used; without one, imgCnt is hidden.
                    val cntUrl = cntUrlList?.firstOrNull()
                    if (cntUrl != null) {
                        (findCachedView(R.id.imgCnt) as SimpleDraweeView).loadImage(
                            image = cntUrl,
                            targetHeight = ScreenUtils.getScreenHeight(this),
                            scaleType = "Scale"
                        )
                        (findCachedView(R.id.imgCnt) as SimpleDraweeView).visible()
                    } else {
                        (findCachedView(R.id.imgCnt) as SimpleDraweeView).gone()
                    }
                }
            }
        }
    }

    /**
     * Only true shows the thanks toast; false and null are ignored.
     */
    private fun setupToastObserver(show: Boolean?) {
        when (show) {
            true -> {
                findCachedView(R.id.toastView)?.let {
                    (it as RoleChatToast).showToast(ResUtils.getString(R.string.Gauth_Spark_thanks_for_support))
                }
            }

            else -> {}
        }

    }

    /**
     * Start flow: tracks start, sends the current role and scene ids (0 when missing) through an
     * async RPC with UpdateSparkConfCallback, and notifies entranceCallback with "spark". It then
     * shows the content at once without waiting for the RPC result.
     */
    private fun showRoleSelect() {
        trackEvent("start", "spark_character_select_popup")
        viewModel.let {
            val sparkUserConfigReq = UpdateUserSparkConfReq().apply {
                this.sparkRoleId = it.sparkRole.value?.roleId ?: 0L
                this.sparkSceneId = it.sparkScene.value?.sceneId ?: 0L
            }
            val callback = UpdateSparkConfCallback()
            RpcClient.updateUserSparkConfAsync(sparkUserConfigReq, callback)
            it.entranceCallback?.onEnter("spark")
            showSparkContent()
        }
    }

    /**
     * Same loading path as the fetch branch of initData.
     */
    private fun resetLoading() {
        viewModel.let {
            it.setLoadState(CommonLoadState.Loading)
            it.fetchSparkDetail()
        }

    }

    /**
     * Shows a cancelable loading overlay, awaits shareContent for the current template id with
     * this page's and the source page's info, then hides the overlay once shareContent returns.
     */
    private suspend fun showSharePanel() {
        GlobalLoadingHelper.show(this, cancelable = true)
        val sparkTempId = viewModel.sparkTempId
        shareContent(
            sparkTempId,
            0L,
            LogParams().apply {
                this.addPageInfo(this@SparkActivity.pageInfo)
                this.addFromPageInfo(this@SparkActivity.fromPageInfo)

            },
            1006,
            false,
            listener = object : ShareManger.ShareActionListener {
                override fun onShareSuccess() {
                    // On success, marks the share as done and shows the share toast 500 ms later.
                    shareToastManager.hasShared = true
                    shareToastManager.launchDelay(500L) {
                        shareToastManager.showShareToast()
                    }
                }

                fun onShareCancel() {
                }

                fun onShareFailed() {
                }

                fun onChannelClicked(channel: String) {
                }

                fun onPanelDismissed() {
                }

                fun onChannelShared(channel: String) {
                }

                override fun onCopyTextClicked() {
                }

                override fun onShareStart() {
                }

                override fun onShareClosed(data: String?) {
                }

                override fun onImageShare() {
                }
            },
        )
        GlobalLoadingHelper.hideLoading()
    }

    /**
     * SparkPageHost callback that plays the like pop.
     */
    override fun resetLikeView() {
        likePopView.popLike()
    }

    /**
     * SparkPageHost callback that plays the Lottie view placed at 55% of the screen height in
     * onCreate.
     */
    override fun playLottieAnimation() {
        (findCachedView(R.id.sahuaLottie) as SafeLottieView).playAnimation()
    }

    override fun onResume() {
        ActivityAgent.onTrace("com.pribelor.business.spark.step.SparkActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.pribelor.business.spark.step.SparkActivity", "onResume", false)
    }

    override fun onStart() {
        ActivityAgent.onTrace("com.pribelor.business.spark.step.SparkActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.pribelor.business.spark.step.SparkActivity", "onStart", false)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.pribelor.business.spark.step.SparkActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }

}
