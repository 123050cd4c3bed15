/*
 * Tracks the screenshot-share target waiting to be shown, whether the share panel is up, and the
 * targets already consumed.
 */
package app.cyrotor.action

import com.pribelor.business.concurrent_solving.contract.CyroTorScreenshotShareTarget

internal data class CyroTorScreenshotShareState(
    val pendingTarget: CyroTorScreenshotShareTarget? = null,
    val panelShowing: Boolean = false,
    val consumedTargets: Set<CyroTorScreenshotShareTarget> = emptySet()
)
