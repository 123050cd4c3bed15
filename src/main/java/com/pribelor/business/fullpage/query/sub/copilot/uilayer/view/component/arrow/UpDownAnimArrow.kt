/*
 * An arrow image view meant to switch between up and down with a rotation animation. It starts in
 * the UP state and shows the arrow drawable.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.arrow

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import arrow.ArrowRotationListener
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.extension.getDrawable

/**
 * 尖头上下动画动画箭头
 * 1.箭头，从下到上/从上到下，带动画的切换
 *
 * 状态机
 */
class UpDownAnimArrow @JvmOverloads constructor(context: Context, attr: AttributeSet? = null, defStyle: Int = 0)
    : AppCompatImageView(context, attr, defStyle) {

    companion object {
        private const val DEFAULT_STATE_ID = 0
    }

    // 旋转动画
    private val rotateAnimator = ValueAnimator()
    // 箭头当前状态
    private var currentState: State = State.UP

    // 箭头状态枚举
    enum class State {
        UP,
        DOWN,
    }

    /**
     * The listener is registered once at construction, so every update of rotateAnimator is passed
     * to an ArrowRotationListener bound to this view.
     */
    init {
        // 设置状态切换动画
        rotateAnimator.addUpdateListener(ArrowRotationListener(this@UpDownAnimArrow))

        // 设置初始化的图片
        val upResId = R.drawable.ppl_copilot_arrow
        setImageDrawable(getDrawable(null, upResId))
    }

}
