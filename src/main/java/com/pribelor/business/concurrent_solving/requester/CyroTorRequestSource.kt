/*
 * Picks the source label: a non-blank fromSource wins, otherwise createInput's kind decides.
 */
package com.pribelor.business.concurrent_solving.requester

fun CyroTorNormalRequestParams.resolveSource(): String {
    return fromSource?.takeIf { it.isNotBlank() } ?: when (createInput) {
        is CyroTorRequestInput.Seo -> "seo"
        null -> "history"
        else -> "create"
    }
}
