/*
 * Decides which AI tutor agent upgrade group applies, by parsing the raw JSON config kept in
 * AiTutorAgentUpgradeStorage. The group is parsed once, when the holder is built, and kept in a
 * volatile field beside a lock and a listener set.
 */
package com.pribelor.business.glivetutor.tutorchat

import com.ss.android.service.tutorqa.IAiTutorAgentUpgradeService
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ss.android.service.tutorqa.AiTutorAgentUpgradeGroup

internal class AiTutorAgentUpgradeHolder {

    val storage: TutorChatMessageListener = AiTutorAgentUpgradeStorage
    val lock = Any()
    /**
     * A linked set keeps listeners in the order they were added and ignores a listener added
     * twice.
     */
    val listeners = linkedSetOf<IAiTutorAgentUpgradeService.AiTutorAgentUpgradeListener>()

    /**
     * Volatile so that a value written on one thread is seen by readers on other threads.
     */
    @Volatile
    var group: AiTutorAgentUpgradeGroup = parseGroup((storage as AiTutorAgentUpgradeStorage).rawConfig)

    companion object {
        // Blank input, malformed JSON, a missing object or a non-string group_name all give
        // NOT_HIT, because runCatching turns exceptions into that default.
        fun parseGroup(rawConfig: String): AiTutorAgentUpgradeGroup = runCatching {
            if (rawConfig.isBlank()) {
                return@runCatching AiTutorAgentUpgradeGroup.NOT_HIT
            }
            val config = JsonParser.parseString(rawConfig)
            // For example, {"ai_tutor_agent_upgrade":{"group_name":"V1"}} is lowercased to "v1"
            // and maps to V1.
            val groupName = if (config.isJsonObject) {
                (config.asJsonObject["ai_tutor_agent_upgrade"] as? JsonObject)
                    ?.get("group_name")
                    ?.let { it as? com.google.gson.JsonPrimitive }
                    ?.asString
                    .orEmpty()
                    .lowercase()
            } else {
                ""
            }
            when (groupName) {
                "v1" -> AiTutorAgentUpgradeGroup.V1
                "v0" -> AiTutorAgentUpgradeGroup.V0
                else -> AiTutorAgentUpgradeGroup.NOT_HIT
            }
        }.getOrDefault(AiTutorAgentUpgradeGroup.NOT_HIT)
    }
}
