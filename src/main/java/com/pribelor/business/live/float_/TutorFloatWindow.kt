/*
 * Shows TutorFloatContentView as an overlay through the WindowManager and lets the user drag it,
 * snap it to a side or tuck it past the right edge. show uses the activity's config, the app's
 * foreground state and the overlay permission to decide whether to add, reposition or remove the
 * view. The shared companion layoutParams holds the position across removals. RawTouchListener
 * rebuilds touches in screen coordinates for a GestureDetector: scrolls move the window in
 * Dragging state, taps go to the content or icon listener, and lifting the finger runs
 * SnapRunnable. SnapRunnable picks Expand or Collapsed from x and clamps y, and applyState
 * restyles the icon and background and reports fold changes.
 */
package com.pribelor.business.live.float_

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.provider.Settings
import android.view.GestureDetector
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Group

import com.android.kwdy.lgradient.GradientFrameLayout
import com.android.kwdy.lgradient.GradientView
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.live.utils.TutorProLogWrapper
import com.ss.android.common.utility.context.BaseApplication
import com.ss.commonbusiness.context.BaseActivity

import common.base.feature.config.FloatWindowConfig
import common.base.feature.config.floatWindowConfig
import common.base.utils.CoroutineUtils
import com.ss.android.common.utility.lifecycle.ActivityStack
import common.base.utils.ui.app.screen.StatusBarUtils
import common.device.display.metrics.UIUtils
import common.device.system.service.window.manager.provider.WindowManagerHolder
import com.welsato.common.track.CommonEventTracker
import common.tutor.live.window.floating.FloatIconClickListener
import common.tutor.live.window.floating.FloatLifecycleCallbacks
import common.tutor.live.window.floating.FloatRefreshRunnable
import common.tutor.live.window.floating.ITutorFloat
import common.view.gradient.drawable.GradientBorderDrawable

/**
 * 展示与窗口
 *
 */
