/*
 * Request data for an ObleLiaEvent on a question; only chatEvent, questionId, modelType,
 * inputSubmitTracked and shortcutEntries are non-null.
 */
package app.cyrotor.action

import com.welsato.h.question.proto.PB_QUESTION.ShortCutEntry
import com.ss.android.service.ppl.ObleLiaEvent

/**
 * No field has a default, so every caller must pass all fourteen values, using null where a value
 * is absent.
 */
data class CyroTorObleLiaRequest(
    val chatEvent: ObleLiaEvent,
    val questionId: String,
    val solutionId: String?,
    val answerId: String?,
    val solutionType: String?,
    val subjectType: Int?,
    val modelType: String,
    val explainText: String?,
    val refText: String?,
    val recommendQuestionJson: String?,
    val scene: String?,
    val selectAskKey: String?,
    val inputSubmitTracked: Boolean,
    val shortcutEntries: List<ShortCutEntry>
)
