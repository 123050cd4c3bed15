// Stand-in for the privacy SDK's offline alert dialog (not served): the offline (debug-build) alert
// is written to the log with its title, message and actions.
package com.bytedance.pumbaa.offline.base.dialog

import android.util.Log
import com.bytedance.pumbaa.core.event.EventContext
import com.bytedance.pumbaa.offline.base.dialog.actions.DialogAction

object PumbaaOfflineDialog2 {
    fun showTemplateWithRegisteredActions(
        title: String,
        message: String,
        contextInfo: EventContext,
        extra: Map<String, String?>,
        actions: Set<DialogAction>
    ) {
        Log.w("PumbaaOfflineDialog", "$title\n$message\n$extra ${actions.map { it.name }}")
    }
}
