package com.ss.android.business.account.viewmodel;

import androidx.lifecycle.d0_2;
import androidx.lifecycle.s0_2;

import org.jetbrains.annotations.NotNull;

/**
 * Pairs a visibility flag with hint text, both in public fields.
 */
public final class ToggleTextViewModel extends s0_2 {

    @NotNull
    public final d0_2<Boolean> isVisible = new d0_2<>();

    @NotNull
    public final d0_2<String> hint = new d0_2<>();
}
