/*
 * Adds press feedback, touch-area and visibility helpers to Android views. The press helpers pair
 * a touch listener with a click listener wrapped by createDebouncedClick or set through
 * setOnClickListenerDebounced. scaleView and animateScaleUp shrink and restore a view through its
 * ViewPropertyAnimator. getAncestorHelper re-targets one shared TouchAreaExpander, and
 * changeVisibilityWithAlpha fades a view before setting its final visibility.
 */
package com.ss.android.ui_standard

// UIKotlinExt.kt of the first commit with resetScale, setClickListener and bounceWhenPressedItem,
// which no file holds; its bounceWhenPressedSync waits in src/excluded for the crop page.

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.core.view.animation.PathInterpolatorCompat as CubicBezier
import com.ss.android.business.main.solrania.BubbleClickListener
import com.ss.android.common.utility.utils.DeviceUtils
import com.ss.android.common.utility.ui.TouchAreaExpander
import com.ss.android.ui_standard.animate.CubicBezierInterpolator
import com.ss.android.ui_standard.animate.FadeAnimator
import logging.Logger
import kotlin.jvm.internal.Ref
import ui.click.createDebouncedClick
import ui.click.setOnClickListenerDebounced

fun View?.animateScaleUp(
    duration: Long = 300L,
    startDelay: Long = 0L,
    endAction: ClickRunnable? = null
) {
    if (this == null) return
    with(animate()) {
        // Cancels whatever the view's ViewPropertyAnimator is running, such as a scaleView shrink,
        // so the two do not fight over scale.
        cancel()
        scaleX(1f)
        scaleY(1f)
        interpolator = CubicBezierInterpolator(0.5, 0.0, 0.5)
        setDuration(duration)
        setStartDelay(startDelay)
        // endAction may be null; it is always wrapped in NullSafeRunnable before it reaches
        // withEndAction.
        withEndAction(NullSafeRunnable(endAction))
        start()
    }
}


fun View?.scaleView(scale: Float, duration: Long) {
    if (this == null) return
    // Snapping to 1 first makes every shrink start from full size, even if an earlier animation
    // left the view partly scaled.
    this.scaleX = 1f
    this.scaleY = 1f
    with(animate()) {
        cancel()
        scaleX(scale)
        scaleY(scale)
        interpolator = CubicBezierInterpolator(0.5, 0.0, 0.5)
        setDuration(duration)
        // animate() returns the same animator each time, so this clears any start delay left by an
        // earlier animateScaleUp.
        setStartDelay(0)
        start()
    }
}


/**
 * Scales back to 1 from whatever scale a press left, e.g. after scaleView. A null receiver is a
 * no-op.
 */
fun View?.resetScale(duration: Long = 100L, startDelay: Long = 0L) = animateScaleUp(duration, startDelay)

fun View.performHaptic() {
    // Uses VIRTUAL_KEY when DeviceUtils.isBrand reports SMARTISAN and LONG_PRESS otherwise. A
    // false return means no feedback was played, and that case is only logged.
    if (!this.performHapticFeedback(
            if (DeviceUtils.isBrand("SMARTISAN")) HapticFeedbackConstants.VIRTUAL_KEY
            else HapticFeedbackConstants.LONG_PRESS
        )
    ) {
        Logger.d("UIKolinExt", "hapticFeedback failed")
    }

}

/** Sets the view's click listener; the two-argument form does nothing for a null view. */
fun View.setClickListener(listener: View.OnClickListener) = setOnClickListener(listener)

fun setClickListener(view: View?, listener: View.OnClickListener) = view?.setClickListener(listener)

fun View.getAncestorHelper(generation: Int?): TouchAreaExpander {
    // A null or non-positive generation sets ancestor to getParentView(this) when re-targeting an
    // existing helper, while a fresh helper is built from the child alone.
    if (generation == null || generation < 1) {
        var touchDelegate = TouchAreaExpander.instance

        if (touchDelegate == null) {
            touchDelegate = TouchAreaExpander(this)
            TouchAreaExpander.instance = touchDelegate
        } else {
            touchDelegate.child = this
            touchDelegate.ancestor = TouchAreaExpander.getParentView(this)
        }
        return touchDelegate
    } else {
        var ancestorView = this

        // Applies getParentView generation times; for generation 2 the ancestor is
        // getParentView(getParentView(this)).
        for (i in generation downTo 1) {
            ancestorView = TouchAreaExpander.getParentView(ancestorView)
        }
        // Only one TouchAreaExpander instance is kept, so each later call re-targets the helper
        // returned to earlier callers.
        var touchDelegate = TouchAreaExpander.instance

        if (touchDelegate == null) {
            touchDelegate = TouchAreaExpander(this, ancestorView)
            TouchAreaExpander.instance = touchDelegate
        } else {
            touchDelegate.child = this
            touchDelegate.ancestor = ancestorView
        }
        return touchDelegate
    }
}

