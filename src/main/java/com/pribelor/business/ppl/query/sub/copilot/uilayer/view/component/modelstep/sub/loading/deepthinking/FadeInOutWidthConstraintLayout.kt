/*
 * A ConstraintLayout that can grow from zero width to its full width while fading through its view
 * alpha. It measures its children normally and then scales the measured width by the animated
 * progress. The FadeInOutViewGroup helpers drive the animator, state and progress. relayout
 * requests a new layout so each progress step takes effect. bindAnimator in init connects the
 * animator to this view before any state change.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.ss.android.ui_standard.fadeinoutlayout.FadeInOutViewGroup
import com.ss.android.ui_standard.fadeinoutlayout.animateFadeIn
import com.ss.android.ui_standard.fadeinoutlayout.animateFadeOut
import com.ss.android.ui_standard.fadeinoutlayout.bindAnimator
import com.ss.android.ui_standard.fadeinoutlayout.setStateAnimated
import com.ss.android.ui_standard.fadeinoutlayout.FadeInOutViewGroup.State

/**
 * 处理从宽度0到宽度最大 的宽度变化。相关动画直接在此View处理。
 */
class FadeInOutWidthConstraintLayout(context: Context, attributeSet: AttributeSet?) :
    ConstraintLayout(context, attributeSet), FadeInOutViewGroup {
    override var state: State = State.VISIBLE
    override val animator = ValueAnimator()
    override var progress = 1f

    /**
     * After the normal measure, the width becomes the spec built from measuredWidth × progress,
     * with the height kept as is; for example, a natural width of 200 with progress 0.25 gives 50.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(
            View.MeasureSpec.makeMeasureSpec((measuredWidth * progress).toInt(), View.MeasureSpec.EXACTLY),
            measuredHeight
        )
    }

    var customMinHeight: Int? = null

    override fun changeState(
        state: State,
        animated: Boolean,
        duration: Long,
        immediate: Boolean
    ) {
        setStateAnimated(state, animated, duration, immediate)
    }

    override val animateTime: Long = 366

    /**
     * The fade works through the real view alpha, so the helpers read and write alpha here.
     */
    override fun getCurAlpha(): Float = alpha

    override fun setCurAlpha(alpha: Float) {
        this.alpha = alpha
    }

    override fun fadeOut(duration: Long, animated: Boolean) {
        animateFadeOut(animated, duration)
    }

    override fun fadeIn(duration: Long, animated: Boolean) {
        animateFadeIn(animated, duration)
    }

    override fun relayout() {
        this.requestLayout()
    }

    init {
        bindAnimator()
    }
}
