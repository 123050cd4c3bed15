/*
 * Forwards each window-insets animation phase to the optional lambdas held by a
 * ViewInsetsCallbacks holder: prepare goes to onEnter and end goes to onExit.
 * DISPATCH_MODE_CONTINUE_ON_SUBTREE lets child views still receive the callbacks.
 */
package com.pribelor.business.glivetutor.bizui.view

import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat

class InsetsAnimationCallback(
    private val holder: ViewInsetsCallbacks
) : WindowInsetsAnimationCompat.Callback(WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_CONTINUE_ON_SUBTREE) {

    override fun onEnd(animation: WindowInsetsAnimationCompat) {
        holder.onExit?.invoke(animation)
    }

    override fun onPrepare(animation: WindowInsetsAnimationCompat) {
        holder.onEnter?.invoke(animation)
    }

    override fun onProgress(
        insets: WindowInsetsCompat,
        runningAnimations: MutableList<WindowInsetsAnimationCompat>
    ): WindowInsetsCompat {
        // With no onTransform set, the insets pass through unchanged, and onStart treats bounds
        // the same way.
        return holder.onTransform?.invoke(insets, runningAnimations) ?: insets
    }

    override fun onStart(
        animation: WindowInsetsAnimationCompat,
        bounds: WindowInsetsAnimationCompat.BoundsCompat
    ): WindowInsetsAnimationCompat.BoundsCompat {
        return holder.onStart?.invoke(animation, bounds) ?: bounds
    }
}
