package com.ss.android.business.account.viewmodel;

import androidx.lifecycle.d0_2;
import androidx.lifecycle.s0_2;

import org.jetbrains.annotations.NotNull;

/**
 * Holds one Boolean loading state in a public final field.
 */
public final class LoadingViewModel extends s0_2 {

    @NotNull
    public final d0_2<Boolean> loadingState = new d0_2<>();
}
