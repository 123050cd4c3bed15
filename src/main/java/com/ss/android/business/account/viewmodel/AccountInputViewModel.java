/*
 * Holds phone sign-in form state as observable values: the entered number, the verification code
 * and a validity flag for each. The country code is a plain string that starts empty and is not
 * observable.
 */
package com.ss.android.business.account.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import org.jetbrains.annotations.NotNull;

public final class AccountInputViewModel extends ViewModel {

    @NotNull
    public final MutableLiveData<String> phoneNumber = new MutableLiveData<>();

    @NotNull
    public final MutableLiveData<String> verifyCode = new MutableLiveData<>();

    @NotNull
    public final MutableLiveData<Boolean> isPhoneValid = new MutableLiveData<>();

    @NotNull
    public final MutableLiveData<Boolean> isCodeValid = new MutableLiveData<>();

    @NotNull
    public String countryCode = "";
}
