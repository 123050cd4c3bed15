/*
 * Reports one photo-save result as a dev_feature_stability event with a fixed type, the page,
 * status 1 for success or 0 for failure, and the error message when one is given.
 */
package app.photo;

import com.welsato.common.track.LogParams;
import com.ss.commonbusiness.context.track.TrackEventsKt;

import kotlin.Unit;

public final class PhotoSaveTracker {

    public static final int STATUS_FAILED = 0;

    public static void trackSavePhoto(String page, String errorMessage, boolean success) {
        int initState = TrackEventsKt.initState;
        LogParams params = new LogParams();
        // A null page is sent as an empty string, so the page key is always present.
        if (page == null) {
            page = "";
        }
        params.put("page", page);
        params.put("type", "photo_browser_save_photo");
        params.put("status", success ? 1 : 0);
        if (errorMessage != null) {
            params.put("error_message", errorMessage);
        }
        Unit unit = Unit.INSTANCE;
        TrackEventsKt.trackEvent("dev_feature_stability", params, false);
    }
}
