package com.ss.android.service.share

/**
 * The share module's service, looked up as "com/ss/android/service/share/IShareService".
 */
interface IShareService {
    fun hitABTest(): Boolean

    fun saveABConfig(config: Map<String, String>?)
}
