package com.ss.android.infrastructure.settings;

import kotlinx.coroutines.flow.StateFlowImpl;
import kotlinx.coroutines.flow.z1_2;

import org.jetbrains.annotations.NotNull;

public final class SettingsStateFlows {

    /**
     * Settings state starts as null, so readers must handle a null value.
     */
    @NotNull
    public static final StateFlowImpl settingsState;

    static {
        StateFlowImpl flow = z1_2.a(null);
        settingsState = flow;
        kotlinx.coroutines.flow.g_2.a(flow);
    }
}
