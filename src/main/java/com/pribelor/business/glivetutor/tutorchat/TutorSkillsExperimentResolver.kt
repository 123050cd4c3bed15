/*
 * Decides whether a child experiment is on by checking a parent gate first and reading the child's
 * JSON flag only after it passes. Both reads are wrapped, so any exception counts as disabled. A
 * disabled or failing parent is logged along with the failure's class name.
 */
package com.pribelor.business.glivetutor.tutorchat

import android.util.Log
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

internal class TutorSkillsExperimentResolver(
    val parentIsEnabled: () -> Boolean,
    private val readExperiment: () -> JsonObject?,
) {
    /**
     * The value is computed on first access and cached, so later changes to the experiment JSON
     * are not seen.
     */
    val childEnabled: Boolean by lazy {
        runCatching {
            // A null object or a missing "enable" key gives false, and only a JSON boolean true
            // enables, so the string "true" or the number 1 gives false.
            val enable = readExperiment()?.get("enable") ?: return@runCatching false
            enable is JsonPrimitive &&
                    enable.isBoolean &&
                    enable.asBoolean
        }.getOrDefault(false)
    }

    fun isEnabled(): Boolean {
        val parent = runCatching { parentIsEnabled() }
        if (parent.getOrDefault(false)) return childEnabled
        // The child experiment is not read when the parent gate is off or failed.
        val details: () -> Map<String, Any?> = {
            mapOf(
                "source" to "resolver",
                "consumer" to "TutorSkillsExperimentResolver.isEnabled",
                "parent" to "chat_history_photo_flow",
                "child_read" to "not_executed",
                "error" to parent.exceptionOrNull()?.javaClass?.simpleName,
            )
        }
        // The error field is null when the parent returned false normally, or a class name such as
        // IllegalStateException when it threw.
        Log.d("TutorSkillsExperimentResolver", details().toString())
        return false
    }
}
