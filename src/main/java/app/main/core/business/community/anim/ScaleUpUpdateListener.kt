package app.main.core.business.community.anim

import android.animation.ValueAnimator
import com.ss.android.business.community.profile.BadgeInfoItemViewHolder

/**
 * Grows the badge frame with the animated value.
 */
open class ScaleUpUpdateListener(private val holder: BadgeInfoItemViewHolder) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val scale = animation.animatedValue as Float
        holder.frameLayout.scaleX = scale
        holder.frameLayout.scaleY = scale
    }
}
