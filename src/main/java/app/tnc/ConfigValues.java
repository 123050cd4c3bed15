/*
 * Checks whether a config value carries content, and holds raw or parsed JSON for a payload.
 */
package app.tnc;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigValues {
    /**
     * Only a String, JSONObject or ConfigPayload can count as non-empty; null and other types give
     * false. A payload counts if either its json text or its parsed object has content.
     */
    public static boolean isNonEmpty(Object val) {
        if (val instanceof String) {
            return ((String) val).length() > 0;
        }
        if (val instanceof JSONObject) {
            return ((JSONObject) val).length() > 0;
        }
        if (val instanceof ConfigPayload) {
            ConfigPayload p = (ConfigPayload) val;
            return !TextUtils.isEmpty(p.json) || (p.parsed != null && p.parsed.length() > 0);
        }
        return false;
    }

    public static final class ConfigPayload {
        public String json;
        public JSONObject parsed;

        /**
         * Parses json on first call and caches the result; later changes to json are not picked
         * up.
         */
        public final JSONObject getParsed() throws JSONException {
            if (this.parsed == null) {
                this.parsed = new JSONObject(this.json);
            }
            return this.parsed;
        }
    }
}
