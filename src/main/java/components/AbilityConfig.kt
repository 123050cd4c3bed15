package components

import config.IapConfiguration
import contracts.AppContext
import netconfig.NetworkConfig

/** The IAP device and ability settings AppServices creates: the configuration the first IAP init stored. */
class AbilityConfig : AppContext {
    @Volatile
    var configuration: IapConfiguration? = null

    /** The pay SDK's options: the network config its trade requests take their host from. */
    class Options {
        @JvmField
        val networkConfig = NetworkConfig()
    }

    @JvmField
    val options = Options()
}
