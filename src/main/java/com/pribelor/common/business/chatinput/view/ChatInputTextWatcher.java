/*
 * Reacts to edits by calling back into the owning ChatInputView after each text change. The view's
 * action state is refreshed, its listener is notified with a freshly built draft, and then its
 * accessories are updated. The before-change and on-change hooks do nothing.
 */
package com.pribelor.common.business.chatinput.view;

import android.text.Editable;
import android.text.TextWatcher;

import com.pribelor.common.business.chatinput.core.ChatInputListener;

public final class ChatInputTextWatcher implements TextWatcher {
    public final ChatInputView inputView;

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        // The action state is refreshed before the draft is built and passed to the listener.
        this.inputView.refreshActionState(false);
        ChatInputView view = this.inputView;
        // The listener field is read on every change, so a listener set later takes effect; when
        // it is null, only the notification is skipped and both accessory steps still run.
        ChatInputListener listener = view.listener;
        if (listener != null) {
            listener.onQuestionChanged(view.buildDraft());
        }
        this.inputView.updateAccessoryVisibility();
        this.inputView.scheduleAccessoryRefresh();
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public ChatInputTextWatcher(ChatInputView inputView) {
        this.inputView = inputView;
    }
}
