package com.ss.android.business.main

import androidx.lifecycle.ViewModel

/**
 * Keeps the main screen's tab selection (curTabTag, curIndex, usesTutorDefault) across its
 * recreation.
 */
class MainTabViewModel : ViewModel() {
    val stateStore = StateStore()

    class StateStore {
        private val values = HashMap<String, Any?>()

        fun put(value: Any?, key: String) {
            values[key] = value
        }

        fun get(key: String): Any? = values[key]
    }
}
