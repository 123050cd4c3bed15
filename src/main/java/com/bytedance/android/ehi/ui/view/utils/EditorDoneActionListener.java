/*
 * Runs the optional onDone callback when an editor action arrives with an id equal to imeActionId
 * (3) and returns true to consume it; any other id returns false, so the TextView's default
 * handling runs.
 */
package com.bytedance.android.ehi.ui.view.utils;

import android.view.KeyEvent;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;

public final class EditorDoneActionListener implements TextView.OnEditorActionListener {
    public final Function0 onDone;
    public final int imeActionId = 3;

    public EditorDoneActionListener(Function0 function0) {
        this.onDone = function0;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        if (i != this.imeActionId) {
            return false;
        }
        Function0 function0 = this.onDone;
        // A null callback still leaves the matching action consumed.
        if (function0 != null) {
            function0.invoke();
        }
        return true;
    }
}
