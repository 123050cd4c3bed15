/*
 * One-shot layout listener that sets the occlusion offset to the chat input's measured height.
 */
package com.pribelor.business.concurrent_solving.detail;

import android.view.View;


import org.jetbrains.annotations.NotNull;

/* 任务：Pro 详情布局变更监听。 */
public final class ProDetailLayoutListener implements View.OnLayoutChangeListener {
    public final CyroTorProDetailView view;

    public ProDetailLayoutListener(CyroTorProDetailView view) {
        this.view = view;
    }

    @Override
    public void onLayoutChange(@NotNull View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // The parameter named view shadows the field. This acts on the view that fired the event,
        // while this.view is the detail view.
        view.removeOnLayoutChangeListener(this);
        CyroTorProDetailView detailView = this.view;
        detailView.getOcclusionController().setExtraOffset(detailView.getBinding().getChatInputView().getHeight());
    }
}
