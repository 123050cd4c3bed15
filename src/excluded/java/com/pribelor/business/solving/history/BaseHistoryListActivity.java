/*
 * Abstract activity that history list fragments report to: subclasses must handle each fragment's
 * attach, detach and refresh, and a public editable flag is kept here.
 */
package com.pribelor.business.solving.history;

import com.ss.commonbusiness.context.BaseActivity;

import java.util.LinkedHashMap;

import org.jetbrains.annotations.NotNull;

public abstract class BaseHistoryListActivity extends BaseActivity {
    public boolean editable;

    /**
     * The fragment's generic type is a wildcard, so one activity can accept fragments of any item
     * type.
     */
    public abstract void onHistoryListAttached(@NotNull BaseHistoryListFragment<?> baseHistoryListFragment);

    public abstract void onHistoryListDetached(@NotNull BaseHistoryListFragment<?> baseHistoryListFragment);

    public abstract void onHistoryListRefreshed(@NotNull BaseHistoryListFragment<?> baseHistoryListFragment);

    public BaseHistoryListActivity() {
        new LinkedHashMap();
    }
}
