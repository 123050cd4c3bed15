/*
 * Interface for history list screen state: observable load state, a tracking holder, selection
 * mode, tab and selected indices, and loading by string ids with a result listener.
 */
package com.pribelor.business.solving.history;

import androidx.lifecycle.LiveData;

import com.ss.commonbusiness.context.load.CommonLoadState;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface HistoryListViewContract {
    @NotNull
    LiveData<CommonLoadState> getLoadState();

    @NotNull
    HistoryTrackHolder getTrackHolder();

    boolean isSelectionMode();

    void loadHistory(@NotNull List<String> list, @NotNull HistoryListActionListener historyListActionListener);

    void setCurrentTab(int i);

    void setSelectedIndex(int i);

    void setTrackHolder(@NotNull HistoryTrackHolder historyTrackHolder);
}
