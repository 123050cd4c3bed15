/*
 * Looks up settings in an in-memory concurrent map and returns a value only when it is an instance
 * of the requested class. Otherwise it returns the caller's default, and AB lookups take the same
 * path.
 */
package com.bytedance.privacy.ixnevik.adapter.config.internal

import com.bytedance.pumbaa.common.interfaces.SettingsService
import com.ss.android.ugc.aweme.framework.services.annotation.ServiceImpl

import java.util.concurrent.ConcurrentHashMap

@ServiceImpl
class SettingsServiceImpl : SettingsService {

    private val settingsMap = ConcurrentHashMap<String, Any>()

    override fun <T> getABValue(key: String?, tClass: Class<*>, defaultValue: T?): T? {
        return getValue(key, tClass, defaultValue);
    }

    override fun <T> getValue(key: String?, tClass: Class<*>, defaultValue: T?): T? {
        // A null key returns the default before the map is touched, since ConcurrentHashMap throws
        // on null keys.
        val key = key ?: return defaultValue
        val value = settingsMap[key]
        // A missing value and a value of the wrong class both fall back to defaultValue; for
        // example, a String asked for as Integer returns the default.
        return if (value?.let { tClass.isInstance(value) } == true) {
            value as? T
        } else {
            defaultValue
        }
    }
}
