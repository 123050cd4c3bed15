/*
 * Shows a splash screen built from a SplashMaterial passed as JSON in the launch intent: a
 * background image and a bottom button image, with the set chosen by whether the screen is taller
 * than 16:9. A 10-second coroutine timer races the two image callbacks. When both images succeed,
 * the timer is cancelled and the global loading overlay is dismissed. An image failure or the
 * timer firing calls exitSplash, which opens the takePhoto route and finishes. The close button
 * exits without a failure report, and the bottom button opens both that route and the material's
 * own URL.
 */
package com.ss.android.business.intelligence.splash

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.renvenia.android.h.intelligence.R
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.image.ImageInfo
import com.welsato.common.track.LogParams
import com.welsato.common.track.PageInfo
import com.ss.android.business.tiangong.TianGong
import com.ss.android.business.tiangong.custom.SplashMaterial
import com.ss.android.common.imageloader.image.ImageLoadScene
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.ui_standard.loading.GlobalLoadingHelper
import com.ss.commonbusiness.context.BaseActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import lib.analytics.core.click.ClickEventLogger
import lib.app.base.data.splash.show.SplashShowCallback
import lib.app.base.infra.image.loader.ImageLoadCallback
import lib.app.base.infra.image.loader.ImageLoader
import com.ss.android.common.utility.GsonUtils as JsonUtils
import com.ss.android.common.utility.utils.ScreenUtils as StatusBarUtil
import com.ss.android.common.utility.ui.ViewOffsetRunnable as TouchAreaRunnable
import logging.Logger
import lib.app.base.scheme.handler.SchemeHandler
import lib.app.track.event.report.stability.EventReporter
import router.SchemeRouter as Router
import com.bytedance.android.ehi.ui.view.DimenUtils
import lib.screen.adapt.ratio.util.ScreenRatioUtils
import ui.click.setOnClickBlock as setSingleClickListener

class SplashTianGongActivity : BaseActivity(), CoroutineScope by MainScope() {

    /**
     * Each flag is set only by its own image's success callback, and onBothImagesLoaded needs both
     * to be true before it stops the timeout.
     */
    private var buttonLoaded = false
    private var backgroundLoaded = false

    /**
     * Timeout coroutine started in onCreate; it is cancelled once both images load, or in
     * onDestroy.
     */
    private var loadJob: Job? = null

    /**
     * Built on first access from the intent's material; if the material or its id is absent,
     * activity_id maps to null.
     */
    private val trackParams: HashMap<String, Any?> by lazy {
        val splashMaterial = getSplashMaterial()
        val activityId = splashMaterial?.id
        hashMapOf(
            "activity_id" to activityId
        )
    }

    override fun getExtraTrackParams(): Map<String, Any?> {
        return trackParams
    }

    /**
     * Keyed by view id. A lookup that finds no view is not cached, so the next call tries
     * findViewById again.
     */
    private val viewCache = LinkedHashMap<Int, View>()

