/*
 * Parses the remote config string as JSON, reads the group field inside its client_question_input
 * object and passes it to QuestionInputConfig when it is one of the two accepted values; any other
 * value is only logged.
 */
package com.ss.android.business.input

import androidx.annotation.Keep
import app.common.base.feature.input.QuestionInputConfig
import logging.Logger
import app.common.base.service.config.ConfigService
import com.google.gson.Gson
import com.google.gson.JsonObject

@Keep
class QuestionInputABService: ConfigService {
    companion object{
        private val TAG = "QuestionInputABService"
    }
    override fun saveConfig(config: String) {
        Logger.i(TAG, "saveConfig $config")
        try {
            // Malformed JSON, a missing object or a non-string group all throw here and are caught
            // below, so updateGroup is not called and only an error is logged.
            val clientQuestionInput = Gson().fromJson(config, JsonObject::class.java).getAsJsonObject("client_question_input")
            val group = clientQuestionInput.get("group").asString
            // Only v0 and v1 reach updateGroup; a group of v2, for example, is logged as an error
            // and dropped.
            when(group) {
                "v0", "v1" -> {
                    Logger.i(TAG, "parse config suc group: $group")
                    QuestionInputConfig.updateGroup(group)
                }
                else -> {
                    Logger.e(TAG, "parse config err unknown group: $group")
                }
            }
        } catch (e: Exception) {
            Logger.e(TAG, "parse config err ${e.message}")
        }

    }
}
