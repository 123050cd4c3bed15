package heightanim

import android.animation.ValueAnimator
import com.ss.android.ui_standard.fadeinoutlayout.FadeInOutViewGroup

/**
 * The fade animator's frames: each value is the group's alpha and height progress at once, as the
 * fade's unanimated branch sets them.
 */
class AlphaUpdateListener(private val group: FadeInOutViewGroup) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = (animation.animatedValue as? Float) ?: return
        group.setCurAlpha(value)
        group.progress = value
        group.relayout()
    }
}
