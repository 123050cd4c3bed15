package com.ss.android.components_impl.log_impl.report;

import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

import slardar.MonitorListener;

/**
 * Adapts MonitorListener to a Kotlin Function1 that is supplied at construction.
 */
public final class SlardarReportCallback implements MonitorListener {

    public final Function1 callback;

    public SlardarReportCallback(Function1 callback) {
        this.callback = callback;
    }

    @Override // slardar.MonitorListener
    public final void onReport(JSONObject report, boolean success) {
        // Note the order: success is passed before report.
        SlardarMonitorImpl.invokeCallback(this.callback, success, report);
    }
}
