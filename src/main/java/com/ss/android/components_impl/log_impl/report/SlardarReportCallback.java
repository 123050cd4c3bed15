/*
 * Each onReport call is forwarded straight to the stored lambda, and nothing is kept between
 * calls.
 */
package com.ss.android.components_impl.log_impl.report;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

import slardar.MonitorListener;

/**
 * Adapts MonitorListener to a Kotlin Function2 that is supplied at construction.
 */
public final class SlardarReportCallback implements MonitorListener {

    public final Function2<Boolean, JSONObject, Unit> callback;

    public SlardarReportCallback(Function2<Boolean, JSONObject, Unit> callback) {
        this.callback = callback;
    }

    @Override // slardar.MonitorListener
    public final void onReport(JSONObject report, boolean success) {
        // The arguments are swapped: the lambda receives the success flag first and the JSON
        // report second.
        this.callback.invoke(success, report);
    }
}
