/*
 * Builds one row of a loading-step list in code. It inflates a title layout, sets the title text
 * from titleRes and the icon background from iconRes, and on request cross-fades a Lottie loading
 * view out and the icon in. Every child lookup goes through a lazily created id-to-view map, so
 * init and playIntroAnimation share the same views.
 */
package com.pribelor.business.ppl.question.loadstep

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import com.bytedance.android.ehi.ui.view.GTextView
import com.renvenia.android.h.intelligence.R
import com.ss.android.ui_standard.animate.SafeLottieView
import common.ui.util.ViewUtils

/**
 * The view has no (Context, AttributeSet) constructor, so it can only be created in code with both
 * resource ids.
 */
@SuppressLint("ViewConstructor")
class LoadStepTitleView(
    context: Context,
    @JvmField val titleRes: Int,
    @JvmField val iconRes: Int
) : FrameLayout(context) {

    @JvmField
    var findViewCache: HashMap<Int, View?>? = null

    init {
        // Inflating must come before any lookup, and attaching to this makes the layout's views
        // children of this FrameLayout.
        LayoutInflater.from(context).inflate(R.layout.item_loading_step_title, this, true)
        val gTextView = findCachedViewById(R.id.tvTitle) as GTextView?
        if (gTextView != null) {
            gTextView.text = ViewUtils.getString(titleRes)
        }
        val iconView = findCachedViewById(R.id.viewIcon)
        if (iconView != null) {
            iconView.setBackgroundResource(iconRes)
        }
    }

    fun playIntroAnimation() {
        val safeLottieView = findCachedViewById(R.id.lvLoading) as SafeLottieView?
        if (safeLottieView != null) {
            // The loading view fades from 1 to 0 over 117 ms, and its listener sets it to GONE at
            // the end so it stops taking layout space.
            val ofFloat = ObjectAnimator.ofFloat(safeLottieView, "alpha", 1.0f, 0.0f)
            ofFloat.duration = 117L
            ofFloat.interpolator = LinearInterpolator()
            ofFloat.addListener(FadeOutListener(safeLottieView))
            ofFloat.start()
        }
        val iconView = findCachedViewById(R.id.viewIcon)
        if (iconView != null) {
            val ofFloat2 = ObjectAnimator.ofFloat(iconView, "alpha", 0.0f, 1.0f)
            ofFloat2.duration = 117L
            // With a 60 ms delay, the icon fades in from 60 to 177 ms, overlapping the loading
            // view's fade from 0 to 117 ms.
            ofFloat2.startDelay = 60L
            ofFloat2.interpolator = LinearInterpolator()
            ofFloat2.addListener(FadeInListener(iconView))
            ofFloat2.start()
        }
    }

    // Looks up a child view by id once and caches the result, misses included.
    fun findCachedViewById(id: Int): View? {
        if (findViewCache == null) {
            findViewCache = HashMap()
        }
        var view = findViewCache!![id]
        // A null entry reads the same as a missing key, so an id that is not found is looked up
        // again on every call.
        if (view == null) {
            view = findViewById(id)
            findViewCache!![id] = view
        }
        return view
    }

    class FadeOutListener(private val view: SafeLottieView) : Animator.AnimatorListener {

        override fun onAnimationCancel(animator: Animator) {
        }

        override fun onAnimationRepeat(animator: Animator) {
        }

        override fun onAnimationStart(animator: Animator) {
        }

        override fun onAnimationEnd(animator: Animator) {
            this.view.visibility = View.GONE
        }
    }

    class FadeInListener(private val view: View) : Animator.AnimatorListener {

        override fun onAnimationCancel(animator: Animator) {
        }

        override fun onAnimationEnd(animator: Animator) {
        }

        override fun onAnimationRepeat(animator: Animator) {
        }

        override fun onAnimationStart(animator: Animator) {
            // Visibility is set at the start, so an icon hidden in the layout still shows as its
            // alpha rises from 0.
            this.view.visibility = View.VISIBLE
        }
    }
}
