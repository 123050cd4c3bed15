/*
 * Shows the chat input's action button (send, stop or an empty-state action), whose icon,
 * background, size, enabled flag and content description all follow one ActionState. transitionTo
 * is the single entry point: it either applies the new state at once or, for the
 * EMPTY_ACTION/DISABLED pair, cross-fades between the two looks. To cross-fade, it adds a copy of
 * the old look as an overlay in the parent FrameLayout, applies the new state with its icon
 * hidden, and posts ActionButtonUpdateRunnable once layout matches the new size.
 * transitionGeneration is shared by clearOverlay, the layout listener and startOverlayFade, and
 * any callback holding an older generation does nothing. A caller must set stateChangePending
 * right before transitionTo to allow animation.
 */
package com.pribelor.common.business.chatinput.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import com.renvenia.android.h.intelligence.R
import com.pribelor.common.business.chatinput.model.ActionState
import com.ss.android.common.utility.utils.MainThreadUtils
import kotlin.math.roundToInt

internal class ChatInputActionButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : AppCompatImageButton(context, attrs, 0) {
    /**
     * When true, RESPONDING switches to a transparent background, the voice-stop icon and 40dp
     * instead of 32dp.
     */
    private var enhancedAppearance: Boolean = false
    /**
     * Written only by applyState; transitionTo reads it as the state being left.
     */
    var actionState: ActionState = ActionState.DISABLED
        private set
    /**
     * Copy of the previous state's look, added as a sibling in the parent FrameLayout; at most one
     * exists because clearOverlay runs before a new one is made.
     */
    private var overlayView: AppCompatImageView? = null
    private var alphaAnimator: ValueAnimator? = null
    /**
     * Raised by clearOverlay and by each animated transition; callbacks capture the value and bail
     * out once it has moved on.
     */
    private var transitionGeneration: Int = 0
    /**
     * One-shot flag: every transitionTo call reads and clears it, so only the very next call can
     * animate.
     */
    internal var stateChangePending: Boolean = false

    /**
     * stateChangePending is false here, so DISABLED is applied directly; if layoutParams is still
     * null, applyState skips the size step until a later call.
     */
    init {
        scaleType = ScaleType.CENTER
        transitionTo(ActionState.DISABLED)
    }

    /**
     * nextState equals actionState, so this never animates, and it also consumes a pending
     * stateChangePending.
     */
    internal fun setUsesEnhancedAppearance(useEnhanced: Boolean) {
        if (enhancedAppearance == useEnhanced) {
            return
        }
        enhancedAppearance = useEnhanced
        transitionTo(actionState)
    }

