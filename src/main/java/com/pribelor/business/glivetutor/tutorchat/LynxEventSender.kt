package com.pribelor.business.glivetutor.tutorchat

import com.ss.android.common.utility.model.Outcome
import com.ss.android.service.lynx.LynxPageView
import org.json.JSONObject

/** A page whose content is a Lynx view: sends the page's events to that view. */
interface LynxEventSender : TutorChatPage {
    fun sendLynxEvent(lynxKitView: LynxPageView?, eventName: String, payload: JSONObject): Outcome<Unit, String>
}
