/*
 * Tracks the soft keyboard with a one-pixel-wide, full-height popup and keeps a bottom-anchored
 * view in the activity's content just above the keyboard. The popup resizes with the input method,
 * so each global layout pass on it calls updateKeyboardLayout. That pass measures the gap between
 * the content bottom and the popup bottom and applies it as the hosted view's bottom margin. The
 * first keyboard appearance can be animated, and changes are reported through
 * IKeyboardChangeListener. Lifecycle events attach and detach the layout listener, and the
 * keyboard's shown state is recorded on pause and restored on resume.
 */
package com.ss.android.business.community.keyboard

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Rect
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import logging.AppLogger
import com.ss.android.common.utility.extension.invisible
import com.ss.android.common.utility.extension.show
import com.ss.android.common.utility.keyboard.KeyboardUtils
import com.ss.android.common.utility.utils.ScreenUtils
import com.ss.android.common.utility.context.BaseApplication
import kotlin.math.max

/**
 * @Description 键盘容器
 *
 * 说明：
 *  1. 以popupWindow的形式为基础实现。
 *
 * 支持功能：
 *  1. 键盘自适应屏幕高度。即：键盘的bottomMargin自适应到键盘实际在屏幕中的位置
 *  2. 键盘展示时的动画过程
 *  3. 键盘高度变化、位置（是否展示）的数据回调。详见：[setKeyboardChangeListener]
 *  4. 还原activity的存储键盘状态(只保存是否是展示状态)。即：记录之前的键盘状态，显示，还原显示，隐藏，还原隐藏
 *  5. 拦截返回键事件。详见：[onBackPressed]
 */
