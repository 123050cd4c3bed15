/*
 * Holds one observable message string for observers; it stays null until a value is set or posted.
 */
package com.ss.android.business.account.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import org.jetbrains.annotations.NotNull;

public final class ResultMessageViewModel extends ViewModel {

    @NotNull
    public final MutableLiveData<String> message = new MutableLiveData<>();
}
