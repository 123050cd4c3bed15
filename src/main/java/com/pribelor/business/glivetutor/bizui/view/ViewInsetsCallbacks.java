/*
 * Groups four optional, mutable function slots for the phases of a window-insets animation: enter,
 * exit, start, and transform of insets given the running animations.
 */
package com.pribelor.business.glivetutor.bizui.view;

import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ViewInsetsCallbacks {
    public Function1<? super WindowInsetsAnimationCompat, Unit> onEnter;
    public Function1<? super WindowInsetsAnimationCompat, Unit> onExit;
    /**
     * onStart takes the animation and a bounds value and returns the bounds to use; every slot
     * starts null until assigned.
     */
    public Function2<? super WindowInsetsAnimationCompat, ? super WindowInsetsAnimationCompat.BoundsCompat, WindowInsetsAnimationCompat.BoundsCompat> onStart;
    public Function2<? super WindowInsetsCompat, ? super List<WindowInsetsAnimationCompat>, ? extends WindowInsetsCompat> onTransform;

}
