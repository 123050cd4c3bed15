package com.ss.android.business.debug

import com.app.core.business.network.Item

/**
 * Drops the eldest entry once more than 500 entries are held.
 */
class HistoryMap : LinkedHashMap<Int, Item>() {

    override fun removeEldestEntry(eldest: MutableMap.MutableEntry<Int, Item>?): Boolean {
        // This is checked after each insertion, so at most 500 entries stay. The 501st put evicts
        // the oldest-inserted entry.
        return size > 500
    }
}
