/*
 * A callback for a stem edit selection change; the first state argument is marked non-null and the
 * second is not.
 */
package com.pribelor.business.ppl.query.view.stem.popup;

import org.jetbrains.annotations.NotNull;

public interface StemPopupListener {
    void onSelectionChanged(@NotNull StemEditUiState stemEditUiState, StemEditUiState stemEditUiState2);
}
