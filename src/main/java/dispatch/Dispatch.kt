package dispatch

import app.dispatch.ViewAction
import mvi.MVIEvent

/** Hands [action] to [onLifecycle] when it is one of the shell's life-cycle steps. */
inline fun dispatch(action: ViewAction, onLifecycle: (MVIEvent) -> Unit) {
    if (action is MVIEvent) onLifecycle(action)
}
