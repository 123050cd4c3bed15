/*
 * Receives a trace route's final result, a failure code with a message, or update messages.
 */
package com.bytedance.bdlocation.traceroute;

import sdk.core.location.traceroute.TraceRouteResult;

public interface TraceRouteCallback {

    void onSuccess(TraceRouteResult traceRouteResult);

    void onFailed(int code, String message);

    void onUpdate(String message);
}
