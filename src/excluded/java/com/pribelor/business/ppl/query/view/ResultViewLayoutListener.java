/*
 * Watches one layout pass of a view and, when the result view's scroll content is no taller than
 * the scroll view, asks the owning result view to show the guide through its action callback.
 */
package com.pribelor.business.ppl.query.view;

import android.view.View;
import android.widget.FrameLayout;

import com.pribelor.business.ppl.query.uilayer.contract.UIAction;

import logging.Logger;

import org.jetbrains.annotations.NotNull;

public final class ResultViewLayoutListener
    implements View.OnLayoutChangeListener {
    public final QueryResultView owner;

    public ResultViewLayoutListener(QueryResultView queryResultView) {
        this.owner = queryResultView;
    }

    @Override
    public final void onLayoutChange(@NotNull View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Removing itself first makes this a one-shot check, so later layout passes do not rerun
        // it or show the guide again.
        view.removeOnLayoutChangeListener(this);
        FrameLayout scrollView = this.owner.binding.scrollView;
        boolean showInPage = false;
        View child = scrollView.getChildAt(0);
        int contentHeight;
        if (child != null) {
            contentHeight = child.getHeight();
        } else {
            // A scroll view with no child counts as content height zero, so it always fits.
            contentHeight = 0;
        }
        // For example, content 800 against a scroll view of 1000 gives -200 and the guide is
        // shown; 1200 against 1000 gives 200 and it is not.
        int scrollViewHeight = this.owner.binding.scrollView.getHeight();
        // The content fits without scrolling
        if (contentHeight - scrollViewHeight <= 0) {
            showInPage = true;
        }
        Logger.INSTANCE.d("QueryResultView", "scrollContentHeight: " + contentHeight + ", scrollViewHeight: " + scrollViewHeight + ", showInPage: " + showInPage);
        if (showInPage) {
            this.owner.onAction.invoke(UIAction.ShowGuideAction.INSTANCE);
        }
    }
}
