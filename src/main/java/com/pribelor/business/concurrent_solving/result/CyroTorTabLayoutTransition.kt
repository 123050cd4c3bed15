/*
 * Records one requested tab-layout change: its kind, a generation number and the tab it targets.
 */
package com.pribelor.business.concurrent_solving.result

import com.pribelor.business.concurrent_solving.contract.CyroTorTab

internal data class CyroTorTabLayoutTransition(
    val type: Type,
    val generation: Long,
    val targetTab: CyroTorTab,
) {
    internal enum class Type {
        NONE,
        COMMIT_AFTER_FADE,
        CANCEL_PENDING,
    }
}
