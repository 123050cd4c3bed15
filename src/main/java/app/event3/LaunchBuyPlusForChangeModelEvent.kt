/*
 * A UiEvent carrying a source string and a pro-model flag for the buy-plus launch.
 */
package app.event3

import app.dispatch.UiEvent

data class LaunchBuyPlusForChangeModelEvent(
    val fromSource: String,
    val isProModel: Boolean
) : UiEvent
