package com.pribelor.business.concurrent_solving.result

import com.ss.android.common.utility.utils.toInternalLogStr
import app.cyrotor.action.ProModelCardUiState

/** 简洁日志摘要。 */
private object ProStateCardLogSummary : (ProModelCardUiState) -> CharSequence {
    /**
     * A null localRequestId is logged as an empty string after toInternalLogStr(false).
     */
    override fun invoke(card: ProModelCardUiState): CharSequence =
        "${card.model.id}:${card.status}:collapsed=${card.model.collapsed}:request=${(card.localRequestId ?: "").toInternalLogStr(false)}"
}
