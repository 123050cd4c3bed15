/*
 * Carries a nullable android.graphics.Rect as the only field of a UiEvent.
 */
package app.event3

import android.graphics.Rect
import app.dispatch.UiEvent

data class ShowCopilotToolTipsGuideEvent(
    val rect: Rect?
) : UiEvent
