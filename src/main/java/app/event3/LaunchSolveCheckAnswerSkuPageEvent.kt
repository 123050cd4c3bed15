/*
 * A UiEvent carrying the single initData string for the check-answer SKU page launch.
 */
package app.event3

import app.dispatch.UiEvent

data class LaunchSolveCheckAnswerSkuPageEvent(
    val initData: String
) : UiEvent
