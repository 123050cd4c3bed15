/*
 * One-shot layout listener for QueryResultView. After the first layout change it checks whether
 * the scroll view's content fits inside the scroll view, and if it does it sends ClickRetryAction
 * through the host's uiAction.
 */
package com.pribelor.business.fullpage.query.view;

import android.view.View;

import com.pribelor.business.fullpage.query.uilayer.contract.UIAction;

import logging.Logger;

import org.jetbrains.annotations.NotNull;

public final class ResultViewLayoutListener implements View.OnLayoutChangeListener {
    public ResultViewLayoutListener(QueryResultView host) {
        super();
        this.host = host;
    }

    @Override
    public final void onLayoutChange(@NotNull View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Removing itself first makes the check run once per registration instead of on every
        // later layout pass.
        v.removeOnLayoutChangeListener(this);
        View contentView = this.host.binding.scrollView.getChildAt(0);
        int scrollHeight;
        // With no child the content height counts as 0, so an empty scroll view is treated as
        // fitting.
        if (contentView != null) {
            int scrollContentHeight = contentView.getHeight();
            scrollHeight = scrollContentHeight;
        } else {
            scrollHeight = 0;
        }

        int scrollViewHeight = this.host.binding.scrollView.getHeight();
        // Example: 800 px of content in a 1000 px view gives -200, which fits; 1200 px gives 200,
        // so no action is sent.
        boolean showInPage = scrollHeight - scrollViewHeight <= 0;
        Logger.logger.d("QueryResultView", "scrollContentHeight: " + scrollHeight + ", scrollViewHeight: " + scrollViewHeight + ", showInPage: " + showInPage);
        if (showInPage) {
            this.host.uiAction.invoke(UIAction.ClickRetryAction.INSTANCE);
        }
    }

    public final QueryResultView host;
}
