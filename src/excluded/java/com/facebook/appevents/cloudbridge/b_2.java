/*
 * Saves Cloudbridge credentials into the app's shared preferences. The singleton keeps its
 * canonical class name as a log tag. a(...) reads the dataset id, URL and access key from the
 * given map. It writes all three as strings only when every one of them is present, and then logs
 * the three values.
 */
package com.facebook.appevents.cloudbridge;

import android.content.SharedPreferences;

import com.facebook.LoggingBehavior;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import internal.Logger;

import core.ConcurrentSolvingStabilityHelper;

public final class b_2 {
    @NotNull
    public static final b_2 a = new b_2();
    public static final String b;
    public static boolean c = false;

    static {
        Class<b_2> cls = b_2.class;
        b = cls.getCanonicalName();
    }

    /**
     * The map must be a HashMap, or the cast throws ClassCastException. A null preferences object
     * ends the call without writing anything.
     */
    public static void a(Map cloudbridgeCredentials) {
        SharedPreferences sharedPreferences = ConcurrentSolvingStabilityHelper.getApplicationContext().getSharedPreferences("com.facebook.sdk.CloudBridgeSavedCredentials", 0);
        if (sharedPreferences == null) {
            return;
        }
        HashMap credentials = (HashMap) cloudbridgeCredentials;
        Object obj = credentials.get(SettingsAPIFields.DATASETID.getRawValue());
        Object obj2 = credentials.get(SettingsAPIFields.URL.getRawValue());
        Object obj3 = credentials.get(SettingsAPIFields.ACCESSKEY.getRawValue());
        if (obj != null && obj2 != null && obj3 != null) {
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putString(SettingsAPIFields.DATASETID.getRawValue(), obj.toString());
            edit.putString(SettingsAPIFields.URL.getRawValue(), obj2.toString());
            edit.putString(SettingsAPIFields.ACCESSKEY.getRawValue(), obj3.toString());
            // apply() updates the in-memory preferences at once and writes to disk asynchronously,
            // without reporting any failure to the caller.
            edit.apply();
            Logger.Companion companion = Logger.instance;
            Logger.Companion.log(LoggingBehavior.APP_EVENTS, b.toString(), " \n\nSaving Cloudbridge settings from saved Prefs: \n================\n DATASETID: %s\n URL: %s \n ACCESSKEY: %s \n\n ", obj, obj2, obj3);
        }
    }
}
