/*
 * Callback that gets the previous and the new StemEditState when a popup selection changes.
 */
package com.pribelor.business.fullpage.query.view.stem.popup;

import org.jetbrains.annotations.NotNull;

public interface OnPopupSelectionListener {
    void onSelectionChanged(@NotNull StemEditState oldstate, StemEditState newState);
}
