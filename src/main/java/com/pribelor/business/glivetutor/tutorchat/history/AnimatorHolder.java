/*
 * Mutable box holding one ValueAnimator reference, null until assigned.
 */
package com.pribelor.business.glivetutor.tutorchat.history;

import android.animation.ValueAnimator;

public final class AnimatorHolder {
    public ValueAnimator animator;

    public static final class Placeholder {
    }
}
