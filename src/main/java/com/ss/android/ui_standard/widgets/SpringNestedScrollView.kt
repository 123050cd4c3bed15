/*
 * Adds rubber-band overscroll to a NestedScrollView by moving its first child vertically. While a
 * drag pushes past the top or bottom edge, the child follows half of the finger's movement, and on
 * release it animates back to 0 over 150 ms. When scrolling reaches an edge with no finger down, a
 * 300 ms bounce from 0 to a speed-based peak and back is played. Touch state from ACTION_DOWN is
 * recorded in onInterceptTouchEvent and read by onTouchEvent and onScrollChanged.
 */
package com.ss.android.ui_standard.widgets

import common.base.ui.util.DensityUtils
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.core.widget.NestedScrollView
import com.ss.android.common.utility.context.BaseApplication

open class SpringNestedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    // 状态控制器
    private var lastTouchY = 0f
    /**
     * Records which edge the current pull started from, so that reversing direction can snap the
     * child back to 0 at the right side.
     */
    private var pulledFromTop: Boolean = false
    private var pulledFromBottom: Boolean = false
    // 按下时是否在顶部
    private var startedAtTop: Boolean = true
    // 手指在屏幕上
    private var touchActive = true

    // 回弹动画
    private var springAnimator: ValueAnimator? = null

    // 记录上一次滑动时间，计算差时间计算速度
    private var lastScrollTime: Long = System.currentTimeMillis()

    //是否在顶部
    private val atTop: Boolean
        get() = !canScrollVertically(-1)

    //是否在底部
    private val atBottom: Boolean
        get() = !canScrollVertically(1)

    private val innerChild: View?
    get() = getChildAt(0)

    //动画监听器
    private val updateListener = ValueAnimator.AnimatorUpdateListener {
        (it.animatedValue as? Int)?.let {
            setContentTranslation(it.toFloat())
        }
    }

    /**
     * Relative move, used while dragging; setContentTranslation below sets an absolute value and
     * is used by the animators.
     */
    fun translateContentBy(amount: Float) {
        this.innerChild?.apply {
            translationY += amount
        }
    }

    fun setContentTranslation(amount: Float) {
        this.innerChild?.apply {
            translationY = amount
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev?.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Each gesture's starting state is taken here, because onInterceptTouchEvent
                // receives every ACTION_DOWN.
                startedAtTop = atTop
                lastTouchY = ev.y
                touchActive = true
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        val currentTime = System.currentTimeMillis()
        this.innerChild?.apply {
            // A bounce starts only after release, at an edge, with the child at rest. Speed is in
            // whole pixels per millisecond: for example, 40 px in 8 ms gives 5, so the peak is -(5
            // * 150 * 0.5) = -375 capped to 50 dp before negation, which is -150 at density 3.
            if (!touchActive && (atTop || atBottom) && translationY == 0f) {
                val speed =
                    if (currentTime - lastScrollTime != 0L) (t - oldt) / (currentTime - lastScrollTime) else 0L
                // Integer division makes a slow scroll (under 1 px/ms) or two events in the same
                // millisecond give 0, so no bounce is played.
                if (speed != 0L) {
                    springAnimator?.cancel()
                    springAnimator = ValueAnimator.ofInt(
                        0,
                        -(speed * 150 * 0.5).toInt().coerceAtMost(
                            DensityUtils.dp2px(BaseApplication.getAppContext(), 50).toInt()),
                        0).apply {
                        interpolator = DecelerateInterpolator()
                        duration = 300
                        addUpdateListener(updateListener)
                        start()
                    }
                }
            }
        }
        lastScrollTime = currentTime
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev?.actionMasked) {
            //手指在屏幕上移动
            MotionEvent.ACTION_MOVE -> {
                this.innerChild?.apply {
                    // Delta since the previous move event; lastTouchY is advanced after each move.
                    val deltaY = ev.y - lastTouchY
                    if (startedAtTop) {}
                    else if(translationY == 0f){
                        // 在顶部且向下拉 / 在底部且向上推
                        if (atTop && deltaY > 0) {
                            translateContentBy(deltaY * 0.5f)
                            pulledFromTop = true
                            pulledFromBottom = false
                        }
                        if (atBottom && deltaY < 0) {
                            translateContentBy(deltaY * 0.5f)
                            pulledFromTop = false
                            pulledFromBottom = true
                        }
                    }else{
                        translateContentBy(deltaY * 0.5f)
                        // When the drag reverses back past the rest position (within 0.3 px), the
                        // child snaps to 0 so a pull never crosses over to the other side.
                        if (pulledFromTop && deltaY < 0 && translationY - 0 < 0.3f) {
                            setContentTranslation(0f)
                        } else if (pulledFromBottom && deltaY > 0 && translationY - 0 > -0.3f) {
                            setContentTranslation(0f)
                        }
                    }
                }
                lastTouchY = ev.y
            }
            //手指抬起或事件取消
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL
            -> {
                pulledFromTop = false
                pulledFromBottom = false
                touchActive = false
                val c = this.innerChild
                if (c != null) {
                    // Kotlin binds && tighter, so this runs when at the top, or when at the bottom
                    // with a nonzero translation.
                    if (atTop || atBottom && c.translationY != 0f) {
                        springAnimator?.cancel()
                        springAnimator = ValueAnimator.ofInt(
                            c.translationY.toInt(),
                            0
                        ).apply {
                            interpolator = DecelerateInterpolator()
                            duration = 150
                            addUpdateListener(updateListener)
                            start()
                        }
                    }
                }
            }
        }
        // While the child is displaced after a drag that did not start at the top, the event is
        // consumed here so the scroll view does not scroll at the same time.
        return if (innerChild == null || startedAtTop || innerChild!!.translationY == 0f)
            super.onTouchEvent(ev)
        else true
    }
}
