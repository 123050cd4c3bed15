/*
 * Wraps a JSONObject as a JsonPayload and exposes it through a final field.
 */
package com.ss.android.business.init;

import org.json.JSONObject;

import payload.JsonPayload;

public final class InitJsonPayload implements JsonPayload {
    public final JSONObject json;

    public InitJsonPayload(JSONObject json) {
        this.json = json;
    }
}
