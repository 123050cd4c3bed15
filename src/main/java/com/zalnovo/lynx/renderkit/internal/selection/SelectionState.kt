package com.zalnovo.lynx.renderkit.internal.selection

/**
 * Whether the user is adjusting the selection, and the menu request that waits for the adjustment
 * to end.
 */
internal class SelectionState {
    var active = false
    var pendingRequestId: String? = null
}
