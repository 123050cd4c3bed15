/*
 * Predicate object, usable as a function value, that keeps only pro model cards whose status is
 * SUCCESS.
 */
package com.pribelor.business.concurrent_solving.core

import com.pribelor.business.concurrent_solving.contract.CyroTorProCardStatus
import app.cyrotor.action.ProModelCardUiState

internal object ProCardSuccessFilter : (ProModelCardUiState) -> Boolean {
    override fun invoke(card: ProModelCardUiState): Boolean = card.status == CyroTorProCardStatus.SUCCESS
}
