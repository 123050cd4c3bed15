/*
 * Starts the access check once a device ID is available. With a network up it calls
 * checkAccessIfNeed at once. Otherwise it registers a NetworkAvailabilityCallback on the helper's
 * network request, which resets the retry count and checks when connectivity returns.
 */
package com.ss.android.infrastructure.ban

import android.content.Context
import android.net.ConnectivityManager
import com.bytedance.common.utility.NetworkUtils
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.infrastructure.utils.AppLogDeviceInfoHelper

class CheckAccessDeviceIdListener(private val helper: CheckAccessHelper):
    AppLogDeviceInfoHelper.DeviceIdListener {
    override fun onDeviceIdAvailable(deviceId: String) {
        if (NetworkUtils.isNetworkAvailable(BaseApplication.getAppContext())) {
            helper.checkAccessIfNeed()
        } else {
            val cm =
                BaseApplication.getAppContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            cm.registerNetworkCallback(
                helper.networkRequest,
                NetworkAvailabilityCallback(helper)
            )
        }

    }
}
