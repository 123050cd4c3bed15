/*
 * Forwards the final text after each edit to the view's reducer as an InputChangeAction.
 */
package com.pribelor.business.review.shortcut.refine.uilayer.view;

import android.text.Editable;
import android.text.TextWatcher;

import ui.chat.ChatAction;

public final class ShortcutTextWatcher implements TextWatcher {
    public final RefineShortcutView callback;

    /**
     * The before and during hooks do nothing, so only afterTextChanged reports text.
     */
    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public ShortcutTextWatcher(RefineShortcutView refineShortcutView) {
        this.callback = refineShortcutView;
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
        // String.valueOf turns a null Editable into the text "null", not an empty string.
        this.callback.getReduce().invoke(new ChatAction.InputChangeAction(String.valueOf(editable)));
    }
}
