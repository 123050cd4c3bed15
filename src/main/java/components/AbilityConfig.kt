package components

import config.IapConfiguration
import contracts.AppContext

/** The IAP device and ability settings AppServices creates: the configuration the first IAP init stored. */
class AbilityConfig : AppContext {
    @Volatile
    var configuration: IapConfiguration? = null
}