    fun findCachedView(viewId: Int): View? {
        return viewCache[viewId] ?: findViewById<View>(viewId)?.also {
            viewCache[viewId] = it
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setImmersiveMode(true)
        // Leave the splash if the images have not finished loading within 10 seconds
        loadJob = launch {
            delay(10000L)
            exitSplash(true)
        }

        val splashMaterial = this.getSplashMaterial()
        // With no material, nothing is loaded and no click handlers are set, so only the timer
        // ends this screen, through exitSplash(true), which reports a failure.
        if (splashMaterial == null) {
            GlobalLoadingHelper.dismiss()
        } else {
            Logger.d("SplashTianGongLog", "load splashMaterial $splashMaterial")
            // A null resourceKey is reported as an empty string.
            TianGong.getInstance().reportShow(splashMaterial.id, splashMaterial.resourceKey ?: "", SplashShowCallback)
            val isGrater16To9 = ScreenRatioUtils.isScreenGreaterThan16To9(splashMaterial, this)

            var buttonUrl : String? = null
            var buttonWidth : Int
            var buttonHeight : Int

            if (isGrater16To9){
                // Width and height are tripled before they are passed as the requested size; for
                // example, 360 by 640 becomes 1080 by 1920.
                loadBackgroundImage(splashMaterial.imageUrlGrater16to9,
                    splashMaterial.imageWidthGraterThan16To9 * 3,
                    splashMaterial.imageHeightGraterThan16To9 * 3)
                buttonUrl = splashMaterial.imageButtonUrlGrater16to9
                buttonWidth = splashMaterial.imageButtonWidthGrater16to9
                buttonHeight = splashMaterial.imageButtonHeightGrater16to9
            } else {
                loadBackgroundImage(splashMaterial.imageUrl,
                    splashMaterial.imageWidth * 3, splashMaterial.imageHeight * 3)
                buttonUrl = splashMaterial.imageButtonUrl
                buttonWidth = splashMaterial.imageButtonWidth
                buttonHeight = splashMaterial.imageButtonHeight
            }
            // Button dimensions are passed without tripling; loadBottomButton converts them from
            // dp once the final image is set.
            loadBottomButton(buttonUrl,
                buttonWidth, buttonHeight)
            (findCachedView(R.id.close) as ImageView?)?.setSingleClickListener {
                ClickEventLogger.logClick(this, extraParams = mapOf("button_type" to "close"))
                exitSplash(false)
            }

            (findCachedView(R.id.close) as ImageView?)?.let {
                (it.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin =
                    StatusBarUtil.getStatusBarHeight(this) + DimenUtils.dpToPx(BaseApplication.getApp(), 16).toInt()
                // Reassigning the same params object makes the view apply the top margin changed
                // just above.
                it.layoutParams = it.layoutParams

                // Six dp converted to pixels, handed to TouchAreaRunnable together with the close
                // button.
                val buttonDrawableWH = DimenUtils.dpToPx(BaseApplication.getApp(), 6).toInt()

                val view = it.parent as? View
                // Posting defers the runnable to the parent's message queue instead of running it
                // inside onCreate.
                view?.post(TouchAreaRunnable(it, buttonDrawableWH))
            }

            (findCachedView(R.id.bottomBtn) as SimpleDraweeView?)?.setSingleClickListener {
                // The isFinishing check stops a tap after exitSplash, or a second tap, from
                // opening the route twice.
                if (!isFinishing) {
                    Router.buildRoute(this, "exampleapp://takePhoto").open()
                    // A null openUrl is passed on as an empty string.
                    SchemeHandler.handleScheme(splashMaterial.openUrl ?: "")
                    ClickEventLogger.logClick(this, extraParams = mapOf("button_type" to "get"))
                    finish()
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()

        // dispatchOnPreDraw is forced only when EnterTransitionCrashOptimizer has a context; any
        // throwable from it is caught and dropped, so it never leaves onStop.
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                window.decorView.viewTreeObserver.dispatchOnPreDraw()
            } catch (e: Throwable) {
            }
        }
    }

    fun loadBackgroundImage(imageUrl: String?, imageWidth : Int, imageHeight : Int) {
        Logger.d("SplashTianGongLog", "start load imageUrl ${imageUrl}")
        (findCachedView(R.id.bgImage) as SimpleDraweeView?)?.let {
            // An absent URL is passed to the loader as an empty string.
            ImageLoader.loadImage(it, imageUrl ?: "", ImageLoadScene.TIANGONG_SPLASH_BACKGROUND.sceneName, "", "", false,
                object : ImageLoadCallback {
                    override fun onLoadSuccess() {
                        backgroundLoaded = true
                        // Both success callbacks re-check the two flags, so whichever image
                        // finishes second is the one that dismisses the loading overlay.
                        onBothImagesLoaded()
                        Logger.d("SplashTianGongLog", "bg onLoadSuccess ${imageUrl}")
                    }

                    override fun onLoadFailed(error: String?) {
                        Logger.d("SplashTianGongLog", "bg onLoadFailed ${imageUrl}")
                        // A single image failure exits at once, with a failure report, even when
                        // the other image has already loaded.
                        exitSplash(true)
                    }

                    override fun onLoadStart() {
                    }

                    override fun onFinalImageSet(imgInfo: ImageInfo?) {
                    }
                }, imageWidth, imageHeight, true)
        }
    }

    /**
     * After one image's success this does nothing; after the second, it cancels the timeout and
     * dismisses the overlay.
     */
    fun onBothImagesLoaded() {
        if (buttonLoaded && backgroundLoaded) {
            loadJob?.cancel()
            GlobalLoadingHelper.dismiss()
        }
    }

    /**
     * Back presses are ignored, so in this code the screen ends through exitSplash or the bottom
     * button.
     */
    override fun onBackPressed() {}

    override fun getLayoutResId(): Int? {
        return R.layout.flutter_splash_resource
    }

    fun exitSplash(isLoadFail: Boolean) {
        // Guards against a second exit: the timer, either image failure and the close button can
        // all reach here, and only the first of them reports and opens the route.
        if (isFinishing) {
            return
        }
        if (isLoadFail) {
            val params = LogParams()
            params.put("type", "splash_load_failed")
            EventReporter.report("dev_feature_stability", params)
        }
        // Success and failure exits go to the same route; the flag only decides whether the
        // stability event is reported.
        Router.buildRoute(this, "exampleapp://takePhoto").open()
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Cancelling here stops a pending timer from calling exitSplash after the activity is
        // destroyed.
        loadJob?.cancel()
    }

    /**
     * Starts with a page named for this splash and is replaced whenever setCurrentPageInfo is
     * called.
     */
    private var pageInfo: PageInfo? = PageInfo.create("splash_acitvity_page")

    override fun setCurrentPageInfo(pageInfo: PageInfo?){
        this.pageInfo = pageInfo
    }

    override fun getCurrentPageInfo(): PageInfo? {
        return pageInfo
    }

    override fun handleTrackEvent(logParams: LogParams) {
        super.handleTrackEvent(logParams)
        val splashMaterial = getSplashMaterial()
        // An absent material or id is logged here as an empty string, whereas trackParams holds
        // null in that case.
        logParams.put("activity_id", splashMaterial?.id ?: "")
    }

    fun getSplashMaterial(): SplashMaterial? {
        // Parses the intent extra again on every call and returns null when the extra is missing.
        return intent.getStringExtra("KEY_SPLASH_MATERIAL")?.let { JsonUtils.fromJson(it, SplashMaterial::class.java) }
    }

    companion object {
        const val defaultIndex =  0
    }

    fun loadBottomButton(url: String?, width : Int, height : Int) {
        (findCachedView(R.id.bottomBtn) as SimpleDraweeView?)?.let { button ->
            ImageLoader.loadImage(
                    button,
                    url ?: "",
                    ImageLoadScene.TIANGONG_SPLASH_BUTTON.sceneName,
                    "",
                    "",
                    false,
                    object : ImageLoadCallback {
                        override fun onLoadSuccess() {
                            buttonLoaded = true
                            onBothImagesLoaded()
                            Logger.d("SplashTianGongLog", "bg success $url")
                        }

                        override fun onLoadFailed(error: String?) {
                            Logger.d("SplashTianGongLog", "bg onLoadFailed button $url")
                            exitSplash(true)
                        }

                        override fun onLoadStart() {
                        }

                        // The button is sized from the material's dp width and height, not from
                        // the loaded image's own size, which is only logged; a null image info
                        // leaves the size unchanged.
                        override fun onFinalImageSet(imgInfo: ImageInfo?) {
                            imgInfo?.let {
                                Logger.d("SplashTianGongLog", "start load buttonUrl width ${imgInfo.width} height ${imgInfo.height}")
                                val layoutParams = button.layoutParams
                                layoutParams.width = DimenUtils.dpToPx(BaseApplication.getApp(), width).toInt()
                                layoutParams.height = DimenUtils.dpToPx(BaseApplication.getApp(), height).toInt()
                                button.layoutParams = layoutParams
                                button.layoutParams = layoutParams
                            }
                        }
                    },
                    supportDiskCache = true)
        }
    }
}
