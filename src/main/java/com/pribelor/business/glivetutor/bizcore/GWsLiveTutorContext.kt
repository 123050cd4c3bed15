/*
 * Keeps one GWsManager per unique key for the whole process and creates it the first time the key
 * is asked for.
 */
package com.pribelor.business.glivetutor.bizcore

import com.pribelor.business.glivetutor.bizcore.manager.GWsManager
import java.util.concurrent.ConcurrentHashMap

object GWsLiveTutorContext {
    private val gWsMap = ConcurrentHashMap<String, GWsManager>()

    fun getGWsManager(uniqueKey: String): GWsManager {
        // computeIfAbsent is atomic here, so concurrent callers with the same key all get the same
        // instance.
        return gWsMap.computeIfAbsent(uniqueKey) { GWsManager() }
    }
}
