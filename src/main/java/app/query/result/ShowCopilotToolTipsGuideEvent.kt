/*
 * A UI event that carries a Rect, which may be null, for the tooltip guide.
 */
package app.query.result

import android.graphics.Rect
import app.dispatch.UiEvent

data class ShowCopilotToolTipsGuideEvent(val rect: Rect?) : UiEvent
