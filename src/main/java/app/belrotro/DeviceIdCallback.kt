/*
 * Starts APM monitoring once a device id is reported; the id itself is ignored, and the stored
 * application context is passed to ApmInitializer.initMonitor.
 */
package app.belrotro

import android.content.Context
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.infrastructure.utils.AppLogDeviceInfoHelper

/**
 * device_id 回调：拿到 device_id 后初始化 APM 监控
 */
class DeviceIdCallback(application: BaseApplication) : AppLogDeviceInfoHelper.DeviceIdListener {

    @JvmField
    val context: Context = application

    override fun onDeviceIdAvailable(deviceId: String) {
        ApmInitializer.initMonitor(context)
    }
}
