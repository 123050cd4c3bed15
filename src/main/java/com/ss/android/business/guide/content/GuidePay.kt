/*
 * Runs the payment step of the guide flow. On enter it fills the pay view with the purchase data,
 * logs which SKUs are shown, and requests live prices for the main SKU and an optional free-trial
 * SKU. It also sets the titles; in recover mode the pay view title is built from a cached price.
 * The container's enter animation runs once, and only after enter has wired the pay view and the
 * Lottie background has started, whichever comes first. The price callbacks are kept in fields and
 * removed from the billing manager when the observed lifecycle owner is destroyed.
 */
package com.ss.android.business.guide.content

import app.infra.settings.api.core.SettingsProvider
import app.biz.base.guide.flow.content.DiscountPriceCallback
import app.biz.base.guide.flow.content.GuideContent
import app.biz.base.guide.flow.content.PriceCallback
import app.business.module.guide.pay.data.GuidePayData
import app.biz.base.guide.flow.data.GuideSession
import app.core.biz.commerce.billing.BillingManager as SubscriptionManager
import app.core.biz.commerce.billing.callback.SubscribeCallback
import app.core.biz.commerce.billing.model.PriceUnits
import app.core.biz.commerce.billing.model.SubscriptionInfo
import com.ss.android.ui_standard.animate.BitmapResourceProvider as LottieImageInterceptor
import com.welsato.common.track.TrackEvent as EventBuilder
import com.welsato.common.track.TrackEventHandler as LoggableActivity
import app.util.view.createEnterAnimation
import com.ss.android.common.utility.utils.findLifecycleOwner
import com.ss.android.common.utility.extension.getString
import app.util.view.highlight
import app.util.view.resetView
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.text.SpannableString
import android.view.View
import android.view.animation.Animation
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.bytedance.android.ehi.ui.view.button.GButton
import com.renvenia.android.h.intelligence.R
import com.welsato.common.track.EventLogger
import com.welsato.common.track.LogParams
import com.ss.android.business.guide.lottie.GuideP5NewUserLottieImageInterceptor
import com.ss.android.business.guide.lottie.GuideP5RecoverModeLottieImageInterceptor
import com.ss.android.business.guide.view.GuidePayView
import com.ss.android.infrastructure.settings.IAppSettings
import com.ss.android.ui_standard.animate.SafeLottieView

class GuidePay(val payData: GuidePayData) : GuideContent, LifecycleObserver {

    /**
     * Set when the Lottie background starts playing; it is one of the two conditions checked by
     * startGuideAnimation.
     */
    var activityReady = false
    /**
     * Set at the end of enter's container setup, even when no pay view was found, so the animation
     * is not blocked.
     */
    var payViewReady = false
    /**
     * Guards startGuideAnimation so the enter animation plays at most once per instance.
     */
    var animationStarted = false
    /**
     * Holds the free-trial price request; it stays null when no free-trial SKU exists.
     */
    var discountPriceCallback: SubscribeCallback? = null
    /**
     * Holds the main SKU price request; it stays null when payData has no SKU.
     */
    var priceCallback: SubscribeCallback? = null

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onDestroy() {
        // Both listeners are unregistered here; a null field means that request was never made and
        // is skipped.
        discountPriceCallback?.let(SubscriptionManager::removeSubscriptionCallback)
        priceCallback?.let(SubscriptionManager::removeSubscriptionCallback)
    }

