/*
 * Runs a guide screen that ends in a subscription paywall. onCreate wires the views, registers a
 * "purchase_done" web handler and prefetches the subclass SKU price. It then runs one lifecycle
 * coroutine that waits for content and binds each item from itemFlow, keeping the latest in
 * guideItem. Only when the last item is a GuidePay does it reveal the close button after a
 * settings delay and arm the pay button. That button leads through startPurchase to launchPayPage;
 * every exit path goes through finishGuide, which by default is goMain.
 */
package com.ss.android.business.guide

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import com.airbnb.lottie.RenderMode
import androidx.lifecycle.lifecycleScope
import app.common.ext.booleanToString
import com.ss.android.common.utility.extension.colorOf
import com.ss.android.common.utility.extension.safeLaunch
import com.ss.android.common.utility.ext.setClickListener
import com.common.android.util.ext.show
import app.common.ext.toJsonObject
import app.core.biz.commerce.billing.BillingManager
import app.core.biz.commerce.billing.callback.SubscribeCallback
import app.core.biz.commerce.billing.model.SubscriptionInfo
import app.business.BusinessHandler
import app.core.biz.guide.pay.PricePrefetchCallback
import app.core.biz.guide.pay.config.GuideConfig
import app.core.biz.guide.pay.item.GuideItem
import app.biz.base.guide.flow.data.GuideSession as GuideStats
import app.core.biz.guide.task.GuideTaskExecutor
import com.ss.android.ui_standard.animate.BitmapResourceProvider as LottieInterceptor
import router.SchemeRouter as Router
import app.infra.settings.api.core.SettingsProvider
import com.welsato.common.track.TrackEvent as Event
import app.track.event.core.EventReporter
import app.common.ext.toHashMap
import com.bytedance.android.ehi.ui.view.constant.UIThemeMode
import com.renvenia.android.h.intelligence.R
import com.welsato.common.track.EventLogger
import com.welsato.common.track.LogParams
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_PLUS.PlusPlanV2
import com.ss.android.business.guide.content.GuidePay
import com.ss.android.common.utility.utils.VibratorUtils
import com.ss.android.infrastructure.settings.IAppSettings
import com.ss.android.service.lynx.LynxWidgetDelegate
import com.ss.android.service.web.api.WebDelegate
import com.ss.android.ui_standard.animate.SafeLottieView
import com.ss.commonbusiness.context.BaseActivity
import kotlinx.android.synthetic.main.new_user_guide_layout2023012301.*
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

public abstract class BaseGuidePayActivity : BaseActivity() {
    /**
     * Holds the most recently collected item. It is written inside the collect loop and read by
     * the click, purchase and logging helpers; it stays null until the first emission.
     */
    @Volatile
    protected var guideItem: GuideItem? = null
    /**
     * Set only by the background Lottie failure listener. It is read once, after itemFlow
     * completes, to decide whether GuidePay.onActivityReady is called.
     */
    @Volatile
    private var lottieFailed = false
    /**
     * Stays -1 until setPageStyle is called; within this class it is only stored and returned.
     */
    private var pageStyle = -1
    override val themeMode = UIThemeMode.LIGHT

    // Finishes the guide shortly after "purchase_done" reports type "0" and status "0".
    private val businessHandler = BusinessHandler { map, _, _ ->
        val type = map["type"]
        val status = map["status"]
        if (type == "0" && status == "0") {
            lifecycleScope.safeLaunch {
                // The finish runs in a coroutine on lifecycleScope, so it does not run if that
                // scope is cancelled during the 300 ms wait.
                delay(300)
                finishGuide()
            }
        }
    }

    /**
     * Returning null makes initView skip the background Lottie setup entirely, including its
     * failure listener.
     */
    public abstract fun getAnimationPath(): String?

    public abstract fun getComposition(): LottieInterceptor?

    public abstract fun getSkuId(): String?

    public abstract fun getGuideFromSource(): String?

    public open suspend fun awaitFillContent() {}

