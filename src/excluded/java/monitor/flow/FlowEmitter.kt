/*
 * Pairs a UiEvent callback with a nullable flow that callers assign later.
 */
package monitor.flow

import app.preview.UIState2
import kotlinx.coroutines.flow.y1_2
import app.dispatch.UiEvent

class FlowEmitter(val emit: (UiEvent) -> Unit) {
    var flow: y1_2<UIState2>? = null
}
