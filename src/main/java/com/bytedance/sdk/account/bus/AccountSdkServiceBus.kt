package com.bytedance.sdk.account.bus

/**
 * Holds a process-wide map from string keys to info services; an empty key is ignored, a repeated
 * key replaces the earlier service, and unknown keys return null.
 */
object AccountSdkServiceBus {
    private val infoService: HashMap<String, IAccountSdkInfoService> = hashMapOf()

    fun getInfoService(key: String): IAccountSdkInfoService? {
        return infoService[key]
    }

    fun registerInfoService(key: String, service: IAccountSdkInfoService) {
        if (key.isEmpty()) return
        infoService[key] = service
    }
}
