/*
 * Holds per-page state for a screen: a websocket manager, flows for socket state, socket messages,
 * app background state, UI events and commands, and lesson, course, session and page text. The
 * constructor seeds the background state from the global BackgroundState. It then starts two
 * coroutines in the ViewModel scope that watch raw socket state and app background changes.
 * release disconnects the socket manager only once, guarded by the released flag, and runs from
 * onCleared or from direct calls.
 */
package com.pribelor.business.drabetia.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.pribelor.business.drabetia.manager.DrabeTiaWsManager;

import wsstate.BackgroundState;

import kotlin.Pair;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import logging.Logger;

import org.jetbrains.annotations.NotNull;

public final class DrabeTiaViewModel extends ViewModel {
    /**
     * Set on the first release call, so later calls return without disconnecting again.
     */
    public boolean released;
    @NotNull
    public final DrabeTiaWsManager wsManager = new DrabeTiaWsManager();
    @NotNull
    public final MutableStateFlow<Integer> wsState = StateFlowKt.MutableStateFlow(3);
    @NotNull
    public final MutableSharedFlow<Pair<Integer, Integer>> wsMessages;
    @NotNull
    public final MutableStateFlow<Boolean> appBackgroundState;
    @NotNull
    public final StateFlow<Boolean> appBackgroundStateFlow;
    /**
     * With zero replay and zero buffer under SUSPEND, emit waits until every subscriber has taken
     * the value, and a value emitted with no subscriber is dropped.
     */
    @NotNull
    public final MutableSharedFlow<Object> uiEvents = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
    @NotNull
    public final MutableSharedFlow<Object> commandEvents = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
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
        FlowKt.asStateFlow(this.wsState);
        this.wsMessages = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        // Seeded from the current global value, so collectors see the right state before the
        // observer coroutine runs.
        this.appBackgroundState = StateFlowKt.MutableStateFlow(BackgroundState.INSTANCE.isBackground().getValue());
        this.appBackgroundStateFlow = FlowKt.asStateFlow(this.appBackgroundState);
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new RawWsStateObserver(this).observe(continuation));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new AppBackgroundStateObserver(this).observe(continuation));
    }

    @Override
    public final void onCleared() {
        release();
    }

    public final void release() {
        if (!this.released) {
            this.released = true;
            Logger.INSTANCE.i("DrabeTiaViewModel", "release");
            this.wsManager.disconnect();
        }
    }
}
