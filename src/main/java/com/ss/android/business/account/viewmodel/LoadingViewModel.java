/*
 * Exposes one observable boolean, loadingState, which stays null until something first sets it.
 */
package com.ss.android.business.account.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import org.jetbrains.annotations.NotNull;

public final class LoadingViewModel extends ViewModel {

    @NotNull
    public final MutableLiveData<Boolean> loadingState = new MutableLiveData<>();
}
