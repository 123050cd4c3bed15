// Stand-in for the account (sign-in) SDK's ticket guard (outside SDK, not served by any registry;
// sign-in is not rebuilt): the processors that mark passport requests for tickets; none registers.
package com.bytedance.sdk.account.ticketguard

import android.net.Uri
import com.bytedance.android.sdk.syviria.ConsumerRequestParam
import java.util.concurrent.CopyOnWriteArrayList

object AccountTicketGuardManager {
    val list: MutableList<Processor> = CopyOnWriteArrayList()

    interface Processor {
        /** Tags for a request that gets a ticket, or null. */
        fun markGet(url: Uri, extra: Any?, headers: MutableMap<String, String>): MarkResult?

        /** The ticket a request uses, or null. */
        fun markUse(url: Uri, extra: Any?, headers: MutableMap<String, String>): ConsumerRequestParam?
    }

    class MarkResult(val settingsTag: String, val isGet: Boolean, val signTag: String)
}
