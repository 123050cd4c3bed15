/*
 * Bridges Animation.AnimationListener to a Kotlin function, letting callers react only to the end
 * of an animation.
 */
package com.ss.android.ui_standard.animate;

import android.view.animation.Animation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Invokes the callback when the animation ends
public final class AnimationEndNotifier implements Animation.AnimationListener {
    public final Function0<Unit> callback;

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // The callback is invoked without a null check, so it must be supplied; repeats and start
        // do nothing.
        this.callback.invoke();
    }

    public AnimationEndNotifier(Function0<Unit> callback) {
        this.callback = callback;
    }
}