    /**
     * Called once, after awaitFillContent returns and before the no-argument showAnimation.
     */
    public open fun onContentReady() {}

    /**
     * Runs once, before any item is collected; the per-item overload runs for each emitted item.
     */
    public open suspend fun showAnimation() {}

    /**
     * Each emitted item replaces guideItem and is bound in turn. The code after collect runs only
     * once this flow completes, and then only the last item decides the outcome.
     */
    public abstract fun itemFlow(): Flow<GuideItem>

    /**
     * Chooses RenderMode.HARDWARE when true, otherwise AUTOMATIC, for both the background
     * animation and the per-item animations.
     */
    public open fun isHardwareAccelerated(): Boolean {
        return false
    }

    public open fun finishGuide() {
        goMain()
    }

    /**
     * Does nothing unless the selected pay data has a productId, a plan and a plan plusLevel. A
     * cached price opens the pay page at once; otherwise prices for all SKUs are fetched first.
     */
    public fun startPurchase() {
        val selectPayData = payView?.selectPayData
        val plan = selectPayData?.plan
        val productId = selectPayData?.productId
        val plusLevel = plan?.plusLevel
        if (productId != null && plan != null && plusLevel != null) {
            // selectPayData is non-null here because productId was read from it.
            val isFreeTrial = selectPayData!!.isFreeTrial
            val priceInfo = selectPayData.priceInfo
            if (priceInfo != null) {
                launchPayPage(plusLevel, plan, priceInfo, isFreeTrial)
            } else {
                // The loading state is hidden at the start of the callback, whatever the result.
                showLoading(true)
                val requestStart = System.currentTimeMillis()
                BillingManager.getPriceForSubscription(payView?.allSkus ?: ArrayList(), true, object : SubscribeCallback {
                    override fun onResult(code: Int, errCode: String, message: String?, list: List<SubscriptionInfo>?) {
                        hideGlobalLoading()
                        val loadDuration = System.currentTimeMillis() - requestStart
                        // Matches on exact SKU equality. A null list or no match takes the failure
                        // branch.
                        val matched = list?.firstOrNull { it.sku == productId }
                        if (matched != null) {
                            if (isFreeTrial) {
                                // The fetched price is stored, and the sku request event is
                                // logged, only if no price was cached for this mode. A price that
                                // is already cached is left untouched.
                                if (payView?.freeTrailPriceInfo == null) {
                                    payView?.setFreeTrialPrice(matched)
                                    val params = LogParams()
                                    params.put("result", 1)
                                    params.put("sku", matched.sku)
                                    // Measured from GuideStats.startTime, so it covers the whole
                                    // guide session, while loadDuration covers only this fetch.
                                    params.put("duration", System.currentTimeMillis() - GuideStats.startTime)
                                    params.put("byClick", 1)
                                    params.put("loadDuration", loadDuration)
                                    val event = Event.create("dev_user_guide_sku_request")
                                    event.params.putAllIfNotExit(params)
                                    EventLogger.log(this@BaseGuidePayActivity, event)
                                }
                            } else {
                                if (payView?.normalPriceInfo == null) {
                                    payView?.setNormalSellPrice(matched)
                                    val params = LogParams()
                                    params.put("result", 1)
                                    params.put("sku", matched.sku)
                                    params.put("duration", System.currentTimeMillis() - GuideStats.startTime)
                                    params.put("byClick", 1)
                                    params.put("loadDuration", loadDuration)
                                    val event = Event.create("dev_user_guide_sku_request")
                                    event.params.putAllIfNotExit(params)
                                    EventLogger.log(this@BaseGuidePayActivity, event)
                                }
                            }
                            // Opens the pay page with the fetched info even when an already cached
                            // price meant it was not stored.
                            launchPayPage(plusLevel, plan, matched, isFreeTrial)
                        } else {
                            logPurchaseFail(isFreeTrial, productId)
                            showToast(R.string.App_open_page_28)
                        }
                    }
                })
            }
        }
    }

