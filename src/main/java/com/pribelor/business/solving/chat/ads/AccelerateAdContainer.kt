/*
 * A card in the chat's bottom area lets the user watch rewarded ads to raise a speed level from 1
 * up to 3 (shown as max), and, when subscriptions are enabled, also offers a membership purchase.
 * The companion's showAdIfPossible loads the watched-ad progress on the IO dispatcher. It builds a
 * container only when the bottom view is empty, then calls initAdConfig and adds the view.
 * initAdConfig wires the watch button to AdService.showRewardsAds, and each successful result goes
 * to setSpeed. setSpeed applies the first level directly, and later increases go through a success
 * animation and then playSpeedAnimation. The companion's adJob, adCallback and subscription flag
 * are shared by every instance.
 */
package com.pribelor.business.solving.chat.ads

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.chat.ads.accelerate.anim.listener.SpeedFlashListener
import app.chat.ads.accelerate.anim.listener.SpeedSetListener
import app.chat.ads.accelerate.anim.listener.SpeedTextListener
import logging.AppLogger
import app.common.base.service.membership.MemberShipParams as BuyMembershipParams
import app.common.base.service.membership.GauthPlusSubscriptionManager as SubscribeManager
import com.ss.android.common.utility.utils.TimeUtils
import com.ss.android.common.utility.utils.findLifecycleOwnerOfView as findLifecycleOwner
import app.common.base.ui.kit.view.getColor
import app.common.base.hide
import androidx.core.view.isVisible
import app.common.core.view.ext.util.onClick
import com.ss.android.common.utility.extension.setVisible
import app.common.base.show
import app.common.business.ads.track.AdTracker
import com.renvenia.android.h.intelligence.R
import com.welsato.h.service.proto.Pb_I_Service as RpcClient
import com.airbnb.lottie.LottieDrawable
import com.bytedance.rpc.RpcException
import com.pribelor.business.solving.chat.legacy.widget.ChatBottomContainerView
import com.welsato.common.track.IPage
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_AD.ADFinishWatchReq
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_AD.ADWatchProgressReq
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.ui_standard.animate.SafeLottieView
import com.ss.android.ui_standard.shimmerlayout.ShimmerLayout
import com.ss.android.ui_standard.widgets.GradientLayout
import com.ss.commonbusiness.ads.business.AdBusiness
import com.ss.commonbusiness.ads.business.AdLogParams
import com.ss.commonbusiness.ads.business.AdService
import java.lang.ref.WeakReference
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds the level already shown in adsWatched, and that value only grows, so late or repeated
 * results never lower it.
 */
class AccelerateAdContainer : ConstraintLayout {
    private val adTitle by lazy { findViewById<TextView>(R.id.ad_title) }
    private val adSubtitle by lazy { findViewById<TextView>(R.id.ad_subtitle) }
    private val adSpeedText by lazy { findViewById<TextView>(R.id.ad_speed_text) }
    private val adSpeedIcon by lazy { findViewById<SpeedProgressView>(R.id.ad_speed_icon) }
    private val adSpeedFlash by lazy { findViewById<ImageView>(R.id.ad_speed_flash) }
    private val adWatchBtn by lazy { findViewById<CardView>(R.id.ad_watch_btn) }
    private val adWatchTextNormal by lazy { findViewById<TextView>(R.id.ad_watch_text) }
    private val adWatchTextPlus by lazy { findViewById<TextView>(R.id.ad_watch_text_plus) }
    private val adWatchLoading by lazy { findViewById<SafeLottieView>(R.id.ad_watch_loading) }
    private val adSpeedContainer by lazy { findViewById<ShimmerLayout>(R.id.ad_speed_container) }
    private val adPlusTitleLogo by lazy { findViewById<ImageView>(R.id.ad_title_plus_logo) }

