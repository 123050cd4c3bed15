/*
 * Holds five mutable feature switches whose starting values are computed in the initializer. Four
 * of them start on only when the app's channel is not a production channel, and sandboxEnable
 * starts true regardless of channel.
 */
package app.policy

import app.binding3.NameAlias
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.utils.ChannelUtils

class TtpSdkConfigSettings {
    @JvmField
    @NameAlias("region_enable")
    var regionEnable: Boolean

    @JvmField
    @NameAlias("dispatch_enable")
    var dispatchEnable: Boolean

    @JvmField
    @NameAlias("ag_block_enable")
    var agBlockEnable: Boolean

    @JvmField
    @NameAlias("web_hook_enable")
    var webHookEnable: Boolean

    @JvmField
    @NameAlias("sandbox_enable")
    var sandboxEnable: Boolean

    /**
     * Each channel check calls BaseApplication.getAppContext(), so an instance can only be built
     * once the application context is reachable.
     */
    init {
        val isLocalTest = ChannelUtils.localTest
        val app = BaseApplication.instance
        // Example: on a production channel the check returns true, so this flag and the next three
        // become false; on any other channel they become true.
        regionEnable = !ChannelUtils.isProductionChannel(BaseApplication.getAppContext())
        dispatchEnable = !ChannelUtils.isProductionChannel(BaseApplication.getAppContext())
        agBlockEnable = !ChannelUtils.isProductionChannel(BaseApplication.getAppContext())
        webHookEnable = !ChannelUtils.isProductionChannel(BaseApplication.getAppContext())
        sandboxEnable = true
    }
}
