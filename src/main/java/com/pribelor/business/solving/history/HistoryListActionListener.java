package com.pribelor.business.solving.history;

/**
 * Result callbacks for a history list action: onAction on success, enableAction when it failed.
 */
public interface HistoryListActionListener {
    void onAction();

    void enableAction();
}
