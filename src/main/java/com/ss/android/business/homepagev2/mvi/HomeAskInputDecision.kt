/*
 * Immutable result of the resolver: mode, submit target, and whether debug forced it.
 */
package com.ss.android.business.homepagev2.mvi

internal data class HomeAskInputDecision(
    val mode: HomeAskInputMode,
    val submitTarget: HomeAskSubmitTarget,
    val isDebugOverride: Boolean,
)
