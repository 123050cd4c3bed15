// Stand-in for the privacy SDK's offline-dialog action registry (not served): gives the named
// action with its parameters.
package com.bytedance.pumbaa.offline.base.dialog.actions

import com.google.gson.JsonObject

class DialogAction(val name: String, val params: JsonObject)

object RegisteredDialogActions {
    fun getAction(name: String, params: JsonObject): DialogAction? = DialogAction(name, params)
}
