package com.ss.android.ui_standard.swipe

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.ViewConfiguration
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import ui.swipe.SwipeAnimatorListener
import kotlin.math.abs

class SwipeLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    companion object {
        private const val OPEN_OFFSET = -300f
    }

    enum class State {
        OPEN, OPENING, CLOSE, CLOSING,
    }

    var isDragging = false
    var isHorizontalSwipe = false
    var touchStartX = 0f
    var lastTouchX = 0f
    var offset = 0f
    var openOffset: Float = OPEN_OFFSET
    private val stateFlow = MutableStateFlow(State.CLOSE)
    val state = stateFlow.asStateFlow()
    private val velocityTracker: VelocityTracker = VelocityTracker.obtain()
    private val offsetAnimator = ValueAnimator()

    init {
        offsetAnimator.addUpdateListener(SwipeAnimatorListener(this))
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        getContentView()?.apply {
            layout(this.left + offset.toInt(), this.top, this.right + offset.toInt(), this.bottom)
        }
        getFunctionIconView()?.apply {
            // Runs after super.onLayout has re-placed the children, so shifts do not add up. The
            // icon moves half as far as the content, e.g. width 1000, icon 200: shift 900 when
            // closed, 750 at offset -300.
            layout(this.left + (this@SwipeLayout.width - this.width / 2 + offset / 2).toInt(), this.top, this.right + (this@SwipeLayout.width - this.width / 2 + offset / 2).toInt(), this.bottom)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event == null) return super.onTouchEvent(event)
        velocityTracker.addMovement(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                isDragging = true
                touchStartX = event.x
                lastTouchX = event.x
            }
            MotionEvent.ACTION_MOVE -> {
                if (isDragging) {
                    if (abs(event.x - touchStartX) > ViewConfiguration.get(context).scaledTouchSlop && !isHorizontalSwipe) {
                        isHorizontalSwipe = true
                        // 禁止父容器拦截 MotionEvent
                        parent?.requestDisallowInterceptTouchEvent(true)
                    }
                    if (isHorizontalSwipe) {
                        val dx = event.x - lastTouchX
                        var targetOffset = dx + offset
                        // Keeps the offset within [openOffset, 0].
                        if (targetOffset < openOffset) targetOffset = openOffset
                        else if (targetOffset > 0) targetOffset = 0f
                        applyOffset(targetOffset)
                    }
                }
                // Updated on every move, even before the slop is passed, so the first drag step is
                // only the latest delta and not the whole slop distance.
                lastTouchX = event.x
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (isDragging && isHorizontalSwipe) {
                    // 1000 gives velocity in pixels per second.
                    velocityTracker.computeCurrentVelocity(1000)
                    val xVelocity = velocityTracker.xVelocity
                    // 向左滑动, 或静止且已超过一半时展开
                    if (xVelocity < 0 || (!(xVelocity > 0) && offset < openOffset / 2)) {
                        offsetAnimator.cancel()
                        offsetAnimator.setFloatValues(offset, openOffset)
                        offsetAnimator.interpolator = OvershootInterpolator(2.0f)
                        offsetAnimator.duration = 300L
                        offsetAnimator.start()
                    } else {
                        animateClose()
                    }
                }
                isDragging = false
                isHorizontalSwipe = false
                velocityTracker.clear()
            }
        }
        return true
    }

    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        event?.apply {
            when (actionMasked) {
                MotionEvent.ACTION_MOVE -> {
                    // DOWN is recorded here because a child may consume it before onTouchEvent
                    // sees it. Past the touch slop, returning true takes the rest of the gesture
                    // from the child.
                    if (abs(event.x - touchStartX) > ViewConfiguration.get(context).scaledTouchSlop && !isHorizontalSwipe) {
                        isHorizontalSwipe = true
                        // 禁止父容器拦截 MotionEvent
                        parent?.requestDisallowInterceptTouchEvent(true)
                        return true
                    }
                    lastTouchX = event.x
                }

                MotionEvent.ACTION_DOWN -> {
                    isDragging = true
                    touchStartX = event.x
                    lastTouchX = event.x
                }
            }
        }
        return super.onInterceptTouchEvent(event)
    }

    /**
     * Child order is fixed: index 0 is the function icon behind, index 1 is the content that
     * slides.
     */
    private fun getContentView() = getChildAt(1)

    private fun getFunctionIconView() = getChildAt(0)

    private fun setMove(targetOffset: Float) {
        // OPEN is tested first, so reaching openOffset reports OPEN rather than OPENING. Otherwise
        // the direction relative to the previous offset decides.
        val isOpen = when {
            targetOffset == openOffset -> State.OPEN
            targetOffset < offset -> State.OPENING
            targetOffset > offset -> State.CLOSING
            targetOffset == 0f -> State.CLOSE
            else -> stateFlow.value
        }
        stateFlow.value = isOpen
        offset = targetOffset
    }

    /**
     * 关闭动画
     */
    fun animateClose() {
        offsetAnimator.cancel()
        offsetAnimator.setFloatValues(offset, 0f)
        offsetAnimator.interpolator = OvershootInterpolator(0f)
        offsetAnimator.duration = 300L
        offsetAnimator.start()
    }

    /**
     * 应用偏移
     */
    fun applyOffset(targetOffset: Float) {
        setMove(targetOffset)
        // The offset only takes effect in onLayout, so a layout pass is required.
        requestLayout()
    }
}
