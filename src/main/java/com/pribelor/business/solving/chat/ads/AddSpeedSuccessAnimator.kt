/*
 * Plays a one-time success effect for a speed boost in a non-touchable popup at the bottom of an
 * activity. showAnimation clears any earlier run, inflates the layout, wires its two Lottie views
 * and posts the popup's show 100 ms later. When the flash animation ends, startFlyAnimation
 * shrinks, fades and moves the whole view for 400 ms, and SuccessAnimatorListener then runs
 * cancelRunnable to dismiss it. The popup, activity reference and fly animator live in this
 * singleton, so only one effect exists at a time.
 */
package com.pribelor.business.solving.chat.ads

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import com.airbnb.lottie.LottieAnimationView
import com.ss.android.common.utility.context.BaseApplication
import logging.AppLogger
import com.widget.view.ext.safeRun as runQuietly
import com.widget.view.ext.safeRun as runSafely
import com.ss.android.common.utility.utils.ScreenUtils
import com.renvenia.android.h.intelligence.R
import java.lang.ref.WeakReference

object AddSpeedSuccessAnimator {

    /**
     * Shared by showAnimation and cancelRunnable; null while nothing is on screen or after a
     * dismiss.
     */
    private var speedPopup: PopupWindow? = null
    /**
     * Weak so a pending delayed show does not keep a closed activity alive; set on each
     * showAnimation call before the show is posted.
     */
    private lateinit var activityRef: WeakReference<Activity>
    private val mainHandler: Handler = Handler(Looper.getMainLooper())
    private var flyAnimator: AnimatorSet? = null

    fun showAnimation(activity: Activity, lottieFinishCallback: () -> Unit) {
        // Dismiss any popup still on screen and drop its pending show, its fly-out and pending
        // postings of the dismiss, so they cannot later close the new popup.
        flyAnimator?.removeAllListeners()
        flyAnimator?.cancel()
        flyAnimator = null
        // Clears every pending post on this handler, including the delayed show from an earlier
        // call.
        mainHandler.removeCallbacksAndMessages(null)
        // Runs synchronously here, so the old popup is dismissed before the field is replaced.
        cancelRunnable.run()
        mainHandler.removeCallbacks(cancelRunnable)

        val view = LayoutInflater.from(activity).inflate(R.layout.add_speed_animation_layout, null)

        view.findViewById<LottieAnimationView>(R.id.flash_lottie_view)?.apply {
            // Uses the lambda helper at the end of this file; when the flash ends, the fly-out
            // starts first and the caller's callback fires after it.
            addAnimatorListener(
                onEnd = {
                    startFlyAnimation(view)
                    lottieFinishCallback.invoke()
                }
            )
        }

        view.findViewById<LottieAnimationView>(R.id.bubble_lottie_view)?.apply {
            addAnimatorListener(
                onEnd = {
                    visibility = View.GONE
                }
            )
        }

        speedPopup = PopupWindow(view)
        activityRef = WeakReference(activity)

        speedPopup?.apply {
            // The popup takes no touches or focus, so the activity underneath keeps receiving
            // input.
            isTouchable = false
            isFocusable = false
            isOutsideTouchable = false

            width = ScreenUtils.getScreenWidth(activity)
            // 590 dp converted to pixels with rounding: at density 3 this is 3 × 590 + 0.5 =
            // 1770.5, truncated to 1770.
            height = (BaseApplication.instance.resources.displayMetrics.density * 590 + 0.5f).toInt()

            val offsets = intArrayOf(0, 0)

            // The show waits 100 ms and reads activityRef when it runs; because earlier posts were
            // removed above, that is the activity from this call.
            mainHandler.postDelayed({
                val curActivity = activityRef.get() ?: return@postDelayed
                // A null window token means the decor view is not attached yet; in that case, or
                // when the activity is ending, only a log line is written and the popup stays
                // assigned but unshown until the next dismiss.
                if (curActivity.window.decorView.windowToken != null && !curActivity.isDestroyed && !curActivity.isFinishing) {
                    runSafely {
                        showAtLocation(
                            curActivity.window.decorView, Gravity.BOTTOM or Gravity.START,
                            offsets[0], offsets[1]
                        )
                    }
                } else {
                    AppLogger.d("Popup", "window token null")
                }
            }, 100)
        }
    }

    /**
     * Moves the view right and down while fading it out and scaling it to 30%. Example at density
     * 3 on a 1080 px screen: 79 dp gives 237.5, doubled to 475; 47 dp gives 141; the X target is
     * (1080 − 475 + 141) / 2 = 373 px and the Y target is 975.5 px.
     */
    fun startFlyAnimation(view: View) {
        val screenWidth = ScreenUtils.getScreenWidth(view.context).toFloat()
        val ofTranslationX = ObjectAnimator.ofFloat(
            view, "translationX",
            (screenWidth
                    - (BaseApplication.instance.resources.displayMetrics.density * 79 + 0.5f) * 2
                    + (BaseApplication.instance.resources.displayMetrics.density * 47 + 0.5f).toInt()) / 2
        )

        val ofTranslationY = ObjectAnimator.ofFloat(
            view, "translationY",
            BaseApplication.instance.resources.displayMetrics.density * 325 + 0.5f
        )

        val ofAlpha = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f)

        val ofScaleX = ObjectAnimator.ofFloat(view, "scaleX", 1f, 0.3f)
        val ofScaleY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 0.3f)


        flyAnimator = AnimatorSet().apply {
            duration = 400L
            playTogether(ofTranslationX, ofTranslationY, ofAlpha, ofScaleX, ofScaleY)
            start()
            addListener(SuccessAnimatorListener())
        }
    }

    /**
     * Public so SuccessAnimatorListener can run it; after the first run the field is null, so
     * further runs do nothing.
     */
    val cancelRunnable: Runnable = Runnable {
        runQuietly {
            speedPopup?.dismiss()
            speedPopup = null
        }
    }
}

/**
 * Adapts the two lambdas to Animator.AnimatorListener, and cancel and repeat events are ignored;
 * crossinline is required because the lambdas are called from inside the anonymous object.
 */
private inline fun LottieAnimationView.addAnimatorListener(
    crossinline onEnd: () -> Unit = {},
    crossinline onStart: () -> Unit = {}
) {
    addAnimatorListener(object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            onStart()
        }

        override fun onAnimationEnd(animation: Animator) {
            onEnd()
        }
        override fun onAnimationCancel(animation: Animator) {}

        override fun onAnimationRepeat(animation: Animator) {}
    })
}

/**
 * Ends the fly-out by dismissing the popup through cancelRunnable; the other events are ignored.
 */
class SuccessAnimatorListener : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {}

    override fun onAnimationEnd(animator: Animator) {
        AddSpeedSuccessAnimator.cancelRunnable.run()
    }

    override fun onAnimationCancel(animator: Animator) {}

    override fun onAnimationRepeat(animator: Animator) {}
}
