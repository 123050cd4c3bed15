// Stand-in for the pipo security SDK's entry (com.bytedance.pipo.sec), which no registry serves: it
// keeps the device ids and the config it is given; the SDK's request signing is not rebuilt.
package com.bytedance.pipo.sec

object PipoProtect {
    @Volatile
    var deviceId: String = ""
        private set
    @Volatile
    var installId: String = ""
        private set
    @Volatile
    var config: UserConfig? = null
        private set

    @JvmStatic
    fun setDeviceInfo(did: String?, iid: String?) {
        deviceId = did.orEmpty()
        installId = iid.orEmpty()
    }

    @JvmStatic
    fun init(userConfig: UserConfig) {
        config = userConfig
    }
}
