/*
 * Once the view's next layout arrives, plays a 500 ms pop-in: alpha goes from 0 to 1 while scale
 * drops from 1.25 to 1 around the center. ViewResetAnimatorListener is attached for the view.
 */
package com.pribelor.business.concurrent_solving.result;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import org.jetbrains.annotations.NotNull;

//布局完成后执行缩放淡入的入场动画。
public final class PopInListener implements View.OnLayoutChangeListener {
    public final View view;
    
    public PopInListener(View view) {
        this.view = view;
    }
    
    @Override
    public void onLayoutChange(@NotNull View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Removed first so later layout passes do not restart the pop-in.
        v.removeOnLayoutChangeListener(this);
        // The pivot needs the laid-out width and height, which is why the work waits for a layout
        // callback.
        view.setPivotX(view.getWidth() / 2f);
        view.setPivotY(view.getHeight() / 2f);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(view, View.ALPHA,
                        0.0f, 1.0f),
                ObjectAnimator.ofFloat(view, View.SCALE_X,
                        1.25f, 1.0f),
                ObjectAnimator.ofFloat(view, View.SCALE_Y,
                        1.25f, 1.0f));
        set.setDuration(500L);
        set.setInterpolator(CyroTorImageBinder.defaultInterpolator);
        set.addListener(new ViewResetAnimatorListener(view));
        set.start();
    }
}
