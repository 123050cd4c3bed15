package report;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of the IAP event reporters: puts one event field into the params. A null string leaves the
 * field out.
 */
public abstract class BaseValidationTask {

    public static void putString(String key, String value, JSONObject params) {
        try {
            params.put(key, value);
        } catch (JSONException e) {
            // a null key: the field is left out
        }
    }

    public static void putLong(long value, String key, JSONObject params) {
        try {
            params.put(key, value);
        } catch (JSONException e) {
            // a null key: the field is left out
        }
    }

    public static void putBoolean(String key, JSONObject params, boolean value) {
        try {
            params.put(key, value);
        } catch (JSONException e) {
            // a null key: the field is left out
        }
    }
}
