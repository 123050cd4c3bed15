/*
 * Describes a live playback error with a code, a string info map, a creation timestamp and a
 * play-forbidden flag. It renders these as JSON. Because it extends Error, it is unchecked.
 */
package com.ss.android.ugc.live.api;

import java.util.HashMap;
import java.util.Map;

import app.throttle.ThrottleFlags;

import org.json.JSONException;
import org.json.JSONObject;

public final class LiveError extends Error {

    public int code;
    public Map info;
    public long timeStamp;
    public final boolean playForbidden;

    public LiveError(int code, String strMsg, Map<String, String> info, boolean forbidden) {
        super(strMsg);
        this.code = code;
        this.info = info;
        this.timeStamp = System.currentTimeMillis();
        this.playForbidden = forbidden;
    }

    /**
     * Builds JSON from the info entries plus "timestamp" and "message", so info keys with those
     * names are overwritten. A null info is replaced by an empty map, and later calls reuse that
     * map.
     */
    public String getInfoJSON() {
        if (this.info == null) {
            this.info = new HashMap();
        }

        JSONObject json = new JSONObject(this.info);

        try {
            json.put("timestamp", this.timeStamp);
            // Throwable.toString gives the class name followed by the message, not the message
            // alone.
            json.put("message", super.toString());
        } catch (JSONException e) {
            e.toString();
            ThrottleFlags.checkFlag();
        }

        return json.toString();
    }

    @Override
    public String toString() {
        if (this.info == null) {
            this.info = new HashMap();
        }

        JSONObject json = new JSONObject(this.info);

        try {
            json.put("message", super.toString());
            json.put("code", this.code);
            json.put("timestamp", this.timeStamp);
            json.put("playForbidden", this.playForbidden);
        } catch (JSONException e) {
            e.toString();
            ThrottleFlags.checkFlag();
        }

        return json.toString();
    }
}
