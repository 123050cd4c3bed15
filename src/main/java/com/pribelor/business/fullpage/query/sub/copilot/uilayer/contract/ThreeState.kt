/*
 * Declaration order sets the ordinals: INIT 0, LOADING 1, FINISH 2.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract

internal enum class ThreeState {
    INIT, LOADING, FINISH
}
