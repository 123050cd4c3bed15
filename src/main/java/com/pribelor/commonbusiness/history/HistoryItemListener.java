/*
 * Click callback that receives the history item and an integer passed by the caller.
 */
package com.pribelor.commonbusiness.history;

import org.jetbrains.annotations.NotNull;

public interface HistoryItemListener {
    void onItemClicked(@NotNull HistoryItem historyItem, int i2);
}
