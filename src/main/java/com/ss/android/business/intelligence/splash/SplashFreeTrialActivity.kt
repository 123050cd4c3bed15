/*
 * Shows the free-trial paid guide during the splash, built from the open-page sell configuration
 * that OpenPageSellManager exposes as LiveData. awaitFillContent suspends until the sell info has
 * been applied, either at once from a cached LiveData value or on the first later emission, with a
 * timeout job as fallback. applySellInfo turns the entry under key 1 into payData, which itemFlow
 * emits as a GuidePay; when that entry's switch is off, the splash closes instead. Closing goes
 * through finishGuide, which either just finishes or goes to main depending on deep-link origin.
 */
package com.ss.android.business.intelligence.splash

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.ss.android.ui_standard.animate.BitmapResourceProvider as GuideComposition
import app.common.base.service.commerce.OpenPageConfManager as OpenPageSellManager
import app.business.module.guide.pay.data.GuidePayData
import app.core.biz.guide.pay.item.GuideItem
import logging.Logger
import app.infra.settings.api.core.SettingsProvider
import app.servicelocator.ServiceLocator
import app.util.view.formatPlan
import com.ss.android.business.base.utils.gone
import com.ss.android.business.base.utils.invisible as hide
import com.common.android.util.ext.show
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.renvenia.android.h.intelligence.R
import com.welsato.common.track.PageInfo
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_PLUS
import com.ss.android.business.guide.BaseGuidePayActivity
import com.ss.android.business.guide.content.GuidePay
import com.ss.android.business.push.deeplink.DeepLinkHandler
import com.ss.android.infrastructure.settings.IAppSettings
import com.ss.android.infrastructure.settings.SettingManagerDelegator
import com.ss.android.service.debug.IDebugService
import com.ss.android.ui_standard.animate.SafeLottieView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class SplashFreeTrialActivity: BaseGuidePayActivity() {
    /**
     * Emits at most one item, and nothing while payData is still null; payData is only set by
     * applySellInfo when the sell switch is on.
     */
    override fun itemFlow(): Flow<GuideItem> = flow {
        payData?.let {
            emit(GuidePay(it))
        }
    }

    override fun finishGuide() {
        // A deep-link launch only finishes this activity, so the caller's stack stays; otherwise
        // goMain opens the main page.
        if (DeepLinkHandler.isFromDeepLink) {
            finish()
        } else {
            this@SplashFreeTrialActivity.goMain()
        }
    }

    override fun isHardwareAccelerated(): Boolean {
        // Hardware acceleration follows the free-trial setting's enabled flag, not the window
        // defaults.
        return SettingManagerDelegator.freeTrailSetting().enabled
    }

    override fun getSkuId(): String? {
        // Reads the same key 1 entry as applySellInfo; returns null when the LiveData has no value
        // yet or the entry is missing.
        return (OpenPageSellManager.getOpenPageConfLiveData().value
            ?.initialSellInfoMap?.get(1)
            ?.normalPlusPlanPackage?.formatPlan())
    }

    private var pageInfo = PageInfo.create("coopen_page")
    /**
     * Read once when the activity is constructed; it is in seconds and is scaled by 1000 for
     * delay, so 5 gives 5000 ms.
     */
    private val timeoutSeconds = SettingsProvider.obtain(IAppSettings::class.java).freeTrailSetting().splashTimeout

    /**
     * Holds the timeout coroutine; it is cancelled when fresh data arrives and in onDestroy, so a
     * late timeout cannot close a filled page.
     */
    private var fillJob: Job? = null
    override suspend fun awaitFillContent() {
        suspendUntilContentReady()
    }

    private var payData:GuidePayData? = null

    private suspend fun suspendUntilContentReady() = suspendCancellableCoroutine<Unit> { cont ->
        // 兜底：不行就用 cache 的
        val liveData = OpenPageSellManager.getOpenPageConfLiveData()
        val resp = liveData.value
        if (resp != null) {
            // 1. 用缓存数据构建 GuidePayData
            applySellInfo(resp)
            // Resuming is posted to the root view's message queue, so it runs after the visibility
            // change made in applySellInfo.
            findViewById<ConstraintLayout>(R.id.rootConstraint)?.post {
                cont.resume(Unit)
            }
            // The cache path never observes, so this forced refresh only updates the stored config
            // for later reads.
            OpenPageSellManager.repository.refreshOpenPageConf(true)
        } else {
            // 2. 新数据就绪时：取消 fallback 计时 + 恢复协程
            findViewById<ConstraintLayout>(R.id.rootConstraint)?.hide()
            showLoading()

            liveData.observe(this, Observer { resp ->
                if (cont.isActive && resp != null) {
                    hideGlobalLoading()
                    fillJob?.cancel()
                    applySellInfo(resp)
                    findViewById<ConstraintLayout>(R.id.rootConstraint)?.post {
                        cont.resume(Unit)
                    }
                }
            })

            fillJob = GlobalScope.launch(Dispatchers.Main) {
                // If no response arrives within the timeout, the splash is closed without the
                // continuation ever resuming.
                delay(timeoutSeconds*1000L)

                Logger.d("SplashFreeTrial_Activity", "time out and finish")
                finishSplash()
            }
        }
    }


    override fun onLottieFailed() {
        // 需要区分 activity 还是 daialog?
        (guideItem as? GuidePay)?.onActivityReady(this)
        findViewById<SafeLottieView>(R.id.newUserGuideBackLottie)?.gone()
        findViewById<FrameLayout>(R.id.newUserGuideBackupBg)?.show()
    }

    private fun finishSplash() {
        // Both the timeout and a switched-off response lead here; the isFinishing check keeps them
        // from finishing the activity twice.
        if (isFinishing) return
        hideGlobalLoading()
        finishGuide()
    }
    override fun initView() {
        super.initView()
        findViewById<SafeLottieView>(R.id.newUserGuideFrontLottie)?.visibility = View.GONE
    }

    override fun getCurrentPageInfo(): PageInfo = pageInfo

    override fun onContentReady() {}

    override fun onDestroy() {
        super.onDestroy()
        fillJob?.cancel()
    }

    override fun getComposition(): GuideComposition? = null

    override fun getAnimationPath(): String? = null

    override fun getGuideFromSource() = "open_screen_payment_guide"

    override fun onStop() {
        // Stops first through the super call, then forces a pre-draw pass while the crash
        // optimizer has a context; any throwable from that pass is swallowed.
        superOnStop()
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                window.decorView.viewTreeObserver.dispatchOnPreDraw()
            } catch (e: Throwable) {
            }
        }
    }

    fun superOnStop() {
        super.onStop()
    }

    override fun setCurrentPageInfo(info: PageInfo?) {
        pageInfo = info
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityAgent.onTrace("com.ss.android.business.intelligence.splash.SplashFreeTrialActivity", "onCreate", true)
        super.onCreate(savedInstanceState)
        ActivityAgent.onTrace("com.ss.android.business.intelligence.splash.SplashFreeTrialActivity", "onCreate", false)
    }

    override fun onResume() {
        ActivityAgent.onTrace("com.ss.android.business.intelligence.splash.SplashFreeTrialActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.ss.android.business.intelligence.splash.SplashFreeTrialActivity", "onResume", false)
    }

    override fun onStart() {
        ActivityAgent.onTrace("com.ss.android.business.intelligence.splash.SplashFreeTrialActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.ss.android.business.intelligence.splash.SplashFreeTrialActivity", "onStart", false)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.ss.android.business.intelligence.splash.SplashFreeTrialActivity",
            "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }

    private fun applySellInfo(resp: PB_EI_COMMERCE_PLUS.GetInitialSellInfoResp) {
        // A null map, a missing key 1 entry or a false switch_ all take the else branch and close
        // the splash.
        val sellInfo = resp.initialSellInfoMap?.get(1)
        if (sellInfo?.switch_ == true) {
            findViewById<ConstraintLayout>(R.id.rootConstraint)?.show()
            val payData = GuidePayData().apply {
                this.applySellInfo(sellInfo)
            }
            // 缓存首帧数据
            ServiceLocator.get(IDebugService::class.java, "com/ss/android/service/debug/IDebugService").openPageCache = resp
            // 是否首帧展示售卖
            OpenPageSellManager.repository.markShowOpenPageSell()
            // Assigned last, after the page is marked as shown, so itemFlow only sees fully built
            // data.
            this.payData = payData
        } else {
            finishSplash()
        }
    }
}
