/*
 * Decides whether a home learning success may be recorded for the current user, and stores it once
 * per user id. The four constructor functions supply the active user, the stored flag, the
 * eligibility check and the write. Default wires them to HomePersonalAgentEligibility, a
 * preferences store and PersonalAgentService.
 */
package com.ss.android.service.homepage

import com.ss.android.common.utility.kv.HSharedPreferences
import personalagent.PersonalAgentService

internal class HomePersonalAgentLearning(
    private val currentUserId: () -> Long?,
    private val readSuccess: (Long) -> Boolean,
    private val isEligible: (Long) -> Boolean,
    private val writeSuccess: (Long) -> Unit,
) {
    fun currentEligibleUserId(): Long? {
        val userId = currentUserId()
        return userId?.takeIf { it > 0L && isEligible(it) }
    }

    @Synchronized
    fun recordSuccess(userId: Long?): Boolean {
        // Returns false when the id is null, is no longer the current user, or is not eligible.
        if (userId == null || currentUserId() != userId || !isEligible(userId)) return false
        // Writes only when no success is stored yet, so repeat calls keep returning true without
        // rewriting.
        if (!(userId > 0L && readSuccess(userId))) writeSuccess(userId)
        return true
    }

    // Captures the eligible user now so that success is only recorded if the same user is still active.
    fun captureSuccess(): () -> Unit {
        val capturedUserId = currentEligibleUserId()
        return { recordSuccess(capturedUserId) }
    }

    companion object {
        private val preferences by lazy { HSharedPreferences("pa_home_learning") }
        val Default = HomePersonalAgentLearning(
            currentUserId = HomePersonalAgentEligibility::currentUserId,
            readSuccess = { userId ->
                preferences.readValue(false, "successful_learning_$userId") as Boolean
            },
            isEligible = {
                PersonalAgentService.resolvePersonalAgentForHome()
            },
            writeSuccess = { userId ->
                preferences.writeValue(true, "successful_learning_$userId")
            },
        )
    }
}
