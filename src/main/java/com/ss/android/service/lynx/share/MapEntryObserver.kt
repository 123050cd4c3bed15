/*
 * Forwards each new value of one named LiveData to the share service.
 */
package com.ss.android.service.lynx.share

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

class MapEntryObserver(private val entry: Map.Entry<String, LiveData<out Any>>) :
    Observer<Any?> {
    override fun onChanged(value: Any?) {
        // A null value is sent as "".
        LynxShareDataService.notifyDataChanges(mapOf(entry.key to (value ?: "")))
    }
}
