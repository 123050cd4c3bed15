package com.pribelor.business.drabetia.manager

import wsevent.LanguageStudyWsEvent
import java.util.concurrent.ConcurrentHashMap

/**
 * 只保留连接态与聊天态事件。
 */
fun ConcurrentHashMap<String, LanguageStudyWsEvent>.filterTrackableStates(): Map<String, LanguageStudyWsEvent> {
    // The result is a LinkedHashMap in the map's iteration order. Entries written concurrently
    // during the loop may or may not be included.
    val result = linkedMapOf<String, LanguageStudyWsEvent>()
    this.forEach { (key, value) ->
        if (
            value is LanguageStudyWsEvent.ConnectionState ||
            value is LanguageStudyWsEvent.ChatState
        ) {
            result[key] = value
        }
    }
    return result
}
