/*
 * Turns ViewPager2 page selections into tab-selection actions, which it passes to the container
 * view's reduce function.
 */
package com.pribelor.business.exerciescontainer.uilayer.view;

import androidx.viewpager2.widget.ViewPager2;

import com.pribelor.business.temp.TestPrepTabSwitcher;

import containermvi.ExerciseContainerAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.dispatch.ViewAction;

public final class TestPrepTabPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final ExerciseContainerView view;

    @Override
    public final void onPageSelected(int position) {
        // The reduce function is fetched on each selection rather than cached, so a replacement
        // set on the view is picked up.
        Function1<ViewAction, Unit> onActionListener = this.view.getReduce();
        // page 1 is the ACT tab, every other page maps to SAT
        TestPrepTabSwitcher.Tab tab = position != 0 && position == 1 ? TestPrepTabSwitcher.Tab.ACT : TestPrepTabSwitcher.Tab.SAT;
        // A fresh action is sent on every selection, even when the tab stays the same; for
        // example, moving from page 0 to page 2 sends SAT again.
        onActionListener.invoke(new ExerciseContainerAction.SelectTabAction(tab));
    }

    public TestPrepTabPageChangeListener(ExerciseContainerView view) {
        super();
        this.view = view;
    }
}
