/*
 * Reports whether the device's active network has internet capability. It fetches a
 * ConnectivityManager lazily from the application context and keeps it for later calls, and every
 * failure path yields false.
 */
package com.ss.common.wschannel.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

import java.util.concurrent.ConcurrentHashMap

object NetworkCapabilityUtils {

    private var connectivityManager: ConnectivityManager? = null
    private val cacheMap = ConcurrentHashMap<String, Int>()
    private val wifiCacheMap = ConcurrentHashMap<String, Int>()

    fun isNetworkAvailable(context: Context): Boolean {
        try {
            // A failed lookup is swallowed and leaves the field null, so this call returns false
            // and the next call tries again.
            if (connectivityManager == null) {
                connectivityManager =
                    context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            }
        } catch (_: Exception) {
        }
        val cm = connectivityManager ?: return false

        try {
            // Having no active network, or no capabilities for it, both count as unavailable.
            val activeNetwork = cm.activeNetwork ?: return false
            val capabilities = cm.getNetworkCapabilities(activeNetwork) ?: return false
            // 只要有 INTERNET 能力即认为可用
            return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        } catch (_: SecurityException) {
            // 某些场景下访问网络状态可能抛出 SecurityException
            return false
        }
    }
}
