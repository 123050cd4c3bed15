/*
 * Bundles the inputs the pro detail screen is opened with: model config, protobuf solution and
 * ids, subject and structure codes, source and search context, shortcut entries, chat flags and a
 * nullable return page tag.
 */
package com.pribelor.business.concurrent_solving.detail

import com.pribelor.business.concurrent_solving.model.CyroTorProModelConfig
import com.welsato.h.question.proto.PB_QUESTION.ShortCutEntry
import com.welsato.h.question.proto.PB_QUESTION.Solution

/**
 * Question id, OCR subject, search type and snapshot path may be null; solutionId may not.
 */
data class CyroTorProDetailRouteArgs(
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
    val occasionReturnPageTag: String?,
)
