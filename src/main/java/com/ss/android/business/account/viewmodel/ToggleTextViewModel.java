/*
 * Pairs an observable visibility flag with an observable hint string. Both start unset, so
 * observers see null until something writes them.
 */
package com.ss.android.business.account.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import org.jetbrains.annotations.NotNull;

public final class ToggleTextViewModel extends ViewModel {

    @NotNull
    public final MutableLiveData<Boolean> isVisible = new MutableLiveData<>();

    @NotNull
    public final MutableLiveData<String> hint = new MutableLiveData<>();
}
