/*
 * Reports each edit in the add-info view to the view's reducer as an InputChangeAction that holds
 * the full current text. The before-change and on-change hooks stay empty, so only the settled
 * text is sent.
 */
package com.pribelor.business.fullpage.shortcut.addinfo.uilayer.view;

import android.text.Editable;
import android.text.TextWatcher;

import app.photo.state.PhotoPickerAction;

public final class AddInfoTextWatcher implements TextWatcher {
    public final AddInfoShortcutView view;

    public AddInfoTextWatcher(AddInfoShortcutView view) {
        this.view = view;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // String.valueOf turns a null Editable into the text "null" rather than throwing.
        this.view.getReduce().invoke(new PhotoPickerAction.InputChangeAction(String.valueOf(editable)));
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