    /**
     * Held weakly so the view does not keep the activity alive; it stays null until initAdConfig,
     * and when it is null or cleared setSpeed skips the animation.
     */
    private var activityRef: WeakReference<Activity>? = null
    /**
     * The speed level currently shown, 0 until the first setSpeed call.
     */
    private var adsWatched = 0
    /**
     * Set when the purchase button is clicked, not when a purchase succeeds; resetAfterPurchase
     * acts only while it is true and clears it.
     */
    private var buyClicked = false

    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.chat_accelerate_ad_layout, this)
        // Converts 24dp to pixels, rounding to nearest: at density 3 this is 72 + 0.5 = 72.5,
        // truncated to 72.
        val dp = (BaseApplication.instance.resources.displayMetrics.density * 24f + 0.5f).toInt()
        setPadding(0, dp, 0, dp)
    }

    /**
     * Ignores any level equal to or below the current one. The animated path is taken only when a
     * level was already shown. With adsWatched 1 and speed 2 it animates; with adsWatched 0 and
     * speed 3 (first call) it applies directly.
     */
    private fun setSpeed(speed: Int) {
        if (adsWatched >= speed) return
        val play = adsWatched != 0 && speed != adsWatched
        // Updated before the animation starts, so a second result for the same level arriving
        // mid-animation is dropped by the check above.
        adsWatched = speed
        val activity = activityRef?.get()
        if (play && activity != null) {
            AddSpeedSuccessAnimator.showAnimation(activity) {
                playSpeedAnimation(speed)
            }
        } else {
            setSpeedInner(speed)
        }
    }

    /**
     * Levels outside 1..3 leave the current flash image unchanged.
     */
    internal fun setSpeedFlashIcon(speed: Int) {
        when (speed) {
            1 -> adSpeedFlash.setImageResource(R.drawable.ad_speed_1_flash)
            2 -> adSpeedFlash.setImageResource(R.drawable.ad_speed_2_flash)
            3 -> adSpeedFlash.setImageResource(R.drawable.ad_speed_max_flash)
            else -> {}
        }
    }

    /**
     * Speeds of 3 or more all use the max subtitle, text and flash; lower speeds embed the number
     * into the subtitle format.
     */
    internal fun setSpeedInner(speed: Int) {
        // 更新速度文案
        if (speed < 3) {
            adSubtitle.text = context.getString(
                R.string.solving_accelerate_ad_subtitle,
                context.getString(R.string.solving_accelerate_ad_speed, speed)
            )
        } else {
            adSubtitle.text = context.getString(R.string.solving_accelerate_ad_speed_max)
        }

        setSpeedText(speed)
        setSpeedFlashIcon(speed)

        // 设置速度进度条
        adSpeedIcon.apply {
            this.speed = speed
            // The progress value reported once the icon's width is known becomes the shimmer's
            // right bound, with the frame limit fixed at 60.
            onWidthReady { currProgress ->
                adSpeedContainer.apply {
                    shimmerFrameLimit = 60
                    shimmerRightBound = currProgress
                }
            }
        }

        // 设置最后是否可以继续点击
        if (speed < 3) {
            // Below max, the watch button stays visible and the shared adCallback runs on every
            // such update; at max the button is hidden.
            adWatchBtn.show()
            adCallback?.invoke()
        } else {
            adWatchBtn.hide()
        }

        // Once the watch button is gone, the purchase group is hidden too, so at max neither offer
        // remains.
        if (!adWatchBtn.isVisible && findViewById<Group>(R.id.plusButtonGroup).isVisible) {
            findViewById<Group>(R.id.plusButtonGroup).hide()
        }
    }

    internal fun setSpeedText(speed: Int) {
        adSpeedText.apply {
            if (speed < 3) {
                text = context.getString(R.string.solving_accelerate_ad_speed, speed)
                // Level 2 gets one colour; level 1, and any lower value, gets the other.
                val color = if (speed == 2) R.color.yellow_FF7901 else R.color.yellow_FFB600
                setTextColor(getColor(color))
            } else {
                text = context.getString(R.string.solving_max)
                setTextColor(getColor(R.color.yellow_FF5D01))
            }
        }
    }

    /**
     * Runs all ten animators together after a 200ms set delay. Within the set, the progress width
     * grows over 0–400ms, while the flash and text rotate or scale over 200–600ms. Both fade out
     * over 200–400ms and fade back in over 400–600ms, so the listeners attached to the fade-outs
     * change content while it is invisible.
     */
    private fun playSpeedAnimation(speed: Int) {
        val textTypeInProgressAnimator = adSpeedIcon.createWidthAnimator(speed)
            .apply {
                duration = 400
            }
        // Keyframes tilt the flash to 12 degrees, hold, then return to 0.
        val translateAnimator = ObjectAnimator.ofFloat(adSpeedFlash, "rotation", 0f, 12f, 12f, 0f).apply {
            duration = 400
            startDelay = 200
        }
        val downAnimatorX = ObjectAnimator.ofFloat(adSpeedFlash, "scaleX", 1f, 1.2f, 1.2f, 1f).apply {
            duration = 400
            startDelay = 200
        }
        val downAnimatorY = ObjectAnimator.ofFloat(adSpeedFlash, "scaleY", 1f, 1.2f, 1.2f, 1f).apply {
            duration = 400
            startDelay = 200
        }
        // Ends at 400ms, exactly when alphaAnimatorShow begins, leaving no gap or overlap in the
        // flash's alpha.
        val alphaAnimatorHide = ObjectAnimator.ofFloat(adSpeedFlash, "alpha", 1f, 0f).apply {
            duration = 200
            startDelay = 200   // 0~50% 关闭
            addListener(SpeedFlashListener(this@AccelerateAdContainer, speed))
        }
        val alphaAnimatorShow = ObjectAnimator.ofFloat(adSpeedFlash, "alpha", 0f, 1f).apply {
            duration = 200
            startDelay = 400  // 50%~100% 显示
        }
        val scaleAnimatorX = ObjectAnimator.ofFloat(adSpeedText, "scaleX", 1f, 1.3f, 1.3f, 1f).apply {
            duration = 400
            startDelay = 200
        }
        val scaleAnimatorY = ObjectAnimator.ofFloat(adSpeedText, "scaleY", 1f, 1.3f, 1.3f, 1f).apply {
            duration = 400
            startDelay = 200
        }
        val textAnimatorHide = ObjectAnimator.ofFloat(adSpeedText, "alpha", 1f, 0f).apply {
            duration = 200
            startDelay = 200   // 0~50% 关闭
            addListener(SpeedTextListener(this@AccelerateAdContainer, speed))
        }
        val textAnimatorShow = ObjectAnimator.ofFloat(adSpeedText, "alpha", 0f, 1f).apply {
            duration = 200
            startDelay = 400 // 50%~100% 显示
        }
        AnimatorSet().apply {
            playTogether(
                textTypeInProgressAnimator, translateAnimator,
                downAnimatorX, downAnimatorY,
                alphaAnimatorHide, alphaAnimatorShow,
                scaleAnimatorX, scaleAnimatorY,
                textAnimatorHide, textAnimatorShow
            )
            // The set listener receives every child animator and the target speed.
            addListener(
                SpeedSetListener(
                    this@AccelerateAdContainer,
                    textTypeInProgressAnimator,
                    translateAnimator,
                    downAnimatorX,
                    downAnimatorY,
                    alphaAnimatorHide,
                    alphaAnimatorShow,
                    scaleAnimatorX,
                    scaleAnimatorY,
                    textAnimatorHide,
                    textAnimatorShow,
                    speed
                )
            )
            startDelay = 200
        }.start()
    }

    /**
     * A VIP trial card forces the starting level to 3, whatever watchedCount says; the trial tag
     * is shown only when the subscription function is open.
     */
    fun initAdConfig(activity: AppCompatActivity, solutionId: Long, watchedCount: Int, isVipTrialCard: Boolean) {
        activityRef = WeakReference(activity)
        val defaultSpeed = if (isVipTrialCard) {
            findViewById<LinearLayout>(R.id.vipTrialTag).setVisible(isSubscribeFuncOpen)
            3
        } else {
            watchedCount
        }

        // With subscriptions open, the plus label and ad button colour are used, and the purchase
        // group appears only for users who are not yet subscribed.
        val isVipEnable = isSubscribeFuncOpen
        if (isVipEnable) {
            adWatchTextPlus.show()
            adWatchTextNormal.hide()
            // 如果没有开通会员
            if (!SubscribeManager.isSubscribed()) {
                findViewById<Group>(R.id.plusButtonGroup).show()
                AdTracker.trackShow(activity, "teacher")
                findViewById<GradientLayout>(R.id.ad_plus_accelerate).onClick {
                    val params = BuyMembershipParams(solutionId.toString(), "teacher")
                    SubscribeManager.launchBuyMembership(params, (activity as? IPage)?.getCurrentPageInfo()?.pageName)
                    // Marks the click so a later refreshAd with a successful purchase can switch
                    // the card to the member state.
                    buyClicked = true
                    AdTracker.trackClick(activity, "teacher")
                }
            } else {
                findViewById<Group>(R.id.plusButtonGroup).hide()
            }
            adWatchBtn.setCardBackgroundColor(ContextCompat.getColor(context, R.color.solving_color_ad_button))
        } else {
            adWatchTextNormal.show()
            adWatchTextPlus.hide()
            findViewById<Group>(R.id.plusButtonGroup).hide()
            adWatchBtn.setCardBackgroundColor(getColor(R.color.yellow_FFB600))
        }

        // Picks the label matching the branch above, so the one hidden during loading is the one
        // that was visible.
        val adWatchText = if (isVipEnable) adWatchTextPlus else adWatchTextNormal
        adWatchBtn?.onClick {
            adWatchLoading.apply {
                setAnimation("button_loading/button_loading.json")
                repeatCount = LottieDrawable.INFINITE
                show()
            }
            adWatchText?.hide()
            // adsLeft is clamped at zero: with adsWatched 1 it logs 2, and with 3 it logs 0.
            val logParams = AdLogParams()
                .adsNum(adsWatched)
                .adsLeft(max(3 - adsWatched, 0))
                .traceId()
                .apply {
                    (activity as? IPage)?.apply { addPageInfo(this) }
                }
            logParams.solutionId(solutionId.toString())
            val finishWatchReq = ADFinishWatchReq().apply {
                // Uses the same bizType, bizID and bizIDType as the progress request in
                // showAdIfPossible.
                bizType = 3
                bizID = solutionId
                bizIDType = 2
            }
            AdService.showRewardsAds(
                activity,
                req = finishWatchReq,
                adSlot = null,
                logParams = logParams,
                onWatchEnd = {
                    AppLogger.d("showBizCrowdAccelerateAd result=$it")
                    adWatchLoading.hide()
                    adWatchText?.show()
                    if (it.isSuccess) {
                        // The server's watched count for the stage plus one becomes the new level,
                        // e.g. 1 watched gives level 2; setSpeed drops it if it is not higher.
                        setSpeed(it.watchedADCountInStage.toInt() + 1)
                    }
                },
                rewardType = 3
            )
        }

        // Called last, after the handlers are wired. Because adsWatched is still 0 here, this
        // first level is applied without animation.
        setSpeed(defaultSpeed)
    }

    /**
     * Runs at most once per purchase click. It swaps the title to the member text and raises the
     * level to 3; if the level is already 3, setSpeed returns early and only the title, group and
     * button change.
     */
    fun resetAfterPurchase() {
        if (buyClicked) {
            buyClicked = false
            adPlusTitleLogo.show()
            adTitle.setText(R.string.solving_plus_highest_solving_speed)
            adSubtitle.setText(R.string.solving_plus_all_question_accelerated)
            findViewById<Group>(R.id.plusButtonGroup).hide()
            adWatchBtn.hide()
            setSpeed(3)
        }
    }

    companion object {
        /**
         * Shared by all instances, so at most one progress load runs at a time.
         */
        private var adJob: Job? = null
        /**
         * A single callback for all containers; each setAdCallback replaces the previous one.
         */
        private var adCallback: (() -> Unit)? = null
        /**
         * Read once, when the companion is first initialized, and reused afterwards.
         */
        private val isSubscribeFuncOpen = SubscribeManager.isSubscribeFuncOpen()

        /**
         * Returns false only while a previous load is still active. Otherwise it returns true at
         * once, even when no lifecycle owner is found or no card ends up being shown.
         */
        fun showAdIfPossible(
            activity: AppCompatActivity,
            bottomView: ChatBottomContainerView,
            solutionId: Long,
            isVipTrialCard: Boolean,
        ): Boolean {
            if (adJob?.isActive == true) return false
            val owner = bottomView.findLifecycleOwner()
            if (owner != null) {
                adJob = owner.lifecycleScope.launch {
                    val watchedCount = withContext(Dispatchers.IO) {
                        val adInfo = AdBusiness.getAdConfigOrNull()
                        // Returning 0 here makes the check after withContext skip the card when
                        // there is no ad config or ads are not allowed.
                        if (adInfo == null || !AdBusiness.isAdAllowed()) return@withContext 0
                        val progressReq = ADWatchProgressReq().apply {
                            bizType = 3
                            bizID = solutionId
                            bizIDType = 2
                            idemTimestamp = TimeUtils.currentMillis()
                        }
                        // Only RpcException is caught here; any other exception escapes the
                        // coroutine.
                        val watchedInStage = try {
                            RpcClient.aDWatchProgressSync(progressReq).watchedADCountInStage.toInt()
                        } catch (e: RpcException) {
                            AppLogger.e("aDWatchProgressSync error", e)
                            -1   // 出错时返回 -1，加 1 后为 0，不展示广告
                        }
                        watchedInStage + 1   // 已经看过的广告 + 1，就是接下来要去看的广告
                    }
                    // Covers both the disallowed case (0) and the RPC error case (-1 + 1 = 0).
                    if (watchedCount <= 0) return@launch
                    // Any existing child, such as an earlier card, prevents a second one from
                    // being added.
                    if (bottomView.childCount == 0) {
                        AccelerateAdContainer(activity).apply {
                            // Configured before being attached, so the first level is set before
                            // the view is laid out.
                            initAdConfig(activity, solutionId, watchedCount, isVipTrialCard)
                            bottomView.addView(this)
                            // One-shot listener: it removes itself on the first layout pass and
                            // then scrolls the chat to the last message, so the new card is
                            // visible.
                            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                                override fun onGlobalLayout() {
                                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                                    bottomView.scrollMsgToLast()
                                }
                            })
                        }
                    }
                }
            }
            return true
        }

        fun setAdCallback(callback: () -> Unit) {
            adCallback = callback
        }

        /**
         * Only the first child of the bottom view is checked, and only a successful purchase
         * triggers the reset.
         */
        fun refreshAd(bottomView: ChatBottomContainerView, isBuySuccess: Boolean) {
            if (bottomView.childCount > 0) {
                val adContainer = bottomView.getChildAt(0)
                if (adContainer is AccelerateAdContainer && isBuySuccess) {
                    adContainer.resetAfterPurchase()
                }
            }
        }

        /**
         * Cancels only the pending load; a card already added stays in place. The cancelled job is
         * no longer active, so the next showAdIfPossible can proceed.
         */
        fun cancelAd() {
            adJob?.cancel()
        }
    }
}
