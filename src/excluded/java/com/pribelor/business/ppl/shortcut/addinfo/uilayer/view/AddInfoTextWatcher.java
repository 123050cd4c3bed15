/*
 * Forwards each edit in a text field to the shortcut view's action callback as an input-change
 * action carrying the field's full current text. The before and on-change hooks do nothing.
 */
package com.pribelor.business.ppl.shortcut.addinfo.uilayer.view;

import android.text.Editable;
import android.text.TextWatcher;

import photo.upload.Action;

public final class AddInfoTextWatcher implements TextWatcher {
    public final AddInfoShortcutView view;

    public AddInfoTextWatcher(AddInfoShortcutView addInfoShortcutView) {
        this.view = addInfoShortcutView;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // The action is sent after every change and holds the complete text, not only the range
        // that was edited.
        this.view.onAction.invoke(new Action.InputChangeAction(String.valueOf(s)));
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
