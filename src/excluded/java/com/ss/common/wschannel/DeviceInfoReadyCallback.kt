package com.ss.common.wschannel

import android.app.Application
import com.ss.android.infrastructure.utils.AppLogDeviceInfoHelper

/** Opens the push channel once the device id is known, with the session id stored by then. */
class DeviceInfoReadyCallback(private val application: Application) : AppLogDeviceInfoHelper.DeviceIdListener {
    override fun onDeviceIdAvailable(did: String) {
        WsChannelHelper.connect(application, WsChannelHelper.sessionId)
    }
}
