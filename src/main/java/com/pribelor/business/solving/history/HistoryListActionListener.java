package com.pribelor.business.solving.history;

/**
 * Result callbacks for a history list action, split into success and completion.
 */
public interface HistoryListActionListener {
    void onSuccess();

    void onComplete();
}
