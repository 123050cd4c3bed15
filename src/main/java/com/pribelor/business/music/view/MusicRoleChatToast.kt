/*
 * A layout that pops in from its top-left corner and fades out a few seconds later. playAnimation
 * builds four animators that run together in one AnimatorSet: X and Y scale grow from 0 to 1 over
 * 500 ms, alpha rises over 200 ms, and a second alpha animator fades out after a delay. The view
 * is shown when the X scale starts and hidden when the fade-out ends. The set is kept in a field
 * so cancelAnimation, or the next playAnimation, can stop a run still in progress.
 */
package com.pribelor.business.music.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import com.ss.android.common.utility.extension.hide
import com.ss.android.common.utility.extension.show
import com.ss.android.ui_standard.widgets.StandardWidgetLayout

class MusicRoleChatToast(context: Context, attributeSet: AttributeSet?) : StandardWidgetLayout(context, attributeSet, 0) {
    private var animatorSet: AnimatorSet? = null
    /**
     * Filled lazily by findCachedView and keyed by view id.
     */
    private val viewCache: MutableMap<Int, View?> = LinkedHashMap()

    companion object

    /**
     * Non-null results are cached, but a miss is not, so the next call for that id searches again.
     */
    fun findCachedView(i: Int): View? {
        val map = viewCache
        var view = map.get(i)
        if (view == null) {
            view = findViewById(i)
            if (view != null) {
                map.put(i, view)
            } else {
                view = null
            }
        }
        return view
    }

    /**
     * Returns true whether or not a set exists. A cancelled set stays in the field until
     * playAnimation replaces it.
     */
    fun cancelAnimation(): Boolean {
        val animatorSet2: AnimatorSet? = animatorSet
        if (animatorSet2 == null) {
            return true
        }
        animatorSet2.cancel()
        return true
    }

    fun playAnimation() {
        // With the pivot at the top-left corner, the scale-up grows outward from that corner.
        setPivotX(0.0f)
        setPivotY(0.0f)
        val scaleX: ObjectAnimator? = ObjectAnimator.ofFloat(this, View.SCALE_X, 0.0f, 1.0f)
        scaleX!!.setDuration(500)
        scaleX.setInterpolator(DecelerateInterpolator(1.5f))
        scaleX.addListener(object : Animator.AnimatorListener {
            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationEnd(animator: Animator) {
            }

            override fun onAnimationRepeat(animator: Animator) {
            }

            override fun onAnimationStart(animator: Animator) {
                this@MusicRoleChatToast.show()
            }
        })
        val scaleY: ObjectAnimator? = ObjectAnimator.ofFloat(this, View.SCALE_Y, 0.0f, 1.0f)
        scaleY!!.setDuration(500)
        scaleY.setInterpolator(DecelerateInterpolator(1.5f))
        val alpha: ObjectAnimator? = ObjectAnimator.ofFloat(this, View.ALPHA, 0.0f, 1.0f)
        alpha!!.setDuration(200)
        // Fade out after the toast has been visible for a while
        val alpha2: ObjectAnimator? = ObjectAnimator.ofFloat(this, View.ALPHA, 1.0f, 0.0f)
        alpha2!!.setDuration(166)
        // The fade-out runs from 2766 to 2932 ms after start, so the toast stays fully opaque from
        // 200 ms, when the fade-in ends, until 2766 ms.
        alpha2.setStartDelay(2766)
        alpha2.addListener(object : Animator.AnimatorListener {
            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationEnd(animator: Animator) {
                this@MusicRoleChatToast.hide()
            }

            override fun onAnimationRepeat(animator: Animator) {
            }

            override fun onAnimationStart(animator: Animator) {
            }
        })
        // The previous run is stopped before the field is replaced, so an earlier set does not
        // keep animating this view alongside the new one.
        cancelAnimation()
        val animatorSet: AnimatorSet? = AnimatorSet()
        animatorSet!!.playTogether(scaleX, scaleY, alpha, alpha2)
        animatorSet.start()
        this.animatorSet = animatorSet
    }
}
