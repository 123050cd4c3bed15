/*
 * Runs the block on this action only when it is also an MVIEvent.
 */
package app.dispatch

import mvi.MVIEvent

fun ViewAction.dispatch(block: (ViewAction) -> Unit) {
    if (this is MVIEvent) {
        block(this)
    }
}
