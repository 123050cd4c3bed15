/*
 * Keeps the saved search history as a map from a key to a list of queries, read from the JSON
 * stored in ReadingSp.
 */
package com.pribelor.business.reading.search

import com.pribelor.business.reading.ReadingSp
import com.google.gson.reflect.TypeToken
import com.ss.android.common.utility.GsonUtils

class ReadingHistoryManager {
    /**
     * Parsed once, on first access. If parsing yields null, an empty map is used. Edits stay in
     * memory until a caller writes the map back to ReadingSp.
     */
    val searchHistoryQueue: HashMap<String, List<String>?> by
    lazy {
        val fromJsonType =
            GsonUtils.fromJsonType(
                ReadingSp.searchHistoryList,
                object : TypeToken<HashMap<String, List<String>>>() {}.type
            ) as HashMap<String, List<String>?>?
        fromJsonType ?: hashMapOf()
    }

    companion object
}
