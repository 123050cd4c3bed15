/*
 * When a device ID arrives while AppLog is in new user mode, it calls newUserMode on AppLog, then
 * clears the debug new-user-mode preferences and passes an empty string to debugCopy.
 */
package com.ss.android.business.sdk.applog

import android.content.Context
import com.ss.android.common.applog.AppLog
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.infrastructure.utils.AppLogDeviceInfoHelper
import app.debug2.DebugServiceProxy

class NewUserModeDeviceIdListener:AppLogDeviceInfoHelper.DeviceIdListener{
    override fun onDeviceIdAvailable(deviceId:String){
        // Outside new user mode nothing happens; the deviceId argument itself is never read.
        if (AppLog.getInstance(BaseApplication.getAppContext()).isNewUserMode()) {
            AppLog.getInstance(BaseApplication.getAppContext())
                .newUserMode(
                    BaseApplication.getAppContext()
                )
                .i().d()
            // 数据清空
            BaseApplication.getAppContext()
                .getSharedPreferences("debug_new_user_mode_sp", Context.MODE_PRIVATE)
                .edit()
                .clear()
                .apply()

            // 重置复制过的did
            DebugServiceProxy.debugCopy("")
        }
    }
}
