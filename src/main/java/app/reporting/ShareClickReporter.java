package app.reporting;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/** Builds the parameters of the share events. */
public final class ShareClickReporter {
    private ShareClickReporter() {
    }

    /** Copies each of the content's log parameters into the event. */
    public static void mergeLogParams(JSONObject target, JSONObject params) throws JSONException {
        if (params == null) {
            return;
        }
        for (Iterator<String> keys = params.keys(); keys.hasNext(); ) {
            String key = keys.next();
            target.put(key, params.opt(key));
        }
    }

    /** Adds the parameters every share event carries. */
    public static void addCommonParams(JSONObject params) {
        try {
            params.put("sdk_name", "share_sdk");
        } catch (JSONException ignored) {
        }
    }
}
