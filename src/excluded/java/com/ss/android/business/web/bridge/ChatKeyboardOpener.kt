/*
 * Acts as a three-string callback that sends the PPL service an open-text-input event, carrying
 * the command, the serial and the JSON data captured at construction.
 */
package com.ss.android.business.web.bridge

import androidx.fragment.app.FragmentActivity
import com.ss.android.service.ppl.ObleLiaEvent
import oblelia.PPLServiceProxy
import org.json.JSONObject

internal class ChatKeyboardOpener(
    private val activity: FragmentActivity,
    private val data: JSONObject
) : (String, String, String) -> Unit {

    override fun invoke(cmd: String, serial: String, botId: String) {
        PPLServiceProxy.sendObleLiaEvent(
            activity.d0(),
            ObleLiaEvent.SAT_OPEN_INPUT_TEXT,
            cmd,
            serial,
            data
        )
    }
}
