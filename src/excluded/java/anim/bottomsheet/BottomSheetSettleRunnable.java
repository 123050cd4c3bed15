/*
 * Stores a view and a target state so that a later run passes them to the bottom sheet behavior's
 * k method, which lets the call be posted and executed afterwards.
 */
package anim.bottomsheet;

import android.view.View;

import com.bytedance.hybrid.spark.anim.BottomSheetBehavior;

public final class BottomSheetSettleRunnable implements Runnable {

    public final View view;

    public final boolean animated;

    public final int mode;

    public final BottomSheetBehavior behavior;

    public BottomSheetSettleRunnable(BottomSheetBehavior behavior, View view, int newState) {
        this.mode = newState;
        this.view = view;
        // The only constructor fixes this to true, so every run passes true as the third argument
        // to k.
        this.animated = true;
        this.behavior = behavior;
    }

    @Override
    public final void run() {
        behavior.k(view, mode, animated);
    }
}