    /**
     * startPurchase passes the plan's plusLevel as fromType, sent as a string. A null isFreeTrial
     * is sent as is_trial "0", a missing item as item_type "", and a failed JSON conversion as an
     * empty extra string.
     */
    public fun launchPayPage(fromType: Int, plan: PlusPlanV2, subscriptionInfo: SubscriptionInfo, isFreeTrial: Boolean?) {
        val extraMap = toJsonObject(subscriptionInfo)?.toHashMap()
        LynxWidgetDelegate.launchPayPage(
            this,
            fromType.toString(),
            subscriptionInfo.sku,
            extraMap ?: "",
            mapOf(
                "from_source" to getGuideFromSource(),
                "page" to getCurrentPageInfo()?.pageName,
                "from_page" to getFromPageInfo()?.pageName,
                "item_type" to (guideItem?.itemType() ?: ""),
                "button_type" to "payment_button",
                "is_trial" to (if (isFreeTrial != null) booleanToString(isFreeTrial) else "0")
            )
        )
    }

    /**
     * The finished flag is set right away. The route to takePhoto and finish() run inside
     * GuideTaskExecutor.execute.
     */
    public fun goMain() {
        GuideConfig.setGuideFinished(true)
        GuideTaskExecutor.execute {
            Router.buildRoute(this, "pribelor://takePhoto").open()
            this.finish()
        }
    }

    public open fun initView() {
        // Logs the close click with the current free-trial selection before finishing the guide.
        close?.setClickListener {
            logButtonClick("close", payView?.isFreeTrailSelected() === true)
            this.finishGuide()
        }
        if (getAnimationPath() != null) {
            val lottieView: SafeLottieView? = newUserGuideBackLottie
            if (lottieView != null) {
                lottieView.setAnimation(getAnimationPath())
                lottieView.setRenderMode(if (isHardwareAccelerated()) RenderMode.HARDWARE else RenderMode.AUTOMATIC)
                val interceptor = getComposition()
                if (interceptor != null) {
                    // This timing wraps only the setLottieImageInterceptor call, so the logged
                    // duration excludes animation loading.
                    val animationStart = System.currentTimeMillis()
                    lottieView.setLottieImageInterceptor(interceptor)
                    val params = LogParams()
                    params.put("scene", "guide_interceptor")
                    params.put("duration", System.currentTimeMillis() - animationStart)
                    val event = Event.create("dev_feature_stability")
                    event.params.putAllIfNotExit(params)
                    EventLogger.log(event)
                }
                // The flag is set before onLottieFailed runs. With the default onLottieFailed the
                // guide finishes immediately.
                lottieView.setFailureListener {
                    lottieFailed = true
                    val event = Event.create("dev_guide_lottie_fail")
                    EventLogger.log(this, event)
                    onLottieFailed()
                }
            }
        }
    }

    public open fun onLottieFailed() {
        finishGuide()
    }

    fun setPageStyle(style: Int) {
        this.pageStyle = style
    }

    fun getPageStyle(): Int {
        return this.pageStyle
    }

    override fun getLayoutResId(): Int? {
        return R.layout.new_user_guide_layout2023012301
    }

