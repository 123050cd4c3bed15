package com.bytedance.pumbaa.inventory

import com.bytedance.pumbaa.base.AppInfo
import com.bytedance.pumbaa.base.CommonProxy

/** The API calling inventory service: started once with the app info and its config. */
interface IApiCallingService {
    fun init(appInfo: AppInfo, proxy: CommonProxy, param: ApiCallingConfig?, secondParam: Void?)
}
