package com.ss.android.business.takephoto.view;

import android.animation.Animator;
import android.view.View;

import com.ss.android.common.utility.extension.ViewExtensions;

import org.jetbrains.annotations.NotNull;

/**
 * Hides the manager's current list of views when its zoom hint animation starts. Repeat, cancel
 * and end do nothing, so views hidden at the start stay hidden after the animation.
 */
public final class ZoomHintAnimatorListener implements Animator.AnimatorListener {
    public final ZoomHintManager manager;

    @Override
    public final void onAnimationRepeat(@NotNull Animator animator) {
    }

    @Override
    public final void onAnimationCancel(@NotNull Animator animator) {
    }

    @Override
    public final void onAnimationEnd(@NotNull Animator animator) {
    }

    @Override
    public final void onAnimationStart(@NotNull Animator animator) {
        // The list is requested again on every start, so changes to it between runs take effect.
        // Null entries are skipped.
        for (View view : (Iterable<View>) this.manager.getViewShouldHide().invoke()) {
            if (view != null) {
                ViewExtensions.hide(view);
            }
        }
    }

    public ZoomHintAnimatorListener(ZoomHintManager manager) {
        super();
        this.manager = manager;
    }
}
