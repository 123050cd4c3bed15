package com.pribelor.business.drabetia.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.pribelor.business.drabetia.manager.DrabeTiaWsManager;

import appstate.BackgroundState;

import kotlinx.coroutines.f_2;
import kotlinx.coroutines.flow.SharedFlowImpl;
import kotlinx.coroutines.flow.StateFlowImpl;
import kotlinx.coroutines.flow.g_2;
import kotlinx.coroutines.flow.q1_2;
import kotlinx.coroutines.flow.t1_2;
import kotlinx.coroutines.flow.z1_2;

import logging.Logger2;

import org.jetbrains.annotations.NotNull;

public final class DrabeTiaViewModel extends ViewModel {
    /**
     * Guards release so disconnect runs only once, even if release is called directly and again
     * from onCleared.
     */
    public boolean released;
    @NotNull
    public final DrabeTiaWsManager wsManager = new DrabeTiaWsManager(0);
    @NotNull
    public final StateFlowImpl wsState = z1_2.a(3);
    @NotNull
    public final SharedFlowImpl wsMessages;
    @NotNull
    public final StateFlowImpl appBackgroundState;
    @NotNull
    public final q1_2 appBackgroundStateFlow;
    @NotNull
    public final SharedFlowImpl uiEvents = t1_2.b(0, 0, null, 7);
    @NotNull
    public final SharedFlowImpl commandEvents = t1_2.b(0, 0, null, 7);
    @NotNull
    public String lessonIdText = "";
    @NotNull
    public String courseIdText = "";
    @NotNull
    public String sessionIdText = "";
    @NotNull
    public String pageUrl = "";

    public static final class Companion {
    }

    public DrabeTiaViewModel() {
        g_2.a(this.wsState);
        this.wsMessages = t1_2.b(0, 0, null, 7);
        // Starts from the current BackgroundState value rather than a fixed default.
        this.appBackgroundState = z1_2.a(BackgroundState.state.getValue());
        this.appBackgroundStateFlow = g_2.a(this.appBackgroundState);
        // Both collectors run in viewModelScope, so they are cancelled when the ViewModel is
        // cleared.
        f_2.c(ViewModelKt.getViewModelScope(this), null, null, new DrabeTiaViewModel$observeRawWsState$1(this, null), 3);
        f_2.c(ViewModelKt.getViewModelScope(this), null, null, new DrabeTiaViewModel$observeAppBackgroundState$1(this, null), 3);
    }

    @Override
    public final void onCleared() {
        release();
    }

    /**
     * Only the first call logs and disconnects. Later calls do nothing.
     */
    public final void release() {
        if (!this.released) {
            this.released = true;
            Logger2.INSTANCE.i("DrabeTiaViewModel", "release");
            this.wsManager.disconnect();
        }
    }
}
