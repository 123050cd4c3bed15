package com.ss.android.business.main.tab;

import android.view.View;

import org.jetbrains.annotations.Nullable;

/**
 * View of a bottom tab item.
 */
public interface MainTabView {

    /**
     * Applies the two selection flags to this tab's appearance.
     */
    void updateSelectedState(boolean isAlgoSelected, boolean isSelectedProgress);

    /**
     * Returns the view that holds the tab icon, or null when the layout has none.
     */
    @Nullable
    View getIconView();
}