    override suspend fun enter(
        view: View,
        activity: Activity,
    ) {

        // Recorded in the shared session each time this step is entered.
        GuideSession.startTime = System.currentTimeMillis()

        activity.findViewById<View>(R.id.rootConstraint)?.setBackgroundResource(R.color.ui_standard_color_010101)

        view.resetView()

        val payContainer = activity.findViewById<View>(R.id.payContainer)
        activity.findViewById<View>(R.id.gradientBg)?.visibility = View.VISIBLE
        payContainer?.let {
            val payView = it.findViewById<GuidePayView>(R.id.payView)
            if (payView != null) {
                payView.setGuidePayData(payData)
                // When sku() is null, no impression is logged and no price is requested, but the
                // container is still marked ready below.
                payData.sku()?.let { sub ->
                    // Report that the main SKU is shown
                    val loggable = payView.context as? LoggableActivity
                    val params = LogParams()
                    params.put("", sub)
                    val event = EventBuilder.create("dev_user_guide_sku_show")
                    event.params.putAllIfNotExit(params)
                    EventLogger.log(loggable, event)

                    // The free-trial SKU is only read when a free-trial product is present.
                    val freeTrialSku = if (payData.freeTrialProduct != null) payData.freeTrialSku() else null
                    if (freeTrialSku != null) {
                        // Report that the free trial SKU is shown
                        val loggable1 = payView.context as? LoggableActivity
                        val params1 = LogParams()
                        params1.put("", freeTrialSku)
                        val event1 = EventBuilder.create("dev_user_guide_sku_show")
                        event1.params.putAllIfNotExit(params1)
                        EventLogger.log(loggable1, event1)
                    }

                    // The main and free-trial requests share this one timestamp.
                    val firstGetTime = System.currentTimeMillis()
                    val newPriceListener = PriceCallback(firstGetTime, payView, sub)
                    SubscriptionManager.getPriceForSubscription(listOf(sub), false, newPriceListener)
                    // Kept so onDestroy can unregister it.
                    this.priceCallback = newPriceListener

                    if (freeTrialSku != null) {
                        val discountListener = DiscountPriceCallback(firstGetTime, payView, freeTrialSku)
                        SubscriptionManager.getPriceForSubscription(listOf(freeTrialSku), false, discountListener)
                        this.discountPriceCallback = discountListener
                    }
                }
            }
            payViewReady = true
            // If the Lottie background has already started, the animation runs now; otherwise
            // onActivityReady starts it later.
            startGuideAnimation(it)
        }

        val title = view as? GButton
        // The title text is chosen by a remote setting and applies only when the view is a
        // GButton.
        if (SettingsProvider.obtain(IAppSettings::class.java).commonSetting().useNewGuideTitle) {
            title?.text = getString(R.string.App_open_page_29)
        } else {
            title?.text = getString(R.string.App_open_page_2)
        }

        // Recover mode replaces only the pay view's title. It uses the cached price, and falls
        // back to a fixed string when nothing is cached.
        if (payData.isRecoverMode) {
            val sku = payData.sku()
            val priceFromCache: SubscriptionInfo? = if (sku != null) SubscriptionManager.getPriceFromCache(sku) else null
            val title1: SpannableString

            if (priceFromCache == null) {
                title1 = SpannableString(getString(R.string.App_open_page_34))
            } else {
                // Counts the whole PriceUnits.unitMillis spans between start and end, truncating
                // any remainder; for example, a span of 250 with a unitMillis of 100 gives 2.
                val priceUnits = ((priceFromCache.endTime - priceFromCache.startTime) / PriceUnits.unitMillis).toInt()
                // A span shorter than one unit, or an unset start time, falls back to the plain
                // title.
                if (priceUnits > 0 && priceFromCache.startTime > 0L) {
                    // The price text and the unit count, such as "X 2", form the substring that is
                    // highlighted inside the formatted title.
                    val old = priceFromCache.priceText + " " + priceUnits
                    title1 = highlight(
                        getString(R.string.App_open_page_33, old),
                        old,
                        color = R.color.ui_standard_color_primary_main
                    )
                } else {
                    title1 = SpannableString(getString(R.string.App_open_page_34))
                }
            }

            payContainer?.findViewById<GuidePayView>(R.id.payView)?.setTitle(title1)
        }

        // Observe the host lifecycle so the price callbacks are released on destroy
        val owner = activity.findLifecycleOwner()
        // If no lifecycle owner is found, onDestroy never runs and the price callbacks stay
        // registered.
        owner?.lifecycle?.addObserver(this)
    }

    /**
     * Marks the Lottie side as ready and tries to start the animation; nothing happens if
     * payContainer is absent.
     */
    fun onActivityReady(context: Activity) {
        activityReady = true
        context.findViewById<View>(R.id.payContainer)?.let(::startGuideAnimation)
    }

    override fun lottieImageInterceptor(): LottieImageInterceptor {
        return if (payData.isRecoverMode) {
            GuideP5RecoverModeLottieImageInterceptor()
        } else {
            GuideP5NewUserLottieImageInterceptor()
        }
    }

    override fun lottieJsonPath(): String {
        return if (payData.isRecoverMode) {
            "guide/showall/p5_recover_mode.json"
        } else {
            "guide/showall/p5_new_user.json"
        }
    }

    override fun pageId(): String {
        return "payment_activation_guide"
    }

    override fun extraRange(): Pair<Int, Int>? {
        return null
    }

    override fun lottieViewId(): Int {
        return R.id.newUserGuideBackLottie
    }

    override fun subTitle(): String? {
        return null
    }

    /**
     * Builds a fresh Animation on every call.
     */
    fun getEnterAnimation(): Animation = createEnterAnimation()

    override fun bindAnimationListener(activity: Activity) {
        activity.findViewById<SafeLottieView>(R.id.newUserGuideBackLottie)?.let { lottieView ->
            lottieView.addAnimatorListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    onActivityReady(activity)
                }
            })
        }
    }

    fun startGuideAnimation(view: View) {
        if (activityReady && payViewReady && !animationStarted) {
            animationStarted = true
            // Resets the container before animating it, so it starts from its initial state.
            view.resetView()
            view.startAnimation(getEnterAnimation())
        }
    }
}
