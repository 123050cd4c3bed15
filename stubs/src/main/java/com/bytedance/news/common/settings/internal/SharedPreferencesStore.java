// Stand-in for the settings SDK's default storage (outside SDK, not served by any registry): a
// settings store over one SharedPreferences file; puts wait in an editor until apply or commit.
package com.bytedance.news.common.settings.internal;

import android.content.Context;
import android.content.SharedPreferences;

import abtest.PrefStore;

public final class SharedPreferencesStore implements PrefStore {
    private final SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    public SharedPreferencesStore(Context context, String name) {
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private synchronized SharedPreferences.Editor editor() {
        if (editor == null) {
            editor = prefs.edit();
        }
        return editor;
    }

    @Override
    public synchronized void apply() {
        editor().apply();
        editor = null;
    }

    @Override
    public synchronized boolean commit() {
        boolean written = editor().commit();
        editor = null;
        return written;
    }

    @Override
    public boolean contains(String key) {
        return prefs.contains(key);
    }

    @Override
    public String getString(String key) {
        return prefs.getString(key, null);
    }

    @Override
    public void putString(String key, String value) {
        editor().putString(key, value);
    }

    @Override
    public void setEnabledFlag(boolean enabled) {
        editor().putBoolean("enabled_flag", enabled);
    }
}
