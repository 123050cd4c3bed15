/*
 * Holds a callback that receives each UiEvent; callers dispatch events through emitEvent.
 */
package event2

import app.dispatch.UiEvent

class EventSink(
    val emitEvent: (UiEvent) -> Unit
)
