package com.pribelor.business.concurrent_solving.detail;

import com.pribelor.business.concurrent_solving.result.CyroTorChatInputSession;
import com.pribelor.business.concurrent_solving.result.InputContentKt;

/* 任务：Pro 详情输入栏高度回调。 */
public final class ProDetailHeightRunnable implements Runnable {
    public final CyroTorProDetailView view;

    public ProDetailHeightRunnable(CyroTorProDetailView view) {
        this.view = view;
    }

    @Override
    public void run() {
        // The height is read when this task runs. Before the input bar has been laid out,
        // getHeight() returns 0.
        view.occlusionController.updateInputBar(view.binding.inputBar.getHeight(), InputContentKt.hasContent(view.chatInputSessions.sessionOf(CyroTorChatInputSession.PRO_DETAIL).content));
    }
}
