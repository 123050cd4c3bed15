package lib.base.common.ui.res.store

import com.ss.android.common.utility.kv.HSharedPreferences
import com.ss.android.common.utility.kv.SharedPreferenceDelegate

/** When the receive-ticket dialog last showed (epoch ms; 0 before it ever showed). */
object PlusTicketDialogStore : HSharedPreferences("eh_subscribe") {
    var lastShowTime by SharedPreferenceDelegate(this, "plus_ticket_dialog_last_show_time", 0L)

    fun saveShowTime(time: Long) {
        lastShowTime = time
    }
}
