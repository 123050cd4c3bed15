/*
 * Builds a static table that maps integer API ids to hook entries and links each entry to the
 * invoker objects it lists by string id. The static initializer first registers one NetworkInvoker
 * under a string key, then calls initConfigs. initConfigs fills configs with three entries and
 * turns each entry's dependencies ids into ApiInvoker objects in items. If anything throws during
 * class setup, the stack trace is printed and the maps keep whatever they held at that moment.
 */
package com.bytedance.helios.statichook.config;

import invoker.ApiInvoker;

import app.resource2.ResourceEntry;

import com.bytedance.helios.network.NetworkInvoker;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ApiHookConfig {

    public static Map<String, ApiInvoker> invokers = Collections.emptyMap();
    public static Map<Integer, ResourceEntry> configs = Collections.emptyMap();
    /**
     * Shared zero-length invoker array.
     */
    public final static ApiInvoker[] NO_INVOKERS = new ApiInvoker[]{};

    static {
        try {
            invokers = new HashMap<>(1);
            // This key must equal the strings in each entry's dependencies array, or the lookup in
            // initConfigs finds nothing.
            invokers.put("6399108190750172076", new NetworkInvoker());
            // Must run after the invoker is registered, since initConfigs resolves ids against
            // invokers.
            initConfigs();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
    private static String desc = "This class is used as a dictionary maintains.\n" +
            "Dictionary layout:\n" +
            "    |---- key: API ID, an integer value\n" +
            "    |---- value: {API ID, API name hash code," +
            "                   API related resource id(may be empty)," +
            "                  API related resource name(maybe empty)," +
            "                  permissions(maybe empty)," +
            "                  permission type(anyOf/allOf, maybe empty)," +
            "                  data types," +
            "                  monitor class hash code," +
            "                  invoke type (before or/and around)}\n" +
            "In runtime, HostApp will monitor these sensitive API usage according to this dictionary to make sure there is no misuse. For example *getDeviceId/getSSID...etc* is not allowed in HostApp. And the ActionInvokers are used to intercept the usage of these API";


    public static void initConfigs() {
        // A fresh map replaces the old one, so each call rebuilds all three entries with new
        // ResourceEntry objects.
        configs = new HashMap<>(3);
        configs.put(400000, new ResourceEntry(400000, "java.net.URL.openConnection", "uc", "UrlConnection", new String[]{}, new String[]{"url_connection", }, new String[]{"6399108190750172076"}, "before"));
        configs.put(400100, new ResourceEntry(400100, "okhttp3.OkHttpClient$Builder.build", "oh", "OkHttp", new String[]{}, new String[]{"ok_http", }, new String[]{"6399108190750172076"}, "before"));
        configs.put(400200, new ResourceEntry(400200, "com.bytedance.retrofit2.Retrofit$Builder.build", "ttn", "MelveRen", new String[]{}, new String[]{"tt_net", }, new String[]{"6399108190750172076"}, "before"));

        // Resolve each entry's invoker ids into the registered invokers
        for (ResourceEntry resourceEntry: configs.values()) {
            String[] dependencies = resourceEntry.dependencies;
            ApiInvoker[] items = new ApiInvoker[dependencies.length];
            for (int i=0; i<dependencies.length; i++) {
                // An id with no registered invoker leaves a null element at that index of items.
                items[i] = invokers.get(dependencies[i]);
            }
            resourceEntry.items = items;
            // After this, items is the only link to the invokers, and dependencies is null on
            // every resolved entry.
            resourceEntry.dependencies = null;
        }
    }
}
