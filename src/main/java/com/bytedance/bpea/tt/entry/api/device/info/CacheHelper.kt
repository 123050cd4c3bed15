package com.bytedance.bpea.tt.entry.api.device.info

import android.util.LruCache
import app.apicalling.ApiCallingTracker
import com.bytedance.bpea.basics.Cert

/** The carrier entries' cache and their API calling record. */
object CacheHelper {
    /**
     * The cached value of key, else the loader's (default when it gives null). Only a usable value
     * is kept: a non-empty string, a non-zero int.
     */
    fun <T : Any> cached(cache: LruCache<String, T>, key: String, default: T, loader: () -> T?): T {
        cache.get(key)?.let { return it }
        val value = loader() ?: default
        val usable = if (default is Int) CarrierEntry.Companion.NonZeroIntegerCheck() else CarrierEntry.Companion.NonEmptyStringCheck()
        if (usable(value)) cache.put(key, value)
        return value
    }

    fun tracker(api: Int, cert: Cert): Tracker = Tracker(api, cert)

    class Tracker(private val api: Int, private val cert: Cert) {
        fun <T> track(block: (ApiCallingTracker.ApiCallingScope) -> T): T {
            val extras = mutableMapOf<String, Any>()
            cert.certToken()?.let { extras["cert_token"] = it }
            return ApiCallingTracker.ApiCallingScope(extras, api).runTracked(block)
        }
    }
}
