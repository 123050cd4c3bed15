/*
 * Runs the card animations on Android views: a delayed fade-and-overshoot scale-in, a two-step
 * press bounce and a reset to rest. It also decides whether a card's UI state moved from waiting
 * to a result. Each view has at most one tracked AnimatorSet and one pending token, both kept in
 * weak maps so dropped views are not held. Each animation method first calls cancelAnimations, so
 * a new animation replaces the old one. The scale-in starts at once when the view is laid out, or
 * else on its next layout pass, and the token lets a later call or a cancel void that deferred
 * start.
 */
package com.pribelor.business.concurrent_solving.result

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import androidx.core.view.ViewCompat
import app.animation.AnimationCurves
import app.cyrotor.action.ProModelCardUiState
import com.pribelor.business.concurrent_solving.contract.CyroTorProCardStatus
import java.util.WeakHashMap

object CardAnimationUtils {
    /**
     * The scale-in set now running per view; cancelAnimations takes it out, and the end listener
     * removes it only if it is still the same set.
     */
    private val runningAnimators = WeakHashMap<View, Animator>()
    /**
     * Per-view token for a scale-in, compared by identity; a deferred start proceeds only while
     * its own token is still stored.
     */
    private val pendingTokens = WeakHashMap<View, Any>()

    /**
     * Fades alpha from 0 to 1 over 250 ms linearly while scaling from 0.5 to 1 over 416 ms with
     * overshoot, all after delay ms; onEnd runs from the end listener, so it is skipped when
     * cancelAnimations ends the run.
     */
    fun animateScaleIn(
        view: View, delay: Long, onEnd: (() -> Unit)?
    ) {
        // Drops any earlier token and running set with its listeners, so an older onEnd cannot
        // fire after this call.
        cancelAnimations(view)
        val token = Object()
        pendingTokens[view] = token

        // Start frame is applied at once so the card does not show at full size and opacity while
        // waiting for layout or the delay.
        view.translationY = 0f
        view.alpha = 0f
        view.scaleX = 0.5f
        view.scaleY = 0.5f
        view.pivotY = 0f

        // Only a laid-out view with no pending layout has a width that can be trusted for the
        // pivot.
        if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested) {
            if (pendingTokens[view] !== token) return
            pendingTokens.remove(view)

            // Pivot at top center makes the card grow downward from its top edge; for a 300 px
            // wide view pivotX is 150.
            view.pivotX = view.width / 2f
            view.pivotY = 0f

            view.alpha = 0f
            view.scaleX = 0.5f
            view.scaleY = 0.5f

            val animatorSet = AnimatorSet().apply {
                // The delay applies to the whole set, so every child starts together after it.
                startDelay = delay

                val alph = ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f).apply {
                    duration = 250L
                    interpolator = AnimationCurves.linear()
                }
                // 增加 scaleX, scaleY 的动画属性
                val scx = ObjectAnimator.ofFloat(view, View.SCALE_X, 0.5f, 1.0f).apply {
                    duration = 416L
                    interpolator = AnimationCurves.overshoot()
                }
                val scy = ObjectAnimator.ofFloat(view, View.SCALE_Y, 0.5f, 1.0f).apply {
                    duration = 416L
                    interpolator = AnimationCurves.overshoot()
                }

                // The set ends when its longest child ends, so onEnd fires at delay + 416 ms; with
                // delay 100 that is 516 ms after start.
                playTogether(alph, scx, scy)

                addListener(ProCardScaleInEndListener(view, onEnd))
            }
            // Stored before start so cancelAnimations can reach it and the end listener's identity
            // check matches.
            runningAnimators[view] = animatorSet
            animatorSet.start()
        } else {
            // One-shot layout listener that starts the same animation once the view has a real
            // width.
            view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removed first so later layout passes never start the animation again.
                    v.removeOnLayoutChangeListener(this)
                    // A cancel or a newer animateScaleIn replaced or removed the token, so this
                    // stale start is dropped.
                    if (pendingTokens[view] !== token) return
                    pendingTokens.remove(view)

                    // 同上，这里也应用 0f
                    view.pivotX = view.width / 2f
                    view.pivotY = 0f
                    view.alpha = 0f
                    view.scaleX = 0.5f
                    view.scaleY = 0.5f

                    val animatorSet = AnimatorSet().apply {
                        startDelay = delay
                        val alph = ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f).apply {
                            duration = 250L
                            interpolator = AnimationCurves.linear()
                        }
                        val scx = ObjectAnimator.ofFloat(view, View.SCALE_X, 0.5f, 1.0f).apply {
                            duration = 416L
                            interpolator = AnimationCurves.overshoot()
                        }
                        val scy = ObjectAnimator.ofFloat(view, View.SCALE_Y, 0.5f, 1.0f).apply {
                            duration = 416L
                            interpolator = AnimationCurves.overshoot()
                        }
                        playTogether(alph, scx, scy)
                        addListener(ProCardScaleInEndListener(view, onEnd))
                    }
                    runningAnimators[view] = animatorSet
                    animatorSet.start()
                }
            })
        }
    }

    /**
     * Stops both kinds of animation on the view: the token, the tracked AnimatorSet and the
     * ViewPropertyAnimator.
     */
    fun cancelAnimations(view: View) {
        pendingTokens.remove(view)

        // Listeners are removed before cancel because cancel also calls onAnimationEnd, which
        // would otherwise move the pivot and run onEnd.
        runningAnimators.remove(view)?.apply {
            removeAllListeners()
            cancel()
        }

        // Stops a press bounce; a ViewPropertyAnimator end action runs only on a normal end, so
        // cancelling the shrink also prevents the recovery step.
        view.animate().cancel()
    }

    /**
     * Shrinks to 0.9 about the center in 150 ms, then PlayProCardBounceRunnable takes the view
     * back to 1.
     */
    fun playPressBounce(view: View) {
        cancelAnimations(view)

        // 第一段：快速缩小到 0.9
        view.pivotX = view.width / 2f
        view.pivotY = view.height / 2f

        view.animate()
            .scaleX(0.9f)
            .scaleY(0.9f)
            .setDuration(150L)
            .withEndAction(PlayProCardBounceRunnable(
                view
            ))
            .start()
    }

    /**
     * Cancels everything and returns the view to identity translation, alpha and scale.
     */
    fun resetViewState(view: View) {
        cancelAnimations(view)
        view.translationX = 0f
        view.translationY = 0f
        view.alpha = 1f
        view.scaleX = 1f
        view.scaleY = 1f
        // 重置时保持初始 pivot (中心)
        view.pivotX = view.width / 2f
        view.pivotY = view.height / 2f
    }

    /**
     * Clears the tracked set and moves the pivot back to center once the scale is 1, where the
     * move has no visible effect.
     */
    private class ProCardScaleInEndListener(
        private val view: View, private val onEnd: (() -> Unit)?
    ) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            // A newer set may already be stored for the view, so only this exact set is removed.
            if (runningAnimators[view] === animation) {
                runningAnimators.remove(view)
            }
            view.pivotX = view.width / 2f
            view.pivotY = view.height / 2f
            onEnd?.invoke()
        }
    }

    /**
     * True only for the same model id and localRequestId, going from WAITING_NORMAL or LOADING to
     * SUCCESS or FAILED; a null old state gives false, and LOADING to SUCCESS with another
     * localRequestId gives false.
     */
    fun isLoadingToResultTransition(
        oldUiModel: ProModelCardUiState?, next: ProModelCardUiState
    ): Boolean {
        if (oldUiModel == null || oldUiModel.model.id != next.model.id) {
            return false
        }
        val oldIsLoading =
            oldUiModel.status == CyroTorProCardStatus.WAITING_NORMAL || oldUiModel.status == CyroTorProCardStatus.LOADING
        val newIsResult =
            next.status == CyroTorProCardStatus.SUCCESS || next.status == CyroTorProCardStatus.FAILED
        return oldIsLoading && newIsResult && oldUiModel.localRequestId == next.localRequestId
    }
}
