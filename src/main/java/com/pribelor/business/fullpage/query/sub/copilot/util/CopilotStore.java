/*
 * Contract for a store that holds a content string and a selected index, plus a read-only count.
 */
package com.pribelor.business.fullpage.query.sub.copilot.util;

import org.jetbrains.annotations.NotNull;

/**
 * 描述：CopilotStore
 */
public interface CopilotStore {
    @NotNull
    public String getContent();

    public void setContent(@NotNull String content);

    public int getSelectedIndex();

    public void setSelectedIndex(int selectedIndex);

    public int getCount();
}
