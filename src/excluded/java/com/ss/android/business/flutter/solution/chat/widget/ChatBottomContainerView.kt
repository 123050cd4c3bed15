/*
 * Slides the chat page's bottom panel in and out by animating the first child's bottom margin
 * between zero and minus its height. It keeps one IChatBottomChildView reference and a bottom-type
 * code. animateOut records the measured height and animateIn reuses it, so a hide must come before
 * a show; the view starts as shown. Both run through runAnimation, which cancels any running
 * animation first. setBottomType clears the current child before setChildView attaches a new one.
 */
package com.ss.android.business.flutter.solution.chat.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewPropertyAnimator
import android.widget.FrameLayout
import e.q.a.h.f.l.CubicBezierInterpolator

class ChatBottomContainerView @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attr, defStyleAttr) {
    private var isShowing = false
    private var isHiding = false
    private var isShown = true
    private var animator: ViewPropertyAnimator? = null
    var flBottomContainerHeight = 0// fl_bottom_container移除有关的view需要用到的变量，记录被移除前的高度

    var currentBottomType: Int = -1 //当前的容器类型


    /**
     * Empty by default, so scrollToLast does nothing until setChatMsgScrollListener is called.
     */
    private var chatMsgScrollCallback: () -> Unit = {}


    /**
     * 调用设置的滚动回调
     */
    fun scrollToLast() {
        chatMsgScrollCallback()
    }

    fun setChatMsgScrollListener(scrollToLast: () -> Unit) {
        this.chatMsgScrollCallback = scrollToLast
    }

    private var childView: IChatBottomChildView? = null

    fun getChildView(): IChatBottomChildView? = childView


    private fun setShown(isShow: Boolean) {
        this.isShown = isShow
    }

    fun animateIn(onAnimationEnd: (() -> Unit)? = null) {
        // Because the view starts as shown, this returns early until animateOut has run.
        if (isShowing || isShown) {
            return
        }
        isShowing = true
        runAnimation({ translate ->
            if (flBottomContainerHeight > 0)
                // The margin moves from -h to 0: with h = 300, a fraction of 0.5 gives -150.
                applyChildBottomMargin(((translate- 1) * flBottomContainerHeight).toInt())
        }, {
            isShowing = false
            setShown(isShow = true)
            // Sets the final margin even when the height was 0 and every update was skipped.
            applyChildBottomMargin(0)
            onAnimationEnd?.invoke()
        })
    }

    fun animateOut() {
        if (isHiding || !isShown) {
            return
        }
        isHiding = true
        // The height is captured before hiding, while the child still sits at margin 0.
        flBottomContainerHeight = measuredHeight
        runAnimation({ translate ->
            if (flBottomContainerHeight > 0)
                // The margin moves from 0 to -h: with h = 300, a fraction of 0.25 gives -75.
                applyChildBottomMargin((-translate * flBottomContainerHeight).toInt())
        }, {
            isHiding = false
            setShown(isShow = false)
            applyChildBottomMargin(-flBottomContainerHeight)
        })
    }

    /**
     * 设置当前的bottom容器的类型，
     * @param type 当前展示的容器类型
     * @param needReparseBottomType 是否先移除当前的子view
     */
    fun setBottomType(type: Int = -1,needReparseBottomType:Boolean =true) {
        // With false, only the type changes and the current child stays attached; with true,
        // removeFrom is called before removeAllViews clears any views left.
        if(needReparseBottomType){
            childView?.removeFrom(this)
            removeAllViews()
            this.childView = null
        }
        currentBottomType = type
    }

    fun setChildView(view: IChatBottomChildView) {
        // Does not clear an existing child; call setBottomType first to replace one.
        this.childView = view
        view.addTo(this)
    }


    /**
     * 通过配置子view的bottomMargin，达到隐藏底部View的目的
     */
    private fun applyChildBottomMargin(margin: Int) {
        // Only the child at index 0 moves; with no children nothing happens. Reassigning
        // layoutParams requests a new layout.
        if (childCount > 0) {
            val v = getChildAt(0)
            v.layoutParams = (v.layoutParams as? MarginLayoutParams)?.apply {
                bottomMargin = margin
            }
        }
    }

    private fun runAnimation(updateAction: (Float) -> Unit, doneAction: () -> Unit) {
        // Cancels a running show or hide so only one animation writes the margin.
        animator?.cancel()
        animator = animate()
            .setDuration(200L)
            .setInterpolator(CubicBezierInterpolator(0.5f, 0f, 0.5f, 1f))
            .setUpdateListener {
                // With no child, updates receive 0 instead of the animation fraction, which runs
                // from 0 to 1 over 200 ms.
                if (childCount == 0) {
                    updateAction(0f)
                } else {
                    updateAction(it.animatedValue as Float)
                }
            }.withEndAction {
                doneAction()
            }
        animator?.start()

    }


}
