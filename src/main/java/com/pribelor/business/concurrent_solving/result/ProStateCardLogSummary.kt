/*
 * Builds the same one-line card summary as ProRequestLogSummary and adds the local request id,
 * using an empty string when that id is null.
 */
package com.pribelor.business.concurrent_solving.result

import com.ss.android.common.utility.utils.toInternalLogStr
import app.cyrotor.action.CyroTorProModelCardUiState

/** 简洁日志摘要。 */
internal object ProStateCardLogSummary : (CyroTorProModelCardUiState) -> CharSequence {
    override fun invoke(card: CyroTorProModelCardUiState): CharSequence =
        "${card.model.modelKey}:${card.status}:collapsed=${card.model.collapsed}:request=${(card.localRequestId ?: "").toInternalLogStr(false)}"
}
