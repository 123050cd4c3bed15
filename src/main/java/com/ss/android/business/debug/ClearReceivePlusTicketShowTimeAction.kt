/*
 * On each invocation, loads the first IMembershipService and clears its dialog last-show time.
 */
package com.ss.android.business.debug

import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.ss.android.service.membership.IMembershipService

object ClearReceivePlusTicketShowTimeAction : () -> Unit {
    override fun invoke() {
        ClaymoreServiceLoader.loadFirst(IMembershipService::class.java).clearDialogLastShowTime()
    }
}
