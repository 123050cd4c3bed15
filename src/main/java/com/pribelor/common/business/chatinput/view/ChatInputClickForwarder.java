/*
 * Click listener that ignores which view was clicked and calls onAddButtonClick on the
 * ChatInputView it was built with.
 */
package com.pribelor.common.business.chatinput.view;

import android.view.View;

public final class ChatInputClickForwarder implements View.OnClickListener {
    public final ChatInputView inputView;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        inputView.onAddButtonClick();
    }

    public ChatInputClickForwarder(ChatInputView inputView) {
        this.inputView = inputView;
    }
}