class KeyboardContainer(
    private val activity: AppCompatActivity,
    lifecycle: Lifecycle,
    private val firstShowInKeyboardMode : Boolean
) : PopupWindow(activity) {
    // onPause时记录的键盘状态，onResume时还原
    private var keyboardShowOnResume: Boolean? = null

    /**
     * Read in ON_PAUSE: 0 records "hidden" and hides the keyboard, 1 records the last seen
     * visibility, and any other value leaves the recorded state unchanged.
     */
    private var savedState: Int = 0

    // 键盘高度显示变化
    private var keyboardChangeListener: IKeyboardChangeListener? = null

    // 用于动画更新键盘底部margin以及之后的还原
    private var keyboardBottom = 0
    /**
     * Holds the KeyboardViewParent wrapper, not the view passed to addKeyboardView; it stays null
     * until that call succeeds.
     */
    private var keyboardView: View? = null
    // 上一次回调时键盘是否可见
    private var lastKeyboardVisible: Boolean? = null

    companion object {
        // 底部导航栏高度
        private val navigationHeight by lazy {
            // Navigation bar height plus 50dp, rounded; e.g. density 3.0 gives 150.5 → 150, so a
            // 126px bar yields 276.
            ScreenUtils.getNavigationBarHeight(BaseApplication.instance) + (BaseApplication.instance.resources.displayMetrics.density * 50 + 0.5F).toInt()
        }

        // 更新键盘对应的layout及其bottom
        private fun KeyboardContainer.updateKeyboardLayout() {
            // The popup's bottom edge marks the keyboard's top, because adjust-resize shrinks the
            // popup when the input method shows.
            val popupView = getPopupView()
            val contentView = this.contentView ?: return
            val rect = Rect()
            popupView.getWindowVisibleDisplayFrame(rect)
            val popupViewLocation = IntArray(2)
            popupView.getLocationOnScreen(popupViewLocation)
            val contentLocation = IntArray(2)
            contentView.getLocationOnScreen(contentLocation)

            val contentY = contentLocation[1]
            // Content bottom minus popup bottom, clamped at 0; e.g. content at y=0 with height
            // 2400 and popup at y=0 with height 1500 give 900.
            val newKeyboardBottom = max(contentY + contentView.measuredHeight - popupViewLocation[1] - popupView.measuredHeight, 0)
            val layoutBottom = popupViewLocation[1] + popupView.measuredHeight
            // With a 2400px screen and layoutBottom 1500, this is 900. That exceeds 276, so the
            // keyboard counts as visible when newKeyboardBottom is also positive.
            val keyboardHeight = fullScreenHeight - layoutBottom

            // 键盘是否需要显示： 键盘大小如果比 导航栏高度+50dp 还大，就说明可能显示了键盘，同时newKeyboardBottom > 0 为了辅助验证
            val keyboardVisible = keyboardHeight > navigationHeight && newKeyboardBottom > 0

            // 首次以键盘模式展示且键盘还未显示时，保持当前布局不变
            if (!firstShowInKeyboardMode || !canAnimate || keyboardVisible) {
                // The animated path runs at most once, because canAnimate is cleared here and only
                // the init sequence ever sets it true.
                if (firstShowInKeyboardMode && canAnimate && keyboardVisible && newKeyboardBottom != this.keyboardBottom) {
                    // 键盘首次显示，显示键盘布局并以动画更新bottomMargin
                    keyboardView?.let { it.show() }
                    canAnimate = false
                    hasAnimated = true
                    // Reports the wrapper's current screen y minus the target margin, which is
                    // where the view will sit once the animation finishes.
                    onPositionChanged?.invoke((this.keyboardView?.run {
                        val location = IntArray(2)
                        getLocationOnScreen(location)
                        location[1]
                    } ?: 0) - newKeyboardBottom)
                    // Animates from the last applied bottom to the new one over 250ms, rewriting
                    // the margin on every frame.
                    ValueAnimator.ofInt(this.keyboardBottom, newKeyboardBottom).apply {
                        interpolator = DecelerateInterpolator()
                        duration = 250L
                        addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
                            override fun onAnimationUpdate(animation: ValueAnimator) {
                                val animatedValue = animation.animatedValue as Int
                                val layoutParams =
                                    (keyboardView?.layoutParams as? ViewGroup.MarginLayoutParams)
                                        ?.apply {
                                            bottomMargin = animatedValue
                                        }
                                if (layoutParams != null) {
                                    keyboardView?.layoutParams = layoutParams
                                }
                            }
                        })

                        addListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                // keyboardBottom may have changed during the animation, so the
                                // last recorded value is re-applied at the end.
                                updateBottomMargin(newKeyboardBottom)
                            }

                            override fun onAnimationCancel(animation: Animator) {
                                // The same reconciliation runs on cancel, so the margin never
                                // stays at an intermediate frame value.
                                updateBottomMargin(newKeyboardBottom)
                            }
                        })
                    }.start()
                } else if (!hasAnimated) {
                    // 未进行过动画时直接设置键盘的bottom
                    val layoutParams =
                        (keyboardView?.layoutParams as? ViewGroup.MarginLayoutParams)
                            ?.apply {
                                // Once an animation has run, this branch is skipped. Later passes
                                // then only record keyboardBottom below.
                                bottomMargin = newKeyboardBottom
                            }
                    if (layoutParams != null) {
                        keyboardView?.layoutParams = layoutParams
                    }
                }
                // Recorded even while the animation runs, so updateBottomMargin can compare
                // against the latest value.
                keyboardBottom = newKeyboardBottom
            }

            // 只有键盘可见性、父面板的position（layout的bottom）或键盘高度发生变化才会回调
            if (lastKeyboardVisible != keyboardVisible ||
                this.layoutBottom != layoutBottom ||
                this.keyboardHeight != newKeyboardBottom) {
                lastKeyboardVisible = keyboardVisible
                this.layoutBottom = layoutBottom
                this.keyboardHeight = newKeyboardBottom

                // 0：显示  1：隐藏
                keyboardChangeListener?.onKeyboardChanged(
                    if (keyboardVisible) 0 else 1,
                    layoutBottom,
                    newKeyboardBottom
                )
            }
        }

        // 更新键盘bottomMargin
        private fun KeyboardContainer.updateBottomMargin(animationBottom: Int) {
            // Acts only when a layout pass moved the bottom while the animation targeted an older
            // value.
            if (keyboardBottom != animationBottom) {
                AppLogger.w("KeyboardContainer", "update new bottom after animation, animationBottom: $animationBottom")
                val layoutParams =
                    (keyboardView?.layoutParams as? ViewGroup.MarginLayoutParams)
                        ?.apply {
                            bottomMargin = keyboardBottom
                        }
                if (layoutParams != null) {
                    keyboardView?.layoutParams = layoutParams
                }
            }
        }
    }

    // 全屏高度
    private val fullScreenHeight by lazy { ScreenUtils.getScreenHeight(activity) }

    // popupWindow展示的内容布局
    @get:JvmName("popupPanelView")
    private val popupView by lazy { KeyboardPanelView(activity) }

    // Activity的content布局，用于承载键盘布局
    private val contentView: ViewGroup?

    // 逻辑保护用
    private var layoutBottom = Int.MAX_VALUE
    /**
     * Both start at Int.MAX_VALUE so the first comparison in updateKeyboardLayout always differs.
     */
    private var keyboardHeight = Int.MAX_VALUE

    // 控制键盘变化动画，只在首次以键盘模式展示时进行一次键盘显示的动画
    private var canAnimate = true
    /**
     * hasAnimated stays true after the first animation and disables direct margin updates from
     * then on.
     */
    private var hasAnimated = false

    // 监听软键盘高度变化
    private val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        // Runs on every layout pass of the popup. It is registered in ON_RESUME and removed in
        // ON_PAUSE.
        updateKeyboardLayout()
    }

    // 拦截返回键
    private var onBackPressed: (() -> Unit)? = null

    // 键盘动画开始时回调键盘布局的目标位置
    private var onPositionChanged: ((Int) -> Unit)? = null

    // 设置键盘变化监听
    fun setKeyboardChangeListener(
        listener: IKeyboardChangeListener) {
        this.keyboardChangeListener = listener
    }

    // 用于获取keyboard对应的宿主
    fun getPopupView() = popupView

    /**
     * Returns false if a view was already added. Returns true without adding anything when the
     * content view is not a FrameLayout.
     */
    fun addKeyboardView(keyboardView: View) : Boolean{
        if (this.keyboardView != null) {
            return false
        }
        // 不支持键盘形态的contentView，则不添加键盘布局
        val root = contentView as? FrameLayout ?: return true

        val parent = KeyboardViewParent(root.context)
        parent.addView(keyboardView)
        if(firstShowInKeyboardMode){
            // In keyboard-first mode the wrapper stays invisible until the animated path shows it.
            parent.invisible()
        }
        this.keyboardView = parent
        // Bottom gravity with WRAP_CONTENT height means the bottom margin alone lifts the view
        // above the keyboard.
        root.addView(this.keyboardView, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT).apply { gravity = Gravity.BOTTOM })

        return true
    }

    init {
        setContentView(popupView)
        // The popup needs input-method interaction and adjust-resize so that its height follows
        // the keyboard.
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE or
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        inputMethodMode = INPUT_METHOD_NEEDED

        contentView = activity.findViewById(android.R.id.content)

        // One pixel wide keeps the popup from covering content while it still spans the full
        // height.
        width = 1
        height = ViewGroup.LayoutParams.MATCH_PARENT

        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when(event) {
                    Lifecycle.Event.ON_RESUME -> {
                        // Logged after a post, so the message is written once the content view's
                        // pending work has run.
                        contentView?.post {
                            AppLogger.w("KeyboardContainer", "resume, keyboard show: $keyboardShowOnResume")
                        }
                        // 还原onPause时记录的键盘状态
                        if (keyboardShowOnResume == true) {
                            KeyboardUtils.showKeyboard(activity)
                        }
                        else if (keyboardShowOnResume == false) {
                            // Hiding is posted so that it runs after the popup's queued view work,
                            // not during the resume callback.
                            popupView.post {
                                KeyboardUtils.hideKeyboard(activity)
                            }
                        }
                        // Removing before adding keeps repeated resumes from registering the
                        // listener twice.
                        popupView.viewTreeObserver?.removeOnGlobalLayoutListener(globalLayoutListener)
                        popupView.viewTreeObserver?.addOnGlobalLayoutListener(globalLayoutListener)
                        // Runs once right away, so state is refreshed even if no layout pass
                        // follows the resume.
                        updateKeyboardLayout()
                    }
                    Lifecycle.Event.ON_PAUSE -> {
                        // 记录之前的键盘状态，显示，还原显示，隐藏，还原隐藏
                        when(savedState) {
                            0 -> {
                                keyboardShowOnResume = false
                                KeyboardUtils.hideKeyboard(activity)
                            }
                            1 -> {
                                // Records whether the keyboard was visible at the last layout
                                // pass; a null value counts as hidden.
                                keyboardShowOnResume = lastKeyboardVisible == true
                            }
                            else -> {

                            }
                        }
                        popupView.viewTreeObserver?.removeOnGlobalLayoutListener(globalLayoutListener)
                    }
                    Lifecycle.Event.ON_DESTROY -> {
                        // Dismisses the popup and drops the callbacks so they are not kept past
                        // the activity's destruction.
                        dismiss()
                        keyboardChangeListener = null
                        onBackPressed = null
                        onPositionChanged = null
                    }
                    else -> {

                    }
                }
            }
        })
    }

    // onBackPressed不为空时拦截返回键
    private inner class KeyboardViewParent(context: Context) : FrameLayout(context) {
        /**
         * This runs before the input method sees the key, so back is consumed here instead of
         * closing the keyboard.
         */
        override fun dispatchKeyEventPreIme(event: KeyEvent?): Boolean {
            if (onBackPressed != null && event != null && event.keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.action == KeyEvent.ACTION_DOWN) {
                    keyDispatcherState?.run {
                        startTracking(event, this@KeyboardViewParent)
                    }
                    // ACTION_DOWN is consumed and tracked, so the later ACTION_UP can be matched
                    // to the same press.
                    return true
                } else if (event.action == KeyEvent.ACTION_UP && !event.isCanceled) {
                    val ret = keyDispatcherState?.run {
                        val isTracking = isTracking(event)
                        if (isTracking) {
                            // The callback fires only for a tracked, uncanceled ACTION_UP. An
                            // untracked ACTION_UP falls through to the default dispatch.
                            onBackPressed?.invoke()
                            true
                        } else {
                            false
                        }
                    } ?: false
                    if (ret) {
                        return true
                    }
                }
            }
            return super.dispatchKeyEventPreIme(event)
        }
    }
}
