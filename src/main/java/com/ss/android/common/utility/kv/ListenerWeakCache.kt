/*
 * LockedWeakCache of preference change listeners, holding one KevaSharedPreference instance.
 */
package com.ss.android.common.utility.kv

import android.content.SharedPreferences

internal class ListenerWeakCache(
    private val preference: KevaSharedPreference,
) : LockedWeakCache<SharedPreferences.OnSharedPreferenceChangeListener>()
