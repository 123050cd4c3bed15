/*
 * Keeps an EditText's line count equal to the lines its text occupies: each text change reads
 * getLineCount and passes it to setLines.
 */
package com.bytedance.android.ehi.ui.view.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.bytedance.android.ehi.ui.view.GEditText;

public final class AutoLinesTextWatcher implements TextWatcher {
    public final EditText editText;

    public AutoLinesTextWatcher(GEditText gEditText) {
        this.editText = gEditText;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        EditText editText = this.editText;
        // setLines sets both the minimum and the maximum to this count, so the view's height
        // follows the text.
        editText.setLines(editText.getLineCount());
    }
}
