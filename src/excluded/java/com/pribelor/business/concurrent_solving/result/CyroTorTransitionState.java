/*
 * Holds what one running transition owns: its animator, a bitmap drawn on a host's overlay, the
 * recycler view and a cleanup task. release undoes these in order, and each field it tears down is
 * then set to null, so a second call finds nothing left to act on.
 */
package com.pribelor.business.concurrent_solving.result;

import android.animation.ValueAnimator;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;

import androidx.recyclerview.widget.RecyclerView;

public final class CyroTorTransitionState {
    public ValueAnimator animator;
    public BitmapDrawable floatingImage;
    public ViewGroup overlayHost;
    public RecyclerView recyclerView;
    public AnimationTask cleaner;

    public final void release() {
        ValueAnimator anim = this.animator;
        if (anim != null) {
            // Listeners are removed first so the cancel below sends no end or cancel callbacks
            // into state that is being torn down.
            anim.removeAllListeners();
        }
        ValueAnimator anim2 = this.animator;
        if (anim2 != null) {
            anim2.cancel();
        }
        this.animator = null;
        BitmapDrawable floating = this.floatingImage;
        if (floating != null) {
            ViewGroup host = this.overlayHost;
            if (host != null) {
                ViewGroupOverlay overlay = host.getOverlay();
                if (overlay != null) {
                    overlay.remove(floating);
                }
            }
        }
        this.floatingImage = null;
        this.overlayHost = null;
        AnimationTask task = this.cleaner;
        if (task != null) {
            task.cancel();
        }
        this.cleaner = null;
    }

    public static final class TransitionStateCompanion {
    }
}
