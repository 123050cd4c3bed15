/*
 * On each device-id report from AppLogDeviceInfoHelper, calls
 * SolvingConfigManager.getSolvingCardConfig without passing the id along.
 */
package com.ss.android.business.init

import com.ss.android.common.utility.applog.AppLogDeviceInfoHelper
import lib.app.business.solving.config.SolvingConfigManager

class DeviceIdCallback : AppLogDeviceInfoHelper.DeviceIdCallback {
    override fun onDeviceIdGet(deviceId: String) {
        SolvingConfigManager.getSolvingCardConfig()
    }
}
