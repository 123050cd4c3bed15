/*
 * ViewModel that keeps two paging cursors, both starting at zero, across configuration changes.
 */
package com.pribelor.business.solving.history;

import androidx.lifecycle.ViewModel;

public final class HistoryPagingState extends ViewModel {
    public long lastCursor;
    public long lastPageCursor;

    public HistoryPagingState() {
    }
}
