package com.ss.android.business.account.viewmodel;

import androidx.lifecycle.d0_2;
import androidx.lifecycle.s0_2;

import org.jetbrains.annotations.NotNull;

/**
 * Holds one message string in a public final field.
 */
public final class MessageViewModel2 extends s0_2 {

    @NotNull
    public final d0_2<String> message = new d0_2<>();
}
