/*
 * Solution share phases, declared from idle through creating to the share panel showing.
 */
package com.pribelor.business.concurrent_solving.contract

internal enum class CyroTorSolutionSharePhase {
    IDLE,
    CREATING,
    PANEL_SHOWING
}
