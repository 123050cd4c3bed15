package com.ss.android.business.account.viewmodel;

import androidx.lifecycle.d0_2;
import androidx.lifecycle.s0_2;

import org.jetbrains.annotations.NotNull;

public final class AccountInputViewModel extends s0_2 {

    @NotNull
    public final d0_2<String> phoneNumber = new d0_2<>();

    @NotNull
    public final d0_2<String> verifyCode = new d0_2<>();

    @NotNull
    public final d0_2<Boolean> isPhoneValid = new d0_2<>();

    @NotNull
    public final d0_2<Boolean> isCodeValid = new d0_2<>();

    /**
     * Empty, not null, until set; unlike the other fields, this is a plain mutable String.
     */
    @NotNull
    public String countryCode = "";
}
