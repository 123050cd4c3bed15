/*
 * Animator update callback that crossfades two images: as the animated fraction rises from 0 to 1,
 * the outgoing view fades out while the action button fades in.
 */
package com.pribelor.common.business.chatinput.view

import android.animation.ValueAnimator
import androidx.appcompat.widget.AppCompatImageView
import util.MathUtils

public class IconCrossfadeListener(outgoingView: AppCompatImageView, actionButton: ChatInputActionButton) : ValueAnimator.AnimatorUpdateListener {
	private val outgoingView = outgoingView
	private val actionButton = actionButton

	public override fun onAnimationUpdate(animation: ValueAnimator) {
		// The animated value must be a Float or this cast throws; at 0.5 both images get 127.5
		// before MathUtils.toAlpha converts it.
		val progress = (animation.animatedValue as Float)
		val alpha = 255 * progress
		outgoingView.setImageAlpha(MathUtils.toAlpha((1.0f - progress) * 255))
		actionButton.setImageAlpha(MathUtils.toAlpha(alpha))
	}
}
