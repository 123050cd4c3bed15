/*
 * Holds one bottom panel under a chat window and slides it out of view and back by animating its
 * first child's bottom margin. Hiding saves the measured height and moves the margin from 0 to
 * minus that height. Showing runs the reverse, so it only acts after a completed hide. Panels are
 * attached with addChildView and detached by switchBottomType.
 */
package com.pribelor.business.solving.chat.legacy.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.widget.FrameLayout

import com.ss.android.ui_standard.animate.CubicBezierInterpolator as BezierInterpolator

class ChatBottomContainerView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    private var showAnimating: Boolean = false
    private var hideAnimating: Boolean = false
    /**
     * Starts true, so the first call that can animate is a hide.
     */
    private var bottomShown: Boolean = true
    private var animator: ViewPropertyAnimator? = null
    /**
     * Height captured when hiding starts; showing reuses it as its starting offset.
     */
    var flBottomContainerHeight = 0
    var childView: IChatBottomChildView? = null
        private set
    var currentBottomType: Int = -1
    // chatWindow滚动到最后一条消息的回调
    private var scrollMsgToLastListener: () -> Unit = {}

    fun setChatMsgScrollListener(scrollToLast: () -> Unit) {
        scrollMsgToLastListener = scrollToLast
    }

    fun scrollMsgToLast() {
        scrollMsgToLastListener.invoke()
    }

    fun showBottomContainer(bottomShownCallback: (() -> Unit)? = null) {
        if (!showAnimating && !bottomShown) {
            showAnimating = true
            animateBottomContainer({ progress ->
                if (flBottomContainerHeight > 0) {
                    // The margin goes from minus the height to 0: with height 300 and progress 0.5
                    // it is -150.
                    setChildBottomMargin(this, ((progress - 1) * flBottomContainerHeight).toInt())
                }
            }) {
                showAnimating = false
                bottomShown = true
                setChildBottomMargin(this, 0)

                bottomShownCallback?.invoke()
            }
        }
    }

    fun hideBottomContainer() {
        if (!hideAnimating && bottomShown) {
            hideAnimating = true
            // Measured now so the slide distance matches the current layout.
            flBottomContainerHeight = measuredHeight
            animateBottomContainer({ progress ->
                if (flBottomContainerHeight > 0) {
                    setChildBottomMargin(this, (-flBottomContainerHeight * progress).toInt())
                }
            }) {
                hideAnimating = false
                bottomShown = false
                setChildBottomMargin(this, -flBottomContainerHeight)
            }
        }
    }

    /**
     * 清空对childView的引用
     */
    fun switchBottomType(bottomType: Int = -1, clearChild: Boolean = true) {
        if (clearChild) {
            childView?.removeFrom(this)
            removeAllViews()
            childView = null
        }
        // The type is stored even when clearChild is false and the child stays.
        currentBottomType = bottomType
    }

    private fun animateBottomContainer(onUpdate: ((Float) -> Unit), onEnd: (() -> Unit)?) {
        // Only one animation drives the margin at a time.
        animator?.cancel()
        animator = animate()
                .setDuration(200)
                .setInterpolator(BezierInterpolator(0.5f, 0f, 0.5f, 1f))
                .setUpdateListener {
                    if (childCount == 0) {
                        // 没有子View时进度按0处理
                        onUpdate(0.0f)
                    } else {
                        onUpdate(it.animatedValue as Float)
                    }
                }
                .withEndAction(onEnd)
        animator?.start()
    }

    fun addChildView(child: IChatBottomChildView) {
        childView = child
        // The child attaches itself; the container keeps the reference so switchBottomType can
        // detach it later.
        child.addTo(this)
    }

    companion object {
        fun setChildBottomMargin(view: ChatBottomContainerView, margin: Int) {
            if (view.childCount > 0) {
                val child = view.getChildAt(0)
                // Only the first child moves; reassigning layoutParams makes the view lay itself
                // out again with the new margin.
                val params = child.layoutParams as? ViewGroup.MarginLayoutParams
                params?.bottomMargin = margin
                child.layoutParams = params
            }
        }
    }
}
