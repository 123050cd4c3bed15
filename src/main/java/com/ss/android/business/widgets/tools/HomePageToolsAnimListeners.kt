package com.ss.android.business.widgets.tools

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.ViewGroup
import android.widget.ImageView
import com.ss.android.business.widgets.tools.HomePageToolsGroup.Companion.updateNameVisibility
import com.ss.android.common.utility.extension.gone
import kotlin.jvm.internal.Ref

/** Sets the icon column's height to the animated value while the tools expand or collapse. */
open class HeightUpdateListener(private val group: HomePageToolsGroup) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val params = group.iconList.layoutParams
        params.height = animation.animatedValue as Int
        group.iconList.layoutParams = params
    }
}

/** The second phase of the height change, from the overshoot back to the target. */
class TailUpdateListener(group: HomePageToolsGroup) : HeightUpdateListener(group)

/**
 * Cross-fades the show-more arrows: the one hidden before the toggle fades in, the other out, and
 * the names follow the new expanded state.
 */
class ToggleAnimatorListener(
    private val hiddenView: Ref.ObjectRef<ImageView>,
    private val visibleView: Ref.ObjectRef<ImageView>,
    private val group: HomePageToolsGroup,
) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        hiddenView.element?.run { alpha = 0f; animate().setDuration(animation.totalDuration).alpha(1f).start() }
        visibleView.element?.run { alpha = 1f; animate().setDuration(animation.totalDuration).alpha(0f).start() }
        group.updateNameVisibility(isDefault = false, flag = HomePageToolsGroup.DEFAULT_STATE or 1)
    }
}

/** Gives the icon column back its wrapped height once the toggle has ended. */
class ToggleEndListener(private val group: HomePageToolsGroup) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        val params = group.iconList.layoutParams
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        group.iconList.layoutParams = params
    }
}

/** After the names fade in: they stay only if the tools are still expanded. */
class ShowNameListEndAction(private val group: HomePageToolsGroup) : Runnable {
    override fun run() {
        if (!group.expanded) group.iconNameList.gone()
    }
}
