package com.pribelor.business.reading.search;

import androidx.lifecycle.s0_2;

import org.jetbrains.annotations.NotNull;

public final class ReadingSearchViewModel extends s0_2 {
    @NotNull
    public String keyword = "";
    public boolean isLoading;
    public boolean hasResult;
}
