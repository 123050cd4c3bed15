/*
 * Immutable value pairing a model config with a Solution proto, plus identifiers, integer type
 * codes, source and search metadata, shortcut entries and two chat flags.
 */
package app.cyrotor.action

import com.pribelor.business.concurrent_solving.model.CyroTorProModelConfig
import com.welsato.h.question.proto.PB_QUESTION.ShortCutEntry
import com.welsato.h.question.proto.PB_QUESTION.Solution

/**
 * Only questionId, ocrSubject, searchType and questionStemSnapshotPath may be null; every other
 * field must be supplied.
 */
public data class CyroTorProDetailContent(
    val model: CyroTorProModelConfig,
    val solution: Solution,
    val questionId: String?,
    val solutionId: String,
    val subjectType: Int,
    val questionStructureType: Int,
    val questionFromSource: String,
    val isRecommend: Boolean,
    val ocrSubject: String?,
    val searchType: String?,
    val questionStemSnapshotPath: String?,
    val shortcutEntries: List<ShortCutEntry>,
    val debugEmbeddedChatForceEnabled: Boolean,
    val embeddedChatEnabled: Boolean,
)
