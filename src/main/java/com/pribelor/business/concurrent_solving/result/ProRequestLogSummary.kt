/*
 * Builds a one-line log summary of a model card from its model key, status and collapsed flag.
 */
package com.pribelor.business.concurrent_solving.result

import app.cyrotor.action.CyroTorProModelCardUiState

internal object ProRequestLogSummary : (CyroTorProModelCardUiState) -> CharSequence {
    override fun invoke(card: CyroTorProModelCardUiState): CharSequence =
        "${card.model.modelKey}:${card.status}:collapsed=${card.model.collapsed}"
}
