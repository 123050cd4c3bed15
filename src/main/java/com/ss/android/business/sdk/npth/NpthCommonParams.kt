/*
 * Supplies the crash SDK with the fixed parameters sent with reports, plus the device, user and
 * session identifiers. Each value is read fresh from app-wide singletons when the SDK asks for it.
 */
package com.ss.android.business.sdk.npth

import app.debug3.DebugSettings
import com.bytedance.crash.ICommonParams
import com.ss.android.common.applog.AppLog
import com.ss.android.common.applog.TeaAgent
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.utils.ChannelProperties
import com.ss.android.infrastructure.region.RegionResolver
import com.ss.common.ehiaccount.provider.AccountProvider

class NpthCommonParams : ICommonParams {
    override fun getCommonParams(): Map<String, Any> {
        // Eight entries fit easily in the initial capacity of 32.
        val map = HashMap<String, Any>(32)
        // If the channel properties have no release_build key, the empty-string default is used.
        map["release_build"] = ChannelProperties.getInstance(BaseApplication.getInstance())
            .getString("release_build", "")
        map["ehi_overseas"] = "constant result"
        map["aid"] = 0
        map["channel"] = DebugSettings.channel
        map["app_version"] = DebugSettings.appName
        // Both version codes are stored as strings, while aid stays an Int.
        map["version_code"] = DebugSettings.buildNumber.toString()
        map["update_version_code"] = BaseApplication.getInstance().getAppInfo().updateVersionCode.toString()
        map["region"] = RegionResolver.getCurrentRegion().code
        return map
    }

    override fun getDeviceId(): String = TeaAgent.getServerDeviceId()
    override fun getUserId(): Long = AppLog.getUserId().toLong()
    override fun getSessionId(): String = AccountProvider.getSessionId()
    /**
     * Patch and plugin info are returned as null, so no such data is sent.
     */
    override fun getPatchInfo(): List<*>? = null

    override fun getPluginInfo(): Map<String, Int>? = null
}