class TutorFloatWindow(
    val contentView: TutorFloatContentView = TutorFloatContentView(
        context = BaseApplication.getApplication()
    )
) : ITutorFloat {

    /**
     * Expand and Collapsed are resting states picked by SnapRunnable; Dragging is applied on every
     * scroll step and never stored in expandState.
     */
    enum class ExpandCollapsedState {
        Expand,
        Dragging,
        Collapsed
    }

    private var normalBackground: LayerDrawable? = null
    private var borderlessBackground: LayerDrawable? = null
    /**
     * show does nothing unless this is already true; dismiss clears it after removing the window.
     */
    var shown = false

    // 背景阴影宽度，不算到review宽度中
    private val bottomShadowGap =
        CoroutineUtils.getDimensionPixelSize(R.dimen.live_float_content_bottom_shadow_gap)

    /**
     * Widens the vertical limit in maxY and pushes the collapsed position further right in
     * SnapRunnable.
     */
    private val otherShadowGap =
        CoroutineUtils.getDimensionPixelSize(R.dimen.live_float_content_other_shadow_gap)

    private val edgeMargin = UIUtils.dp2px(BaseApplication.getApplication(), 8).toInt()

    var config = FloatWindowConfig()
    /**
     * Changed only inside applyState, and only when animate is true, so snaps started by
     * collapse() leave it unchanged.
     */
    private var expandState: ExpandCollapsedState = ExpandCollapsedState.Expand

    // 距离顶部底部的间距（可拖动)
    private val maxY =
        StatusBarUtils.getScreenHeight() - StatusBarUtils.getStatusBarHeight(BaseApplication.getApplication()) - edgeMargin + otherShadowGap

    /**
     * Captured once, when the window object is created.
     */
    private val screenWidth =
        StatusBarUtils.getScreenWidth()
    val refreshRunnable = FloatRefreshRunnable(this)
    val lifecycleCallback = FloatLifecycleCallbacks(this)
    private val iconClickListener = FloatIconClickListener(this)
    private val contentClickListener = View.OnClickListener { }

    init {
        val detector = GestureDetector(BaseApplication.getApplication(), GestureListener())
        detector.setIsLongpressEnabled(false)
        contentView.setOnTouchListener(RawTouchListener {
            detector.onTouchEvent(it)
        })
    }

    companion object {
        /**
         * Shared by every instance and kept after removeWindow, so the last dragged position is
         * reused when the view is added again.
         */
        var layoutParams: WindowManager.LayoutParams? = null
    }

    fun show(activity: Activity) {
        TutorProLogWrapper.log("TutorFloatWindow", "tryShowOrRefresh")
        // Config is refreshed only when the activity is a BaseActivity; otherwise the previous
        // config stays in force.
        if (shown) {
            (activity as? BaseActivity)?.let { config = it.floatWindowConfig() }
            if (config.enable) {
                if (!ActivityStack.inBackground) {
                    // When the app is in the background, or the overlay permission (checked from
                    // API 23) is missing, the window is left as it is rather than removed.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(
                            BaseApplication.getApplication()
                        )
                    ) {
                        if (!contentView.isAttachedToWindow) {
                            TutorProLogWrapper.log("TutorFloatWindow", "addWindow")
                            layoutParams = (layoutParams ?: WindowManager.LayoutParams().apply {
                                type =
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                                        WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                                    else WindowManager.LayoutParams.TYPE_PHONE
                                format = PixelFormat.RGBA_8888
                                flags =
                                    (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                                            or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                                            or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
                                width = WindowManager.LayoutParams.WRAP_CONTENT
                                height = WindowManager.LayoutParams.WRAP_CONTENT
                                // With BOTTOM|RIGHT gravity, x counts from the right edge and y
                                // from the bottom edge, so a larger x moves the window left and a
                                // larger y moves it up.
                                gravity = Gravity.BOTTOM or Gravity.RIGHT
                                x = 0
                                y = topOffset
                            }).apply {
                                // Reused params are clamped again because topOffset follows
                                // config.bottomOffset, which can differ per activity.
                                y = y.coerceAtLeast(topOffset)
                            }
                            if (config.autoCollapse && expandState != ExpandCollapsedState.Collapsed) {
                                // Added invisible so it is not seen at its old spot; SnapRunnable
                                // makes it visible once it has moved to the collapsed position,
                                // which is posted until the view has a width.
                                contentView.visibility = View.INVISIBLE
                                WindowManagerHolder.getWindowManager().addView(contentView, layoutParams)
                                collapse()
                            } else {
                                WindowManagerHolder.getWindowManager().addView(contentView, layoutParams)
                            }
                        } else {
                            TutorProLogWrapper.log("TutorFloatWindow", "addWindow--isAttachedToWindow")
                            layoutParams?.let {
                                it.y = it.y.coerceAtLeast(topOffset)
                                WindowManagerHolder.getWindowManager().updateViewLayout(contentView, it)
                            }
                            // Re-collapses on every show while attached; collapse returns early
                            // only if expandState already reads Collapsed.
                            if (config.autoCollapse) {
                                collapse()
                            }
                        }
                    }
                }
            } else {
                // A disabled config removes the window but leaves shown true, so a later show from
                // an enabling activity adds it again.
                removeWindow()
            }
        }
    }

    fun isEnabled() = config.enable

    fun dismiss() {
        TutorProLogWrapper.log("TutorFloatWindow", "dismiss")
        ActivityStack.stackChangedListeners.map.remove(refreshRunnable)
        BaseApplication.getApplication().unregisterActivityLifecycleCallbacks(lifecycleCallback)
        // hide must run before shown is cleared, because it only removes the window while shown is
        // true.
        hide()
        shown = false
    }

    private fun hide() {
        TutorProLogWrapper.log("TutorFloatWindow", "hideInternal")
        if (shown) {
            removeWindow()
        }
    }

    private fun removeWindow() {
        // Because of this guard, repeated hide or disable calls do nothing once the view is
        // detached.
        if (!contentView.isAttachedToWindow) return
        TutorProLogWrapper.log("TutorFloatWindow", "removeWindow")
        WindowManagerHolder.getWindowManager().removeView(contentView)
    }

    /**
     * Lowest allowed y, measured up from the bottom edge: bottomOffset 100, edgeMargin 24 and
     * bottomShadowGap 10 give 114.
     */
    private val topOffset get() = config.bottomOffset + edgeMargin - bottomShadowGap

    private fun updateBackground() {
        // Both backgrounds are built once from the root container's delegate; later calls only
        // reapply them.
        if (normalBackground == null || borderlessBackground == null) {
            (contentView.findCachedView(R.id.rootContainer) as GradientFrameLayout?)?.let {
                it.delegate?.let { delegate ->
                    normalBackground = delegate.getLayerDrawable()
                    val background = delegate.getLayerDrawable()
                    val pureBackground = LayerDrawable(arrayOf<Drawable>())
                    // 去掉边框层，只保留其余背景层
                    for (i in 0 until background.numberOfLayers) {
                        val drawable = background.getDrawable(i)
                        if (drawable !is GradientBorderDrawable) {
                            pureBackground.addLayer(drawable)
                        }
                    }
                    borderlessBackground = pureBackground
                }
            }
        }
        (contentView.findCachedView(R.id.rootContainer) as GradientFrameLayout?)?.let {
            // Dragging and Collapsed show the borderless background plus the separate outerBorder
            // view; Expand restores normalBackground and hides outerBorder.
            it.background = borderlessBackground
        }
        (contentView.findCachedView(R.id.outerBorder) as GradientView).visibility = View.VISIBLE
    }

    private fun reportFoldState(isUnfold: Boolean) {
        val topActivity = ActivityStack.getTopActivity() as? BaseActivity
        val buttonType = if (isUnfold) "unfold" else "fold"
        // Sends a click event with the top activity's previous and current page names, both null
        // when the top activity is not a BaseActivity.
        CommonEventTracker.trackClick(
            null,
            topActivity?.fromPageInfo?.pageName,
            topActivity?.currentPageInfo?.pageName,
            mapOf("item_type" to "tutorpro_solving_popup", "button_type" to buttonType)
        )
    }

    private fun animateSnap(withAnimation: Boolean) {
        if (!config.enable) return
        layoutParams?.let {
            val snapRunnable = SnapRunnable(it, this, withAnimation)
            // A zero width means the view has not been laid out yet, as right after addView, so
            // the snap is posted to run after layout.
            if (contentView.width == 0 || (contentView.findCachedView(R.id.rootContainer) as GradientFrameLayout).width == 0) {
                contentView.post(snapRunnable)
            } else {
                snapRunnable.run()
            }
        }

    }

    private class SnapRunnable(
        private val params: WindowManager.LayoutParams,
        private val window: TutorFloatWindow,
        private val animate: Boolean,
    ) : Runnable {
        override fun run() {
            val parentWidth = window.screenWidth
            // Example: screen 1080, view width 400, 24dp as 72 px and edgeMargin 24 give maxX 752,
            // so any x above 376 snaps to 728, near the left side.
            val maxX = parentWidth - window.contentView.width + UIUtils.dp2px(
                BaseApplication.getApplication(), 24
            ).toInt()
            val minX =
                -((window.contentView.findCachedView(R.id.rootContainer) as GradientFrameLayout).width + window.edgeMargin + window.otherShadowGap)
            // Past half of maxX the view snaps left and expands. Above two thirds of the root
            // width negated, it snaps flush right at 0. Anything further right collapses. With
            // root width 300 the second threshold is (-300)*2/3 = -200.
            if (params.x > maxX / 2) {
                params.x = maxX - window.edgeMargin
                window.applyState(ExpandCollapsedState.Expand, animate)
            } else if (params.x > -(window.contentView.findCachedView(R.id.rootContainer) as GradientFrameLayout).width * 2 / 3) {
                params.x = 0
                window.applyState(ExpandCollapsedState.Expand, animate)
            } else {
                params.x = minX
                window.applyState(ExpandCollapsedState.Collapsed, animate)
            }
            params.y = params.y.coerceAtLeast(window.topOffset)
            // y is kept between topOffset and maxY minus the view height, which keeps the top
            // below the status bar and edgeMargin; if the bounds conflict, this upper clamp wins.
            params.y = params.y.coerceAtMost(window.maxY - window.contentView.height)
            WindowManagerHolder.getWindowManager().updateViewLayout(window.contentView, params)
            // Undoes the INVISIBLE that show sets before auto-collapsing.
            window.contentView.visibility = View.VISIBLE
        }
    }

    /**
     * Hit test in screen coordinates using the measured size, with all four edges inclusive.
     */
    private fun isPointInView(view: View, x: Int, y: Int): Boolean {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val viewX = location[0]
        val viewY = location[1]
        val viewRight: Int = viewX + view.measuredWidth
        val viewBottom: Int = viewY + view.measuredHeight

        return y in viewY..viewBottom && x in viewX..viewRight
    }

    /**
     * 触摸事件，用于拖拽移动时传递触摸事件
     */
    private inner class RawTouchListener(private val onRawTouch: (MotionEvent) -> Boolean) :
        View.OnTouchListener {

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            if (event?.actionMasked == MotionEvent.ACTION_UP) {
                // The snap starts before the up event reaches the detector, so it uses the last
                // scrolled position.
                animateSnap(true)
            }
            return if (event != null) {
                // The copy carries raw screen coordinates as its x and y, so the detector's
                // distances do not shift as the window moves under the finger; only one pointer is
                // kept, and the copy is recycled after use.
                val eventCopy = MotionEvent.obtain(
                    event.downTime,
                    event.eventTime,
                    event.action,
                    event.rawX,
                    event.rawY,
                    event.metaState
                )
                val value = onRawTouch(eventCopy)
                eventCopy.recycle()
                value
            } else {
                false
            }
        }
    }

    /**
     * 手势，用于点击移动时处理事件
     */
    private inner class GestureListener : GestureDetector.SimpleOnGestureListener() {
        // Sub-pixel scroll distance carried over to the next event.
        private var pendingX = 0f
        private var pendingY = 0f

        override fun onScroll(
            e1: MotionEvent?,
            e2: MotionEvent?,
            distanceX: Float,
            distanceY: Float
        ): Boolean {
            layoutParams?.let {
                pendingX += distanceX
                pendingY += distanceY
                // toInt truncates toward zero: 0.6 followed by 0.7 gives 1.3, which moves the
                // window 1 px and keeps 0.3 for the next event.
                val dx = pendingX.toInt()
                val dy = pendingY.toInt()
                pendingX -= dx
                pendingY -= dy
                it.x += dx
                it.y += dy
                WindowManagerHolder.getWindowManager().updateViewLayout(contentView, it)
                // Reapplied on every scroll event; animate has no effect here because Dragging
                // never touches expandState.
                applyState(ExpandCollapsedState.Dragging, true)
            }
            return true
        }

        override fun onSingleTapUp(e: MotionEvent?): Boolean {
            if (e != null) {
                val x = e.rawX.toInt()
                val y = e.rawY.toInt()
                // Tap coordinates are raw screen values, which matches isPointInView; a tap
                // outside the content container counts as a tap on the action icon.
                if (isPointInView(contentView.contentContainer, x, y)) {
                    contentClickListener.onClick(contentView.contentContainer)
                } else {
                    iconClickListener.onClick(contentView.findCachedView(R.id.ivAction) as AppCompatImageView)
                }
            }
            return true
        }
    }

    private fun applyState(state: ExpandCollapsedState, animate: Boolean) {
        when (state) {
            // Expand hides the group and the action icon; only an animated change from Collapsed
            // reports the unfold and records Expand.
            ExpandCollapsedState.Expand -> {
                (contentView.findCachedView(R.id.groupSpace) as Group).alpha = 0f
                (contentView.findCachedView(R.id.ivAction) as AppCompatImageView).alpha = 0f
                (contentView.findCachedView(R.id.rootContainer) as GradientFrameLayout?)?.let {
                    it.background = normalBackground
                }
                (contentView.findCachedView(R.id.outerBorder) as GradientView).visibility = View.GONE
                if (animate && expandState == ExpandCollapsedState.Collapsed) {
                    reportFoldState(true)
                    expandState = ExpandCollapsedState.Expand
                }
            }
            ExpandCollapsedState.Dragging -> {
                (contentView.findCachedView(R.id.groupSpace) as Group).alpha = 1f
                (contentView.findCachedView(R.id.ivAction) as AppCompatImageView).alpha = 1f
                val x = layoutParams?.x ?: 0
                // Uses the same threshold as SnapRunnable, so the icon faces one way where release
                // would expand and turns 180 degrees where release would collapse.
                if (x > -(contentView.findCachedView(R.id.rootContainer) as GradientFrameLayout).width * 2 / 3) {
                    (contentView.findCachedView(R.id.ivAction) as AppCompatImageView).rotation = 0F
                } else {
                    (contentView.findCachedView(R.id.ivAction) as AppCompatImageView).rotation = 180F
                }
                updateBackground()
            }
            ExpandCollapsedState.Collapsed -> {
                (contentView.findCachedView(R.id.groupSpace) as Group).alpha = 1f
                (contentView.findCachedView(R.id.ivAction) as AppCompatImageView).alpha = 1f
                (contentView.findCachedView(R.id.ivAction) as AppCompatImageView).rotation = 180F
                updateBackground()
                // Only an animated change from Expand reports the fold and records Collapsed.
                if (animate && expandState == ExpandCollapsedState.Expand) {
                    reportFoldState(false)
                    expandState = ExpandCollapsedState.Collapsed
                }
            }
        }
    }

    fun collapse() {
        // Relies on expandState, which only a drag released into the collapse zone sets to
        // Collapsed.
        if (expandState == ExpandCollapsedState.Collapsed) {
            return
        }
        layoutParams?.let {
            // A far-negative x falls below both snap thresholds, so SnapRunnable always picks
            // Collapsed and replaces x with minX.
            it.x = -1_000_000
        }
        // animate false positions and styles the view as collapsed without reporting or changing
        // expandState.
        animateSnap(false)
    }
}
