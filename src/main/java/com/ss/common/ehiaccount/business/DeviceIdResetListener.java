/*
 * Reports the outcome of a device id reset as a tracking event. Both callbacks log
 * dev_feature_stability with type reset_did and differ only in the state value, success or
 * timeout.
 */
package com.ss.common.ehiaccount.business;

import com.welsato.common.track.LogParams;
import com.ss.commonbusiness.context.track.TrackEventsKt;

import deviceid.DeviceIdResetCallback;

import kotlin.Unit;

/**
 * Tracks whether a device id reset succeeded or timed out.
 */
public final class DeviceIdResetListener implements DeviceIdResetCallback {
    @Override
    public void onSuccess() {
        int defaultType = TrackEventsKt.DEFAULT_TYPE;
        LogParams params = new LogParams();
        params.put("type", "reset_did");
        params.put("state", "success");
        Unit unit = Unit.INSTANCE;
        // The third argument is false here and in onTimeout, so both outcomes are logged the same
        // way apart from their state.
        TrackEventsKt.logEvent("dev_feature_stability", params, false);
    }

    @Override
    public void onTimeout() {
        int defaultType = TrackEventsKt.DEFAULT_TYPE;
        LogParams params = new LogParams();
        params.put("type", "reset_did");
        params.put("state", "timeout");
        Unit unit = Unit.INSTANCE;
        TrackEventsKt.logEvent("dev_feature_stability", params, false);
    }
}