    /**
     * initView runs before the handler is registered and the coroutine starts, so the close
     * listener and the Lottie failure listener are in place first.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        WebDelegate.addBusinessHandler("purchase_done", businessHandler)
        val skuId = getSkuId()
        if (skuId != null) {
            // A fire-and-forget prefetch whose result goes to PricePrefetchCallback; it is skipped
            // when getSkuId returns null.
            BillingManager.getPriceForSubscription(mutableListOf(skuId), true, PricePrefetchCallback)
        }
        // If awaitFillContent or the flow throws, the guide is finished rather than left on a
        // half-bound screen.
        lifecycleScope.safeLaunch(exceptionHandler = { finishGuide() }) {
            awaitFillContent()
            onContentReady()
            showAnimation()
            // collect suspends until the flow completes, so the close button and pay-button setup
            // below wait for the last item.
            itemFlow().collect { item ->
                guideItem = item
                item.bind(this@BaseGuidePayActivity)
                showAnimation(item)
                guideItem?.itemType()?.let { itemType ->
                    EventReporter.logShow(this@BaseGuidePayActivity, itemType = itemType)
                }
                item.bindButton(btn, this@BaseGuidePayActivity)
            }
            // This also covers an empty flow, since a null guideItem is not a GuidePay.
            if (guideItem !is GuidePay) {
                finishGuide()
                return@safeLaunch
            }
            window?.navigationBarColor = colorOf(R.color.ui_standard_color_0D1226)
            // onActivityReady is reached only if onLottieFailed was overridden so that it did not
            // finish the guide.
            if (lottieFailed) {
                (guideItem as? GuidePay)?.onActivityReady(this@BaseGuidePayActivity)
            }
            // The value is passed to delay, so it is read as milliseconds.
            val delayShowClose = SettingsProvider.obtain(IAppSettings::class.java).commonSetting().closeButtonDelay
            // A child coroutine, so the pay-button setup below does not wait for the close button
            // to appear.
            launch {
                delay(delayShowClose)
                close?.show()
            }
            // Each tap vibrates, logs a payment_button click with the trial flag, then calls
            // startPurchase.
            btn.setClickListener {
                VibratorUtils.vibrate()
                logButtonClick(
                    "payment_button",
                    payView?.isFreeTrailSelected() === true
                )
                this@BaseGuidePayActivity.startPurchase()
            }
        }
    }

    public override fun onDestroy() {
        super.onDestroy()
        WebDelegate.removeBusinessHandler("purchase_done", null)
    }

    /**
     * Plays the item's animation once (repeatCount 0) from the start. A frame range such as (10,
     * 60) limits playback to frames 10 through 60. The interceptor is applied only when the item
     * also names an animation.
     */
    public fun showAnimation(item: GuideItem) {
        // Looks up the view by the id the item supplies; a missing view means nothing is played.
        val lottieView: SafeLottieView? = findViewById(item.lottieViewId())
        if (lottieView != null) {
            lottieView.cancelAnimation()
            lottieView.visibility = View.VISIBLE
            lottieView.repeatCount = 0
            lottieView.setRenderMode(if (isHardwareAccelerated()) RenderMode.HARDWARE else RenderMode.AUTOMATIC)
            item.frameRange()?.let {
                lottieView.setMinFrame(it.first)
                lottieView.setMaxFrame(it.second)
            }
            item.animationName()?.let {
                lottieView.setAnimation(it)
                item.interceptor()?.let { interceptor -> lottieView.setLottieImageInterceptor(interceptor) }
            }
            item.imageAssetsFolder()?.let { lottieView.setImageAssetsFolder(it) }
            lottieView.playAnimation()
        }
    }

    /**
     * The back key is reported as handled without calling super. Every other key returns false,
     * also without calling super.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return keyCode == KeyEvent.KEYCODE_BACK
    }

    /**
     * The trial flag is logged as 1 or 0, and item_type is null when no item has been collected
     * yet.
     */
    public fun logButtonClick(buttonType: String, isFreeTrial: Boolean = false) {
        EventReporter.logClick(
            this,
            buttonType = buttonType,
            params = mapOf(
                "from_source" to getGuideFromSource(),
                "item_type" to guideItem?.itemType(),
                "is_trial" to if (isFreeTrial) 1 else 0
            )
        )
    }

    /**
     * Logged when no fetched subscription matches the selected SKU; the fail is recorded against
     * payment_button.
     */
    public fun logPurchaseFail(isFreeTrial: Boolean, sku: String?) {
        EventReporter.logClickResult(
            this,
            buttonType = "payment_button",
            params = hashMapOf(
                "item_type" to guideItem?.itemType(),
                "result" to "fail",
                "is_trial" to if (isFreeTrial) 1 else 0,
                "product_id" to sku,
                "from_source" to getGuideFromSource()
            )
        )
    }
}
