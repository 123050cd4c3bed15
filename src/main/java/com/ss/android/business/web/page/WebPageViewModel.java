package com.ss.android.business.web.page;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import org.jetbrains.annotations.NotNull;

/**
 * Observers of hideToolbarLiveData (a "hide the toolbar" flag) see null until a value is first posted or set.
 */
public final class WebPageViewModel extends ViewModel {

    @NotNull
    public final MutableLiveData<Boolean> hideToolbarLiveData = new MutableLiveData<>();
}
