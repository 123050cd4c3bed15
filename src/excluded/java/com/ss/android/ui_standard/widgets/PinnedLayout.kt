/*
 * Pins this frame to a target view so that its right edge lines up with the target's right edge
 * and its bottom edge sits on the target's top edge, using translationX/Y rather than layout
 * params. The target is looked up by id in this view's parent, either directly or retried on each
 * measure until found. Once set, the position is recomputed on every global layout of the target's
 * view tree and at the end of each layout transition on the target's parent. updatePosition adds
 * up the left/top offsets along the target's ancestor chain until it reaches this view's parent,
 * so both views are expected to share that ancestor.
 */
package com.ss.android.ui_standard.widgets

import base.core.common.log.impl.Logger
import base.ui.view.ViewUtils
import android.animation.LayoutTransition
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.FrameLayout

/**
 * 跟随目标 View 定位：右边缘与目标 View 右边缘对齐，底边贴在目标 View 顶边上。
 */
class PinnedLayout protected constructor() : FrameLayout(null) {

    //目标 View
    private var targetView: View? = null

    /**
     * -1 means no id; onMeasure uses this value to retry the lookup while targetView is still
     * null.
     */
    private var targetViewId: Int = -1  //仅保存用于重新设置 targetView

    //在计算出的位置上附加的偏移距离
    private var offsetX: Int = 0
    private var offsetY: Int = 0

    private var parentTransition: LayoutTransition? = null

    /**
     * Called at the end of every animated layout change in the target's parent, so the final
     * bounds are picked up once the animation has settled.
     */
    val listener: LayoutTransition.TransitionListener? = object : LayoutTransition.TransitionListener {
        override fun endTransition(
            transition: LayoutTransition?, container: ViewGroup?, view: View?,
            transitionType: Int
        ) {
            updatePosition()
        }

        override fun startTransition(
            transition: LayoutTransition?, container: ViewGroup?, view: View?,
            transitionType: Int
        ) {
        }
    }

    /**
     * Order matters: the view is stored first so updatePosition can read it, and an immediate
     * update only runs when the target has already been measured.
     */
    private fun setTargetView(targetView: View) {
        this.targetView = targetView
        if (targetView.measuredWidth > 0) updatePosition()

        //通过 targetView 的刷新来获取目标位置
        targetView.viewTreeObserver.addOnGlobalLayoutListener { updatePosition() }

        // Detaches the shared listener from the transition created by an earlier call, so that
        // transition no longer triggers updates.
        if (parentTransition != null) {
            parentTransition?.removeTransitionListener(listener)
        }

        if (targetView.parent is ViewGroup) {
            // Replaces whatever layoutTransition the parent already had with a fresh one that
            // carries the listener.
            parentTransition = LayoutTransition()
            (targetView.parent as ViewGroup)?.layoutTransition = parentTransition
            parentTransition?.addTransitionListener(listener)

            // The state applied to this view follows what ViewUtils.checkState reports for the
            // target.
            if (ViewUtils.checkState(targetView)) {
                ViewUtils.applyActiveState(this@PinnedLayout)
            } else {
                ViewUtils.applyIdleState(this@PinnedLayout)
            }
        }
    }



    /**
     * Returns early until both views have a width. Example: the target sits at left 200, top 300
     * inside a container at top 100 under this view's parent, target width 100, own size 60x40: x
     * = 200 + (100 - 60) = 240 and y = 300 + 100 - 40 = 360, and then offsetX/offsetY are added.
     */
    fun updatePosition() {
        if (measuredWidth <= 0) return
        val anchor = targetView ?: return
        if (anchor.measuredWidth <= 0) return
        val anchorTop = anchor.top
        val anchorLeft = anchor.left

        var y = anchorTop
        var x = anchorLeft
        var parent: ViewParent? = anchor.parent
        // Stops at this view's parent, because translation is measured in that parent's
        // coordinates.
        while (parent != this.parent && parent != null) {
            val parentView = parent as View
            y += parentView.top
            x += parentView.left
            parent = parentView.parent
        }
        //此时 x,y 就是目标控件在父容器中的实际位置
        y -= this@PinnedLayout.measuredHeight
        // Shifts left by the width difference so that the right edges match.
        x = x + (anchor.measuredWidth - this@PinnedLayout.measuredWidth)

        // Translation is added to this view's laid-out position, so the result matches the target
        // only when this view is laid out at its parent's origin.
        translationX = x + offsetX.toFloat()
        translationY = y + offsetY.toFloat()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Keeps retrying the lookup on every measure pass until the target is found.
        if (targetView == null && targetViewId != -1) {
            setTargetViewById(targetViewId)
        }
    }

    /**
     * Searches only this view's parent subtree. A miss logs a warning and leaves targetView null,
     * so onMeasure will try again.
     */
    fun setTargetViewById(id: Int) {
        targetViewId = id
        (this.parent as ViewGroup).findViewById<View>(id)?.run {
            setTargetView(this)
        } ?: Logger.w("PinnedLayout", "not find the targetView, check it")
    }
}
