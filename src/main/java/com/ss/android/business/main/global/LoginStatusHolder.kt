package com.ss.android.business.main.global

import com.ss.commonbusiness.context.event.LoginStatusChangeEvent

/** The main screen's last seen login state and how many times it has changed. */
class LoginStatusHolder(var changeCount: Int) {
    var status: LoginStatusChangeEvent.LoginStatus? = null

    fun onChanged() {
        changeCount++
    }
}
