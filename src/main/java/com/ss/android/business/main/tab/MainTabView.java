package com.ss.android.business.main.tab;

import android.view.View;

import org.jetbrains.annotations.NotNull;

/**
 * View of a bottom tab item.
 */
public interface MainTabView {

    /**
     * Applies the two selection flags to this tab's appearance.
     */
    void updateSelectedState(boolean isAlgoSelected, boolean isSelectedProgress);

    /**
     * Returns the view that holds the tab icon.
     */
    @NotNull
    View getIconView();
}
