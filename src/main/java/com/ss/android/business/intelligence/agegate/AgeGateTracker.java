/*
 * Sends an "agegate_save_result" record under the "dev_feature_stability" event. The status is 1
 * for success and 0 for failure. The error code, message and log id are added only when they are
 * non-null. The mask-based variant nulls out chosen arguments before it delegates.
 */
package com.ss.android.business.intelligence.agegate;

import com.welsato.common.track.LogParams;
import com.ss.commonbusiness.context.track.TrackEventsKt;

public final class AgeGateTracker {
    public static final int NONE = 0;

    public static void trackSaveResult(boolean isSuccess, String message, Integer errorCode, String logId) {
        LogParams logParams = new LogParams();
        logParams.put("type", "agegate_save_result");
        logParams.put("status", isSuccess ? 1 : 0);
        // Null arguments leave their key out of the record entirely, rather than writing a null
        // value.
        if (errorCode != null) {
            logParams.put("error_code", errorCode.intValue());
        }
        if (message != null) {
            logParams.put("error_message", message);
        }
        if (logId != null) {
            logParams.put("log_id", logId);
        }
        TrackEventsKt.trackEvent("dev_feature_stability", logParams, false);
    }

    // Bits set in mask mark arguments that fall back to null.
    public static void trackSaveResult$default(boolean isSuccess, Integer errorCode, String message, String logId, int mask) {
        // Mask bit 2 drops errorCode, bit 4 drops message and bit 8 drops logId; isSuccess has no
        // bit. For example, mask 6 keeps only logId. Note that errorCode and message swap places
        // between the two signatures.
        trackSaveResult(isSuccess, (mask & 4) != 0 ? null : message, (mask & 2) != 0 ? null : errorCode,
                (mask & 8) != 0 ? null : logId);
    }
}
