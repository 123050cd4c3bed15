/*
 * Reads the user id from report data when the isolation key is USER_ID.
 */
package app.isolate2;

import androidx.annotation.NonNull;

import com.bytedance.applog.isolate.DataIsolateKey;

import org.json.JSONObject;

public final class IsolateUserIdReader {
    @NonNull
    public static String readUserId(DataIsolateKey isolateKey, JSONObject data) {
        // A null data object, a null key, or any other key gives the empty string; a missing
        // user_id field gives "0".
        if (data != null && isolateKey != null) {
            if (isolateKey == DataIsolateKey.USER_ID) {
                return data.optString("user_id", "0");
            }
        }
        return "";
    }
}
