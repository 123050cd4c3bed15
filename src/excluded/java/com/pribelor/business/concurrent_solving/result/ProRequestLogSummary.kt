package com.pribelor.business.concurrent_solving.result

import app.cyrotor.action.ProModelCardUiState

/**
 * The log line looks like "id:status:collapsed=true". Unlike ProStateCardLogSummary, it has no
 * request id.
 */
private object ProRequestLogSummary : (ProModelCardUiState) -> CharSequence {
    override fun invoke(card: ProModelCardUiState): CharSequence =
        "${card.model.id}:${card.status}:collapsed=${card.model.collapsed}"
}
