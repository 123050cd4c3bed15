/*
 * Immutable flags for a tab that track entry, the initial start and the loading-animation choice.
 */
package app.cyrotor.action

import com.pribelor.business.concurrent_solving.contract.CyroTorProLoadingAnimation

/**
 * Defaults give a fresh tab: every flag false and animation NONE.
 */
internal data class CyroTorProTabState(
    val hasEnteredPro: Boolean = false,
    val hasStartedInitialPro: Boolean = false,
    val loadingAnimation: CyroTorProLoadingAnimation = CyroTorProLoadingAnimation.NONE,
    val hasResolvedInitialLoadingAnimation: Boolean = false,
)
