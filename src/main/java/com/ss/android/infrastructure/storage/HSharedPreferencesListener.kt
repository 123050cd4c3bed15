package com.ss.android.infrastructure.storage

import com.ss.android.common.utility.kv.HSharedPreferences

interface HSharedPreferencesListener {
    fun onPreferenceChanged(sp: HSharedPreferences, key: String)
}
