/*
 * Identifies which tab and generation a resize event belongs to.
 */
package com.pribelor.business.concurrent_solving.web

import com.pribelor.business.concurrent_solving.contract.CyroTorTab

internal data class CyroTorResizePageContext(
    val tab: CyroTorTab,
    val generation: Long,
)
