/*
 * Animates an arrow image. startUpAnimation fades it in while moving its Y offset from 1dp to 5dp,
 * and replays the same set at each end while the state stays UP. startDownAnimation sets the state
 * to DOWN, which ends that loop at its next end, and plays a shorter reverse fade-out before
 * calling back. The down call only has an effect after an up call.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import androidx.appcompat.widget.AppCompatImageView

class UpDownArrowAnimator(private val imageView: AppCompatImageView) {
    /**
     * Starts as DOWN, so calling startDownAnimation before any startUpAnimation returns at once.
     */
    private var currentState: State = State.DOWN
    private val upDuration = 150L  // 上动画持续时间（ms）
    private val downDuration = 100L  // 下动画持续时间（ms）
    private val startAlpha = 0f      // 初始透明度
    /**
     * Pixel offsets computed once at construction from the image's display density; at density 3
     * they are 15 and 3 px.
     */
    private val fromTranslationY = dpToPx(5f).toFloat()
    private val toTranslationY = dpToPx(1f).toFloat()

    /**
     * 启动向上循环动画
     */
    fun startUpAnimation() {
        currentState = State.UP
        // 设置初始状态
        imageView.alpha = startAlpha
        imageView.translationY = toTranslationY

        // 创建向上动画集
        val upAnimatorSet = AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(imageView, View.ALPHA, startAlpha, 1f).apply {
                    duration = upDuration
                },
                ObjectAnimator.ofFloat(imageView, View.TRANSLATION_Y,
                    toTranslationY, fromTranslationY).apply {
                    duration = upDuration
                }
            )
        }

        // 循环播放向上动画
        upAnimatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: android.animation.Animator) {}
            override fun onAnimationEnd(animation: android.animation.Animator) {
                // Replays the same set object at each end; once the state is DOWN, the next end
                // stops the loop.
                if (currentState == State.UP) {
                    upAnimatorSet.start()  // 循环播放
                }
            }
            override fun onAnimationCancel(animation: android.animation.Animator) {}
            override fun onAnimationRepeat(animation: android.animation.Animator) {}
        })

        upAnimatorSet.start()
    }

    /**
     * 启动向下动画
     */
    fun startDownAnimation(onAnimationEnd: () -> Unit) {
        // In that case onAnimationEnd is never invoked.
        if (currentState != State.UP) return  // 只有在上动画状态才能切换

        currentState = State.DOWN
        // 确保初始状态正确
        imageView.alpha = 1f
        // Starts from the up loop's end values, fully opaque at the 5dp offset, and takes 100ms to
        // reach transparent at 1dp.
        imageView.translationY = fromTranslationY

        // 创建向下动画集
        val downAnimatorSet = AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(imageView, View.ALPHA, 1f, startAlpha).apply {
                    duration = downDuration
                },
                ObjectAnimator.ofFloat(imageView, View.TRANSLATION_Y,
                    fromTranslationY, toTranslationY).apply {
                    duration = downDuration
                }
            )
            addListener(object : AnimatorListenerAdapter() {
                // Android also reports an end after a cancel, so the callback runs in that case
                // too.
                override fun onAnimationEnd(animation: Animator) {
                    onAnimationEnd.invoke()
                }
            })
        }

        downAnimatorSet.start()
    }

    /**
     * 密度比
     */
    private fun dpToPx(dp: Float): Float {
        // For example, 5dp at density 2.75 gives 13.75 px.
        val density = imageView.resources.displayMetrics.density
        return dp * density
    }

    enum class State {
        UP,
        DOWN
    }
}
