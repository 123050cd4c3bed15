/*
 * Holds the search screen's current keyword, which starts empty, plus loading and has-result
 * flags.
 */
package com.pribelor.business.reading.search;

import androidx.lifecycle.ViewModel;

import org.jetbrains.annotations.NotNull;

public final class ReadingSearchViewModel extends ViewModel {
    @NotNull
    public String keyword = "";
    public boolean isLoading;
    public boolean hasResult;
}
