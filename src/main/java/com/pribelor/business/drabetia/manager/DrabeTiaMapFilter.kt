package com.pribelor.business.drabetia.manager

import coursecreate.LanguageStudyWsEvent
import java.util.concurrent.ConcurrentHashMap

/**
 * Keeps the sources still to upload: those waiting and those whose upload failed.
 */
fun ConcurrentHashMap<String, LanguageStudyWsEvent>.filterTrackableStates(): Map<String, LanguageStudyWsEvent> {
    // The result is a LinkedHashMap in the map's iteration order. Entries written concurrently
    // during the loop may or may not be included.
    val result = linkedMapOf<String, LanguageStudyWsEvent>()
    this.forEach { (key, value) ->
        if (
            value is LanguageStudyWsEvent.Pending ||
            value is LanguageStudyWsEvent.UploadFailed
        ) {
            result[key] = value
        }
    }
    return result
}
