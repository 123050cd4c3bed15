/*
 * Adapts an Animator listener to one Kotlin callback that receives true when the animation starts;
 * cancel, end and repeat events are ignored.
 */
package com.pribelor.business.glivetutor.bizui.view;

import android.animation.Animator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class AnimationStartCallback implements Animator.AnimatorListener {

    public final Function1<? super Boolean, Unit> callback;

    public AnimationStartCallback(Function1<? super Boolean, Unit> function1) {
        this.callback = function1;
    }

    @Override
    public final void onAnimationCancel(@NotNull Animator animator) {
    }

    @Override
    public final void onAnimationEnd(@NotNull Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(@NotNull Animator animator) {
    }

    @Override
    public final void onAnimationStart(@NotNull Animator animator) {
        Function1<? super Boolean, Unit> function1 = this.callback;
        // A null callback is accepted, and the start event is then dropped.
        if (function1 != null) {
            // true is the only value ever passed.
            function1.invoke(true);
        }
    }
}
