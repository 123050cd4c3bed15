// Stand-in for the prefetch SDK's storage (outside SDK, no registry serves it): the cached
// responses in one SharedPreferences file, the key set under its own entry.
package com.bytedance.ies.tools.prefetch;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

public final class PrefetchStorageImpl implements PrefetchStorage {
    private static final String KEYS = "__prefetch_keys";
    private final SharedPreferences prefs;

    public PrefetchStorageImpl(Context context) {
        prefs = context.getSharedPreferences("prefetch_storage", Context.MODE_PRIVATE);
    }

    @Override
    public Collection getKeys() {
        return prefs.getStringSet(KEYS, new HashSet<>());
    }

    @Override
    public String getString(@NotNull String key) {
        return prefs.getString(key, null);
    }

    @Override
    public void putString(@NotNull String key, @NotNull String value) {
        prefs.edit().putString(key, value).apply();
    }

    @Override
    public void remove(@NotNull String key) {
        prefs.edit().remove(key).apply();
    }

    @Override
    public void removeAll() {
        prefs.edit().clear().apply();
    }

    @Override
    public void setKeys(@NotNull Collection collection) {
        Set<String> keys = new HashSet<>();
        for (Object key : collection) {
            keys.add(String.valueOf(key));
        }
        prefs.edit().putStringSet(KEYS, keys).apply();
    }
}
