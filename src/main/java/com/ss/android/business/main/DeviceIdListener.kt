/*
 * Reacts once a device id is reported: it logs the id, has OccasionTriggerStore check its config,
 * loads debug info on the activity and starts InitOdinIdTask in the activity's lifecycleScope.
 */
package com.ss.android.business.main

import androidx.lifecycle.lifecycleScope
import com.ss.android.common.utility.extension.launchTask
import com.ss.android.infrastructure.utils.AppLogDeviceInfoHelper
import occasion.OccasionTriggerStore
import logging.Logger

internal class DeviceIdListener(private val activity: MainActivity) : AppLogDeviceInfoHelper.DeviceIdListener {
    override fun onDeviceIdAvailable(deviceId: String) {
        Logger.d("MainActivity", "get did $deviceId")
        OccasionTriggerStore.checkConfig()
        activity.loadOdinIdDebugInfo()
        activity.lifecycleScope.launchTask(block = InitOdinIdTask(activity))
    }
}
