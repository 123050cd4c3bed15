/*
 * Wraps an HdrProcessorOwner as a no-argument function typed to return a ValueAnimator.
 */
package com.ss.android.ugc.playerkit.videoview

import android.animation.ValueAnimator

private class ColorAnimationCreator(private val owner: HdrProcessorOwner) : () -> ValueAnimator {
    override fun invoke(): ValueAnimator = TODO()

}
