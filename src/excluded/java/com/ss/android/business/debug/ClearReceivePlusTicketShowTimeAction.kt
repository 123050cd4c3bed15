package com.ss.android.business.debug

import shared.core.app.subscribe.manager.SubscribeManager

object ClearReceivePlusTicketShowTimeAction : () -> Unit {
    override fun invoke() {
        // Clears the stored time the subscribe dialog was last shown.
        SubscribeManager.clearDialogLastShowTime()
    }
}
