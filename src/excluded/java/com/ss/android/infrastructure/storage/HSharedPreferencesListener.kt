package com.ss.android.infrastructure.storage

interface HSharedPreferencesListener {
    fun onPreferenceChanged(sp: HSharedPreferences, key: String)
}
