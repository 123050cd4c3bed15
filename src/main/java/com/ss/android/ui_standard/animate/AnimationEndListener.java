/*
 * Adapts a Kotlin no-argument function to Animation.AnimationListener, so follow-up code runs once
 * an animation finishes.
 */
package com.ss.android.ui_standard.animate;

import android.view.animation.Animation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Invokes the callback when the animation ends
public final class AnimationEndListener implements Animation.AnimationListener {
    public final Function0<Unit> callback;

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // The callback must be non-null. Start and repeat notifications are ignored, so only the
        // end notification triggers it.
        this.callback.invoke();
    }

    public AnimationEndListener(Function0<Unit> callback) {
        this.callback = callback;
    }
}
