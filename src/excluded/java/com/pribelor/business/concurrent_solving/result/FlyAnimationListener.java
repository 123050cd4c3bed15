/*
 * Runs once, after the new item's first layout. It measures where the item's center landed and
 * places the item back over the flying image. It then plays one set in which the image fades and
 * shrinks toward the item while the item fades in and grows from half size into its slot. The
 * token and image are checked against the shared holder first, so a layout that belongs to an
 * older flight does nothing. The set is stored on the holder, and ViewAnimationEndListener gets
 * the token, the holder and onEnd.
 */
package com.pribelor.business.concurrent_solving.result;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.ImageView;

import app.animation.AnimationCurves;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

//在新 item 布局后，计算飞行轨迹并启动入场动画。
public final class FlyAnimationListener implements View.OnLayoutChangeListener {

    /**
     * Start time captured when this flight was set up; if it no longer equals state.startTime, a
     * newer flight has replaced this one.
     */
    public final long token;

    public final AnswerAnimationHolder state;

    public final ImageView image;

    /**
     * Point the image flies from, in the same coordinate space as the item's getLeft and getTop;
     * the deltas are measured from here.
     */
    public final float targetX;

    public final float targetY;

    public final Function0 onEnd;

    public FlyAnimationListener (long token,AnswerAnimationHolder state,ImageView image,float targetX,float targetY,Function0 onEnd) {
        this.token = token;
        this.state = state;
        this.image = image;
        this.targetX = targetX;
        this.targetY = targetY;
        this.onEnd = onEnd;
    }
    
    @Override
    public void onLayoutChange(@NotNull View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Removed first so the setup runs only for the first layout pass after the listener is
        // registered.
        v.removeOnLayoutChangeListener(this);
        // Stop if another flight has started or the overlay image was swapped, so stale layouts
        // never move the current views.
        if(token != state.startTime ||state.overlayImage != image) return;
        float endCenterX = state.itemView.getLeft() + state.itemView.getWidth() / 2f;
        float endCenterY = state.itemView.getTop() + state.itemView.getHeight() / 2f;
        // Example: if the item's center lands at (300, 800) and the image point is (100, 500), the
        // delta is (200, 300). The item starts shifted by (-200, -300), on top of the image, and
        // the image moves +200, +300 toward the item.
        float deltaX = endCenterX - targetX;
        float deltaY = endCenterY - targetY;
        // Center pivots make both half-size scales grow or shrink around the middle.
        state.itemView.setPivotX(state.itemView.getWidth() / 2f);
        state.itemView.setPivotY(state.itemView.getHeight() / 2f);
        // Puts the item over the image before the set starts, matching the translation animators'
        // start values.
        state.itemView.setTranslationX(-deltaX);
        state.itemView.setTranslationY(-deltaY);
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator imageAlpha = ObjectAnimator.ofFloat(image, View.ALPHA, 1f, 0f);
        imageAlpha.setDuration(250L);
        imageAlpha.setInterpolator(AnimationCurves.linear());
        ObjectAnimator imageScaleX = ObjectAnimator.ofFloat(image, View.SCALE_X, 1f, 0.5f);
        imageScaleX.setDuration(250L);
        imageScaleX.setInterpolator(AnimationCurves.easeInOut());
        ObjectAnimator imageScaleY = ObjectAnimator.ofFloat(image, View.SCALE_Y, 1f, 0.5f);
        imageScaleY.setDuration(250L);
        imageScaleY.setInterpolator(AnimationCurves.easeInOut());
        ObjectAnimator imageTranslationX = ObjectAnimator.ofFloat(image, View.TRANSLATION_X, 0f, deltaX);
        imageTranslationX.setDuration(250L);
        imageTranslationX.setInterpolator(AnimationCurves.linear());
        ObjectAnimator imageTranslationY = ObjectAnimator.ofFloat(image, View.TRANSLATION_Y, 0f, deltaY);
        imageTranslationY.setDuration(250L);
        imageTranslationY.setInterpolator(AnimationCurves.linear());
        // The item fades in within 130 ms, but its overshoot scale runs 500 ms. The set therefore
        // lasts 500 ms and outlasts the 250 ms moves.
        ObjectAnimator itemAlpha = ObjectAnimator.ofFloat(state.itemView, View.ALPHA, 0f, 1f);
        itemAlpha.setDuration(130L);
        itemAlpha.setInterpolator(AnimationCurves.linear());
        ObjectAnimator itemScaleX = ObjectAnimator.ofFloat(state.itemView, View.SCALE_X, 0.5f, 1f);
        itemScaleX.setDuration(500L);
        itemScaleX.setInterpolator(AnimationCurves.overshoot());
        ObjectAnimator itemScaleY = ObjectAnimator.ofFloat(state.itemView, View.SCALE_Y, 0.5f, 1f);
        itemScaleY.setDuration(500L);
        itemScaleY.setInterpolator(AnimationCurves.overshoot());
        ObjectAnimator itemTranslationX = ObjectAnimator.ofFloat(state.itemView, View.TRANSLATION_X, -deltaX, 0f);
        itemTranslationX.setDuration(250L);
        itemTranslationX.setInterpolator(AnimationCurves.linear());
        ObjectAnimator itemTranslationY = ObjectAnimator.ofFloat(state.itemView, View.TRANSLATION_Y, -deltaY, 0f);
        itemTranslationY.setDuration(250L);
        itemTranslationY.setInterpolator(AnimationCurves.linear());
        set.playTogether(imageAlpha, imageScaleX, imageScaleY, imageTranslationX, imageTranslationY,
                itemAlpha, itemScaleX, itemScaleY, itemTranslationX, itemTranslationY);
        set.addListener(new ViewAnimationEndListener(token, state, onEnd));
        // Kept on the holder, where the current flight's animator can be reached.
        state.animator = set;
        set.start();
    }
}
