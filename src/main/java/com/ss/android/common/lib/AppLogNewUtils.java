/*
 * Queues v3 analytics events: onEventV3 snapshots the params with copyJsonObject, drops the event
 * when the label is empty, stamps the current wall-clock time and hands an EventV3Task to
 * TeaThread's ensureTeaThreadLite.
 */
package com.ss.android.common.lib;

import android.os.Looper;

import com.bytedance.common.utility.StringUtils;
import com.ss.android.common.applog.TeaThread;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import eventlog.EventV3Task;

import org.json.JSONObject;

public class AppLogNewUtils {
    private static Looper mMainLooper = Looper.getMainLooper();
    public static final int DEFAULT_VALUE = 0;

    /**
     * Copies the top-level keys into a new JSONObject, so later key changes on the caller's object
     * don't reach the copy; nested values stay shared. Null gives null, and a failed copy returns
     * the original object itself.
     */
    public static JSONObject copyJsonObject(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        List<String> list = new LinkedList<>();
        Iterator iterator = jsonObject.keys();
        while (iterator.hasNext()) {
            list.add((String) iterator.next());
        }
        try {
            return new JSONObject(jsonObject, list.toArray(new String[]{}));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public static void onEventV3(final String label, JSONObject v3Params) {
        final JSONObject tempV3 = copyJsonObject(v3Params);
        if (StringUtils.isEmpty(label)) {
            return;
        }
        final long logTime = System.currentTimeMillis();
        TeaThread.getInst().ensureTeaThreadLite(new EventV3Task(logTime, label, tempV3));
    }

}