    /**
     * Example: with the flag set, EMPTY_ACTION to DISABLED under a FrameLayout overlays the 40dp
     * empty-action look and shrinks the button to the 32dp disabled send icon; READY_TO_SUBMIT to
     * RESPONDING applies instantly.
     */
    fun transitionTo(nextState: ActionState) {
        val shouldAnimate = stateChangePending && actionState != nextState
        stateChangePending = false
        if (!shouldAnimate || !canAnimate(actionState, nextState)) {
            clearOverlay()
            applyState(nextState)
            return
        }

        // The overlay needs a FrameLayout parent to be centered over the button with
        // Gravity.CENTER; other parents get an instant switch.
        val hostView = parent as? FrameLayout
        clearOverlay()
        if (hostView == null) {
            applyState(nextState)
            return
        }

        // clearOverlay already raised the counter; this second raise gives this transition its own
        // value to compare against.
        val generation = transitionGeneration + 1
        transitionGeneration = generation
        val previousState = actionState
        val sourceIcon = getIconResource(previousState)
        val sourceSize = getSizePx(previousState)
        // The previous state's look stays on top while the new state fades in underneath.
        overlayView = AppCompatImageView(context).apply {
            layoutParams = FrameLayout.LayoutParams(sourceSize, sourceSize, Gravity.CENTER)
            // Send icons are scaled to fit; other icons keep their intrinsic size, the same rule
            // applyState uses.
            scaleType = if (sourceIcon == sendEnabledIcon || sourceIcon == sendDisabledIcon) {
                ScaleType.FIT_CENTER
            } else {
                ScaleType.CENTER
            }
            setBackgroundResource(getBackgroundResource(previousState))
            setImageResource(sourceIcon)
            imageAlpha = 255
            isFocusable = false
            hostView.addView(this)
        }

        applyState(nextState)
        // Only the icon is hidden; the new background shows at once under the overlay.
        imageAlpha = 0
        val targetParams = layoutParams
        // If the size changed (32dp to 40dp), width and height stay stale until the next layout
        // pass, so the fade waits for it; the listener removes itself on first call.
        if (targetParams == null || width != targetParams.width || height != targetParams.height) {
            addOnLayoutChangeListener(
                object : OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int,
                    ) {
                        removeOnLayoutChangeListener(this)
                        if (generation != transitionGeneration || !isAttachedToWindow) {
                            return
                        }
                        postOnAnimation(ActionButtonUpdateRunnable(generation, this@ChatInputActionButton))
                    }
                },
            )
        } else {
            // Size already matches the new state, so the fade can be posted for the next animation
            // frame.
            postOnAnimation(ActionButtonUpdateRunnable(generation, this))
        }
    }

    /**
     * Runs on press and enabled changes, keeping the pressed scale and tint in step.
     */
    override fun drawableStateChanged() {
        super.drawableStateChanged()
        updateVisualState()
    }

    /**
     * Drops the overlay and cancels the fade so no copy is left in the parent.
     */
    override fun onDetachedFromWindow() {
        clearOverlay()
        super.onDetachedFromWindow()
    }

    /**
     * The size branch reassigns layoutParams only when the pixel size differs, since reassigning
     * requests a new layout; isEnabled is false only for DISABLED.
     */
    private fun applyState(nextState: ActionState) {
        actionState = nextState
        isEnabled = nextState != ActionState.DISABLED

        val sizePx = getSizePx(nextState)
        val currentParams = layoutParams
        if (currentParams != null && (currentParams.width != sizePx || currentParams.height != sizePx)) {
            currentParams.width = sizePx
            currentParams.height = sizePx
            layoutParams = currentParams
        }

        val backgroundRes = getBackgroundResource(nextState)
        val iconRes = getIconResource(nextState)
        scaleType = if (iconRes == sendEnabledIcon || iconRes == sendDisabledIcon) {
            ScaleType.FIT_CENTER
        } else {
            ScaleType.CENTER
        }
        setBackgroundResource(backgroundRes)

        setImageResource(iconRes)

        // Must follow the isEnabled and actionState updates, because the pressed look reads both.
        updateVisualState()

        contentDescription = context.getString(
            when (nextState) {
                ActionState.RESPONDING -> R.string.chat_input_common_stop
                ActionState.EMPTY_ACTION -> R.string.chat_input_common_empty_action
                else -> R.string.chat_input_common_send
            },
        )
    }

    /**
     * Works with no overlay present; the overlay is hidden at once but detached later on a
     * main-thread post, and imageAlpha is restored to 255.
     */
    private fun clearOverlay() {
        // Bumping the generation invalidates any pending fade callbacks.
        transitionGeneration += 1
        alphaAnimator?.cancel()
        alphaAnimator = null
        val staleOverlay = overlayView
        overlayView = null
        if (staleOverlay != null) {
            staleOverlay.visibility = GONE
            MainThreadUtils.post {
                (staleOverlay.parent as? ViewGroup)?.removeView(staleOverlay)
            }
        }
        imageAlpha = 255
    }

    /**
     * Runs for 240ms linearly: at 0.5, the overlay alpha is 0.5 and imageAlpha is 128 (127.5
     * rounded); stale generation, detached view or no overlay means no animation.
     */
    internal fun startOverlayFade(generation: Int) {
        if (generation != transitionGeneration || !isAttachedToWindow) {
            return
        }
        val previousOverlay = overlayView ?: return
        val animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 240L
            interpolator = LinearInterpolator()
            addUpdateListener { animation ->
                val alpha = animation.animatedValue as Float
                previousOverlay.alpha = 1f - alpha
                imageAlpha = (alpha * 255).roundToInt()
            }
            addListener(
                object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // Cancel also calls onAnimationEnd; clearOverlay raises the generation
                        // before cancelling, so a cancelled fade returns here and leaves cleanup
                        // to it.
                        if (generation != transitionGeneration) {
                            return
                        }
                        val staleOverlay = overlayView
                        if (staleOverlay != null) {
                            overlayView = null
                            staleOverlay.visibility = GONE
                            MainThreadUtils.post {
                                (staleOverlay.parent as? ViewGroup)?.removeView(staleOverlay)
                            }
                        }
                        imageAlpha = 255
                        alphaAnimator = null
                    }
                },
            )
        }
        animator.start()
        alphaAnimator = animator
    }

    private fun updateVisualState() {
        // The pressed look applies only while RESPONDING, enabled and pressed: 0.9 scale plus the
        // tint on icon and background.
        val pressed = actionState == ActionState.RESPONDING && isEnabled && isPressed
        val pressScale = if (pressed) 0.9f else 1f
        alpha = 1f
        scaleX = pressScale
        scaleY = pressScale
        colorFilter = if (pressed) overlayColorFilter else null
        // mutate keeps the tint from reaching other drawables loaded from the same resource.
        background?.mutate()?.colorFilter = if (pressed) overlayColorFilter else null
    }

    @DrawableRes
    private fun getBackgroundResource(state: ActionState): Int {
        // Only non-enhanced RESPONDING gets a drawable background; every other case is
        // transparent.
        if (enhancedAppearance && state == ActionState.RESPONDING) {
            return android.R.color.transparent
        }
        return when (state) {
            ActionState.RESPONDING -> R.drawable.chat_input_common_bg_responding_button
            ActionState.EMPTY_ACTION,
            ActionState.READY_TO_SUBMIT,
            ActionState.DISABLED,
            -> android.R.color.transparent
        }
    }

    @DrawableRes
    private fun getIconResource(state: ActionState): Int {
        if (enhancedAppearance && state == ActionState.RESPONDING) {
            return R.drawable.chat_input_common_ic_voice_stop
        }
        return when (state) {
            ActionState.EMPTY_ACTION -> R.drawable.chat_input_common_ic_live_tutor
            ActionState.READY_TO_SUBMIT -> sendEnabledIcon
            ActionState.RESPONDING -> R.drawable.chat_input_common_ic_responding_stop
            ActionState.DISABLED -> sendDisabledIcon
        }
    }

    /**
     * Converts dp to px, e.g. at density 2.75, 40dp gives 110px and 32dp gives 88px.
     */
    private fun getSizePx(state: ActionState): Int =
        (
            when (state) {
                ActionState.EMPTY_ACTION -> 40
                ActionState.RESPONDING ->
                    if (enhancedAppearance) {
                        40
                    } else {
                        32
                    }
                else -> 32
            } * resources.displayMetrics.density
            ).roundToInt()

    /**
     * Only the EMPTY_ACTION/DISABLED pair, in either direction, cross-fades.
     */
    private fun canAnimate(previousState: ActionState, nextState: ActionState): Boolean {
        return (previousState == ActionState.EMPTY_ACTION && nextState == ActionState.DISABLED) ||
            (previousState == ActionState.DISABLED && nextState == ActionState.EMPTY_ACTION)
    }

    private companion object {
        /**
         * Pressed tint; SRC_ATOP draws it only over non-transparent pixels.
         */
        val overlayColorFilter: PorterDuffColorFilter =
            PorterDuffColorFilter(
                0x33000000,
                PorterDuff.Mode.SRC_ATOP,
            )
        /**
         * Compared by value in applyState and transitionTo to choose FIT_CENTER.
         */
        val sendEnabledIcon: Int = R.drawable.ic_chat_send_enable
        val sendDisabledIcon: Int = R.drawable.ic_chat_send_disable
    }
}
