/*
 * Holds one shared MutableStateFlow of settings JSON that starts out null, so collectors must
 * handle null before the first value arrives.
 */
package com.ss.android.infrastructure.settings;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public final class SettingsStateFlows {

    @NotNull
    public static final MutableStateFlow<JSONObject> settingsState;

    static {
        MutableStateFlow<JSONObject> flow = StateFlowKt.MutableStateFlow(null);
        settingsState = flow;
        FlowKt.asStateFlow(flow);
    }
}
