/*
 * Listens for frame updates from a value animator on behalf of the bottom sheet behavior it holds,
 * and reads each frame's animated value as a float.
 */
package anim.bottomsheet;

import android.animation.ValueAnimator;

import androidx.annotation.NonNull;

import com.bytedance.hybrid.spark.anim.BottomSheetBehavior;

public final class BottomSheetAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final BottomSheetBehavior behavior;

    public BottomSheetAnimatorListener(BottomSheetBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public final void onAnimationUpdate(@NonNull final ValueAnimator animation) {
        // The cast assumes the animator produces Float values; an animator of any other value type
        // would throw ClassCastException here.
        float value = (float) animation.getAnimatedValue();
    }
}