fun View.bounceOnTouch(alpha: Float = 0.5f, listener: View.OnClickListener? = null) {
    setOnTouchListener(AlphaWhenPressedTouchListener(this, alpha))
    // With no listener, the existing click listener is left in place and only the touch listener
    // is replaced.
    listener?.let { setOnClickListenerDebounced(it) }
}

fun View.bounceWhenPressed(
    listener: View.OnClickListener?,
    onPress: (() -> Unit)?,
    onRelease: (() -> Unit)?
) {
    setOnTouchListener(BounceWhenPressedTouchListener(this, onPress, onRelease))
    // The click listener is always replaced, even for a null listener, in which case a click does
    // nothing.
    setOnClickListener(createDebouncedClick {
        listener?.onClick(this)
    })
}

fun View.bounceWhenPressedItem(
    listener: BubbleClickListener?
) {
    // Shared holder so the touch listener can keep the press start time across callbacks.
    val hostViewDownTime: Ref.ObjectRef<Long?> = Ref.ObjectRef()
    setOnTouchListener(BounceWhenPressedItemTouchListener(hostViewDownTime, this))
    setOnClickListener(createDebouncedClick {
        listener?.onClick(this)
    })
}

/**
 * The callback runs before the haptic, and haptic feedback plays even when listener is null.
 */
internal fun clickAndHaptic(listener: View.OnClickListener?, v: View) {
    listener?.onClick(v)
    v.performHaptic()
}

fun View?.changeVisibilityWithAlpha(visible: Boolean, duration: Long) {
    if (this == null) return
    this.apply {
        // If the view is already in the requested state, nothing animates. INVISIBLE counts as
        // hidden, so hiding an INVISIBLE view leaves it INVISIBLE rather than GONE.
        if ((visibility == View.VISIBLE && visible) || (visibility != View.VISIBLE && !visible)) {
            return@apply
        }
        // Example: showing a GONE view fades alpha from 0 to 1 and ends VISIBLE; hiding a visible
        // one fades 1 to 0 and ends GONE.
        val (visibilityAction, start, end) = if (visible) {
            Triple(
                View.VISIBLE,
                0f,
                1f,
            )
        } else {
            Triple(
                View.GONE,
                1f,
                0f,
            )
        }
        ObjectAnimator.ofFloat(this, "alpha", start, end)
            .apply {
                this.interpolator =
                    CubicBezier.create(0.48f, 0.04f, 0.52f, 0.96f)
                this.duration = duration
                this.addListener(object: Animator.AnimatorListener{
                    override fun onAnimationStart(animation: Animator) {
                       // Made visible at start so a fade-in can be seen; for a fade-out the view
                       // is already visible.
                       this@changeVisibilityWithAlpha.visibility = View.VISIBLE
                    }

                    override fun onAnimationEnd(animation: Animator) {

                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {

                    }

                })
                this.addListener(object: Animator.AnimatorListener{
                    override fun onAnimationStart(animation: Animator) {

                    }

                    override fun onAnimationEnd(animation: Animator) {
                        // Android calls onAnimationEnd after a cancel too, so the final visibility
                        // is set even if the fade is cancelled.
                        this@changeVisibilityWithAlpha.visibility = visibilityAction
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }
                })
            }.start()

    }
}


fun View?.changeVisibility(visible: Boolean) {
    // Same fade with a fixed 200 ms duration.
    changeVisibilityWithAlpha(visible, 200)
}


@SuppressLint("ClickableViewAccessibility")
fun View.customWhenPressed(
    listener: View.OnClickListener? = null,
    onPress: (() -> Unit)? = null,
    onRelease: (() -> Unit)? = null) {
    // Unlike bounceWhenPressed, this touch listener gets no view, only the press and release
    // callbacks.
    setOnTouchListener(BounceTouchListener(onPress, onRelease))

    setOnClickListener(createDebouncedClick {
        listener?.onClick(this)
    })
}

fun View.getViewAnimator(duration: Long): FadeAnimator {
    // Builds a new FadeAnimator on every call; nothing is cached on the view.
    return FadeAnimator(this, duration)
}
