/*
 * Keeps the invite code in the "ticket_info" preferences under the key "invite_code". Reads and
 * writes go through the delegate, and getSavedInviteCode just returns the current value.
 */
package com.ss.android.share

import com.ss.android.common.utility.kv.HSharedPreferences
import com.ss.android.common.utility.kv.SharedPreferenceDelegate

object TicketInfoPrefs: HSharedPreferences("ticket_info") {

    private val inviteCodeDelegate = SharedPreferenceDelegate(this, "invite_code", "")
    var inviteCode by inviteCodeDelegate

    fun getSavedInviteCode(): String {
        return inviteCode
    }
}
