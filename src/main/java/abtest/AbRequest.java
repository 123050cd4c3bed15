/*
 * Mutable holder that pairs a key and a ready flag with a config snapshot and JSON.
 */
package abtest;

import org.json.JSONObject;

public final class AbRequest {
    public String key;
    public boolean ready;
    public AbConfigSnapshot config;
    public JSONObject json;
}
