/*
 * Clears the chapter item's done-animation flag when the animator it listens to finishes, so the
 * item does not ask to play the animation again; cancel, repeat and start events do nothing.
 */
package com.pribelor.business.exercise.uilayer.view;

import android.animation.Animator;

import org.jetbrains.annotations.NotNull;

public final class ExerciseChapterDoneAnimatorListener implements Animator.AnimatorListener {
    public final ExerciseChapterItem chapterItem;

    @Override
    public void onAnimationCancel(@NotNull Animator animator) {
    }

    @Override
    public void onAnimationEnd(@NotNull Animator animator) {
        // Android also calls onAnimationEnd after a cancel, so a cancelled animation clears the
        // flag as well.
        this.chapterItem.setNeedDoneAnimation(false);
    }

    @Override
    public void onAnimationRepeat(@NotNull Animator animator) {
    }

    @Override
    public void onAnimationStart(@NotNull Animator animator) {
    }

    public ExerciseChapterDoneAnimatorListener(ExerciseChapterItem chapterItem) {
        super();
        this.chapterItem = chapterItem;
    }
}
