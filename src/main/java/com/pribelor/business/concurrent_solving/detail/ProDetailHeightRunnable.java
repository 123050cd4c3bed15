/*
 * Reads the chat input view's height when run and passes it to the occlusion controller as extra
 * offset.
 */
package com.pribelor.business.concurrent_solving.detail;


/* 任务：Pro 详情输入栏高度回调。 */
public final class ProDetailHeightRunnable implements Runnable {
    public final CyroTorProDetailView view;

    public ProDetailHeightRunnable(CyroTorProDetailView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.getOcclusionController().setExtraOffset(view.getBinding().getChatInputView().getHeight());
    }
}
