/*
 * Enables the search screen's feedback button only while the input holds non-blank text, and
 * checks this again after every edit.
 */
package com.pribelor.business.reading.search;

import android.text.Editable;
import android.text.TextWatcher;

import com.bytedance.android.ehi.ui.view.button.GButton;
import com.renvenia.android.h.intelligence.R;

import kotlin.text.StringsKt;

public final class ReadingSearchTextWatcher implements TextWatcher {
    public final ReadingSearchActivity activity;

    public ReadingSearchTextWatcher(ReadingSearchActivity readingSearchActivity) {
        this.activity = readingSearchActivity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        String text;
        // The button is fetched through the activity's view cache on each edit. If it is not
        // there, the edit changes nothing.
        GButton feedbackButton = (GButton) this.activity.findCachedViewById(R.id.btnFeedback);
        if (feedbackButton != null) {
            if (editable != null) {
                text = editable.toString();
            } else {
                text = null;
            }
            boolean enabled = true;
            // isBlank treats whitespace-only text as blank, so "   " disables the button just as
            // empty text or a null Editable does. Any visible character enables it again.
            if (text == null || StringsKt.isBlank(text)) {
                enabled = false;
            }
            feedbackButton.setEnabled(enabled);
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
