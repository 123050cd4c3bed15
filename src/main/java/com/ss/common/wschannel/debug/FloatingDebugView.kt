/*
 * Draws a round bubble over an activity's content that can be tapped or dragged and that snaps to
 * the nearer screen side when released. A touch listener tells a quick tap, which calls
 * onClickAction, from a drag, which moves the view within the screen bounds. On release or cancel
 * the listener picks a side and hands the target x to a main-thread animator that eases the view
 * there. Screen bounds are read at construction and again on each configuration change, after
 * which the view re-snaps to its last side.
 */
package com.ss.common.wschannel.debug

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.bytedance.common.utility.UIUtils
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.utils.ScreenUtils

@SuppressLint("ClickableViewAccessibility")
class FloatingDebugView @JvmOverloads constructor(
    context: AppCompatActivity,
) : FrameLayout(context) {

    /**
     * Called on a quick tap, meaning no drag and under 100 ms from down to up; when null, taps do
     * nothing.
     */
    var onClickAction: (() -> Unit)? = null
    /**
     * Raw screen coordinates of the last ACTION_DOWN; the drag threshold is measured from this
     * point.
     */
    private var downRawX = 0f
    private var downRawY = 0f
    /**
     * Raw coordinates of the last pointer position applied to the view, so each drag step moves
     * the view by the delta since then.
     */
    private var lastRawX = 0f
    private var lastRawY = 0f
    private var downTime = 0L
    /**
     * Display size in pixels, refreshed by updateScreenBounds; it limits dragging and sets the
     * right-hand snap target.
     */
    private var screenWidth = 0
    private var screenHeight = 0
    /**
     * Side the view last snapped to, reused when re-snapping after a configuration change.
     */
    var snappedToLeft = true
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    /**
     * Milliseconds for the snap fraction to reach 1.
     */
    private val snapAnimDuration = 240L
    // 悬浮窗背景资源
    private var bubbleDrawable: Drawable? = null
    // 悬浮窗内的文字标签
    private val logTailTv: TextView = TextView(context)
    // 实际展示宽高（px）
    private var bubbleWidth = UIUtils.dpToPx(BaseApplication.getAppContext(), 42f).toInt()
    private var bubbleHeight = UIUtils.dpToPx(BaseApplication.getAppContext(), 42f).toInt()
    // 配置变化（如屏幕旋转）后是否重新吸附到边缘
    private val snapOnConfigurationChanged = true
    private val statusBarHeight = ScreenUtils.getAppStatusBarHeight()
    private val snapAnimator = DragSnapAnimator()

    init {
        layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT,
        )
        logTailTv.apply {
            setTextColor(Color.WHITE)
            textSize = 14f
            gravity = Gravity.CENTER
            text = ""
        }
        // 设置背景
        val bg = bubbleDrawable ?: GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(Color.parseColor("#FF2F54"))
            setSize(bubbleWidth, bubbleHeight)
        }
        logTailTv.background = bg

        // 添加标签到 FrameLayout
        addView(logTailTv, LayoutParams(bubbleWidth, bubbleHeight, Gravity.CENTER))
        setOnTouchListener(DragTouchListener(this))
        // Bounds must be known before the first touch, or dragging would clamp against a
        // zero-sized screen.
        updateScreenBounds()
    }

    /**
     * ======================================
     * 拖动处理（点击、拖动、松手后吸附左右边）
     * ======================================
     */
    private class DragTouchListener(
        private val view: FloatingDebugView,
    ) : OnTouchListener {
        private var isDragging = false
        private var hasHandledClick = false
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    view.downRawX = event.rawX
                    view.downRawY = event.rawY
                    view.lastRawX = event.rawX
                    view.lastRawY = event.rawY
                    isDragging = false
                    hasHandledClick = false
                    view.downTime = System.currentTimeMillis()
                }

                MotionEvent.ACTION_MOVE -> {
                    val dx = event.rawX - view.downRawX
                    val dy = event.rawY - view.downRawY
                    val moveDistanceSquare = dx * dx + dy * dy
                    // This reduces to starting a drag once the squared distance from the down
                    // point passes the squared slop; for example, with a slop of 8, a move of dx 6
                    // and dy 6 gives 72 > 64 and starts dragging.
                    if (!isDragging && ((!isDragging && moveDistanceSquare > view.touchSlop * view.touchSlop) || isDragging)) {
                        isDragging = true
                    }
                    if (isDragging) {
                        // 先按手指移动预期移动
                        var newX = view.x + (event.rawX - view.lastRawX)
                        var newY = view.y + (event.rawY - view.lastRawY)
                        // X 轴碰到边界停止（不反弹）
                        val maxX = 0f.coerceAtLeast(view.screenWidth - view.width.toFloat())
                        newX = newX.coerceIn(0f, maxX)
                        // Y 轴碰到边界停止（不反弹）
                        val maxY = 0f.coerceAtLeast(view.screenHeight - view.height.toFloat())
                        newY = newY.coerceIn(0f, maxY)
                        view.x = newX
                        view.y = newY
                        // lastRaw is only updated while dragging, so the first drag step applies
                        // the full offset since the down and the view catches up with the finger.
                        view.lastRawX = event.rawX
                        view.lastRawY = event.rawY
                    }
                }

                MotionEvent.ACTION_UP -> {
                    val upTime = System.currentTimeMillis()
                    val pressDuration = upTime - view.downTime
                    // For example, an 80 ms press without dragging counts as a click and returns
                    // before snapping, while a 150 ms press without dragging falls through and
                    // snaps instead.
                    if (!isDragging && !hasHandledClick && pressDuration < 100) {
                        hasHandledClick = true
                        // 点击事件：回调 onClickAction
                        view.onClickAction?.invoke()
                        return false
                    }
                    // The side is picked by the view's centre; for example, with x 400, width 126
                    // and screenWidth 1080, the centre is 463, which is below 540, so the view
                    // goes left.
                    view.snappedToLeft = (view.x + view.width / 2f) < (view.screenWidth / 2f)
                    view.animateToSide(view.snappedToLeft)
                    isDragging = false
                    hasHandledClick = false
                }

                MotionEvent.ACTION_CANCEL -> {
                    // While dragging, a cancel keeps the previous snappedToLeft instead of
                    // recomputing it from the current position.
                    if (!isDragging) view.snappedToLeft = (view.x + view.width / 2f) < (view.screenWidth / 2f)
                    view.animateToSide(view.snappedToLeft)
                    isDragging = false
                    hasHandledClick = false
                }
            }
            // UP returns false here, and DOWN, MOVE and CANCEL return true.
            return isDragging || event.action != MotionEvent.ACTION_UP
        }
    }

    // 吸附+过渡动画
    private fun animateToSide(toLeft: Boolean) {
        // screenWidth is the full display width, so this view's width is subtracted to get the
        // rightmost x.
        val targetX = if (toLeft) 0f else (screenWidth - width).toFloat()
        // Only x changes; the current y is passed as the target so the vertical position holds.
        snapAnimator.snapTo(targetX, y)
    }

    /**
     * On each run it moves the view by fraction f of the remaining distance, where f is elapsed
     * time over snapAnimDuration. For example, at 120 ms f is 0.5 and half the remaining gap is
     * covered. Once f reaches 1 the view lands exactly on the target and no further run is posted.
     */
    private inner class DragSnapAnimator : Runnable {
        private val handler = Handler(Looper.getMainLooper())
        private var startTime = 0L
        private var targetX = 0f
        private var targetY = 0f
        override fun run() {
            val fraction = (System.currentTimeMillis() - startTime) / snapAnimDuration.toFloat()
            val f = if (fraction > 1f) 1f else fraction
            val dx = (targetX - x) * f
            val dy = (targetY - y) * f
            x += dx
            y += dy
            if (f < 1f) handler.post(this)
        }
        /**
         * Resetting startTime restarts the easing from the view's current position.
         */
        fun snapTo(targetX: Float, targetY: Float) {
            this@DragSnapAnimator.targetX = targetX
            this@DragSnapAnimator.targetY = targetY
            startTime = System.currentTimeMillis()
            handler.post(this)
        }
    }

    /**
     * Reads the current display metrics, which change after rotation.
     */
    private fun updateScreenBounds() {
        screenWidth = context.resources.displayMetrics.widthPixels
        screenHeight = context.resources.displayMetrics.heightPixels
    }

    /**
     * Bounds are refreshed before snapping so that the right-edge target uses the new width.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        updateScreenBounds()
        if (snapOnConfigurationChanged) {
            animateToSide(snappedToLeft)
        }
    }
}
