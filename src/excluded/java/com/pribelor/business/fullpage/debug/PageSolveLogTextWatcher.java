/*
 * Feeds the text typed into a search field back into a PageSolveLogFloatWindow. On each text
 * change it stores the new text as the window's searchQuery, then asks the window to refresh its
 * visible logs.
 */
package com.pribelor.business.fullpage.debug;

import android.text.Editable;
import android.text.TextWatcher;

public final class PageSolveLogTextWatcher implements TextWatcher {
    public PageSolveLogTextWatcher(PageSolveLogFloatWindow pageSolveLogFloatWindow) {
        this.window = pageSolveLogFloatWindow;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        PageSolveLogFloatWindow pageSolveLogFloatWindow = this.window;
        String str;
        if (charSequence != null) {
            str = charSequence.toString();
        } else {
            str = null;
        }
        // A null CharSequence becomes the empty string, so this watcher never sets searchQuery to
        // null.
        pageSolveLogFloatWindow.searchQuery = str == null ? "" : str;
        PageSolveLogFloatWindow.refreshVisibleLogs$default(this.window, false);
    }

    public final PageSolveLogFloatWindow window;
}
