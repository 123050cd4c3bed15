/*
 * Persists one ad preload decision as a JSON string in a named preference store and reads it back
 * as an object, or null when the stored string is empty.
 */
package com.ss.android.infrastructure.settings

import com.ss.android.common.utility.GsonUtils
import com.ss.android.common.utility.kv.HSharedPreferences
import com.ss.android.common.utility.kv.SharedPreferenceDelegate

object AdPreloadDecisionCache : HSharedPreferences("ad_preload_decision") {

    private val _decisionCache = SharedPreferenceDelegate<String>(this, "decision_cache", "")
    var cachedDecisionJson by _decisionCache

    fun getCachedDecision(): AdPreloadDecision? {
        if (cachedDecisionJson.isEmpty()) {
            return null
        }
        // Any exception while parsing also yields null.
        return runCatching {
                GsonUtils.fromJsonOrNull(cachedDecisionJson, AdPreloadDecision::class.java)
            }
            .getOrNull()
    }
}
