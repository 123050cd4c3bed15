/*
 * Per-customer monitoring settings made up of a switch that decides whether a service is disabled,
 * a payload of extra, base and category JSON, and an interceptor that receives a service's three
 * JSON objects and returns a boolean. Only customerTag is fixed at construction; the other fields
 * are public and can be assigned afterwards.
 */
package com.bytedance.bytewebview.monitor;

import android.text.TextUtils;

import org.json.JSONObject;

public class BwMonitorConfig {
    public interface MonitorSwitch {

        boolean isMonitorDisabled(String service);

    }

    public static class MonitorPayload {
        public MonitorPayload(JSONObject extra, JSONObject base, JSONObject category) {
            extraJson = extra;
            baseJson = base;
            categoryJson = category;
        }
        public JSONObject extraJson;
        public JSONObject baseJson;
        public JSONObject categoryJson;
    }

    public interface MonitorInterceptor {

        boolean onInterceptMonitor(String service, JSONObject extraJson, JSONObject baseJson, JSONObject categoryJson);

    }

    public MonitorSwitch monitorSwitch;
    public MonitorPayload payload;
    public MonitorInterceptor interceptor;
    public final String customerTag;

    public BwMonitorConfig(String tag) {
        // A null or empty tag is rejected with IllegalArgumentException, so customerTag is never
        // empty after construction.
        if (TextUtils.isEmpty(tag)) {
            throw new IllegalArgumentException("customerTag can not be null!");
        }
        customerTag = tag;
    }
}
