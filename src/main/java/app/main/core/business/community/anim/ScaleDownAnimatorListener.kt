package app.main.core.business.community.anim

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.ss.android.business.community.profile.BadgeInfoItemViewHolder
import com.ss.android.common.ext.hide
import com.ss.android.common.utility.view.show

/**
 * When the badge has settled back to its size, the shine sweeps over it and the sparkle plays
 * once, then hides again.
 */
class ScaleDownAnimatorListener(private val holder: BadgeInfoItemViewHolder) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        holder.blinkView.startBlink()
        holder.lottieView.apply {
            show()
            playAnimation()
        }
    }

    override fun onAnimationCancel(animation: Animator) {
        holder.lottieView.apply {
            cancelAnimation()
            hide()
        }
    }
}
