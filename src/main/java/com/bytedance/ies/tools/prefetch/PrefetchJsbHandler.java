/*
 * Defines how prefetch requests, with headers, optional params and optionally a body, are issued
 * and answered through a callback. PrefetchResponse carries the raw body, headers, params, status
 * code and hit state, and toJson packs these for the caller.
 */
package com.bytedance.ies.tools.prefetch;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public interface PrefetchJsbHandler {
    void prefetch(@NotNull String url, @NotNull Map headers, Map params, @NotNull ProcessManager.Callback callback);
    
    void prefetchWithBody(@NotNull String url, @NotNull Map headers, @NotNull String body, @NotNull JSONObject bodyJson, Map params, @NotNull ProcessManager.Callback callback);
    
    public interface ResponseCallback {
        void onError(@NotNull Throwable throwable);
        
        void onSuccess(@NotNull PrefetchResponse response);
    }
    
    public static final class PrefetchResponse {
        public String rawBody;
        public Map<String, String> headers;
        public Map<String, String> params;
        /**
         * Stays -1 until a status code is assigned.
         */
        public int statusCode = -1;
        /**
         * Holds a HitState ordinal; WeakPrefetchCallback overwrites it with the process's state
         * before the response is serialised.
         */
        public int cached = PrefetchProcess.HitState.FALLBACK.ordinal();
        
        @NotNull
        public final JSONObject toJson() {
            JSONObject json = new JSONObject();
            try {
                String raw = this.rawBody;
                // A null body becomes an empty object. A body that is not valid JSON throws here,
                // and since raw is the first key put, the returned object then has no keys at all.
                json.put("raw", raw != null ? new JSONObject(raw) : new JSONObject());
                json.put("headers", JsonUtils.mapToJson(this.headers));
                json.put("cached", this.cached);
                json.put("status_code", this.statusCode);
            } catch (Throwable error) {
                // Errors are logged, and the partly built object is returned instead of an
                // exception being thrown.
                PrefetchLog.error("Format json error.", error);
            }
            return json;
        }
    }
}
