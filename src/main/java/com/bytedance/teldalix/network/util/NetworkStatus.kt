/*
 * Classifies the current connection into a small integer code (Wi-Fi, 2G to 5G, or unknown) and
 * relays connectivity-change broadcasts to registered listeners. getNetworkTypeCode checks Wi-Fi
 * first through the context held by AppContextHolder, then, if the phone-state permission is
 * granted, maps the telephony network type to a generation code. networkTypeNames turns those
 * codes into display labels. Listeners in the shared listeners list get onNetworkChanged calls
 * only after registerConnectivityReceiver has registered the broadcast receiver.
 */
package com.bytedance.teldalix.network.util

import android.Manifest
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import com.bytedance.sysoptimizer.ReceiverRegisterCrashOptimizer
import com.bytedance.sysoptimizer.ReceiverRegisterLancet
import internal.core.pitaya.net.AppContextHolder
import internal.core.pitaya.net.listener.NetworkListener
import java.util.concurrent.CopyOnWriteArrayList

class NetworkStatus {

    companion object {

        /**
         * The Wi-Fi code 20 sits apart from the cellular codes 10 to 13, and 0 means unknown.
         */
        private const val TYPE_UNKNOWN = 0
        private const val TYPE_WIFI = 20
        private const val TYPE_2G = 10
        private const val TYPE_3G = 11
        private const val TYPE_4G = 12
        private const val TYPE_5G = 13

        /**
         * Every code that getNetworkTypeCode can return is a key here, so a lookup on its result
         * always finds a label.
         */
        @JvmField
        val networkTypeNames = mapOf(
            TYPE_WIFI to "WiFi", TYPE_2G to "2G", TYPE_3G to "3G",
            TYPE_4G to "4G", TYPE_5G to "5G", TYPE_UNKNOWN to "unknown")
    }

    /**
     * A copy-on-write list lets listeners be added or removed while a broadcast is iterating it,
     * without a ConcurrentModificationException.
     */
    @JvmField
    val listeners = CopyOnWriteArrayList<NetworkListener>()

    /**
     * Returns TYPE_WIFI when Wi-Fi is connected, otherwise a cellular generation code; it falls
     * back to TYPE_UNKNOWN when the context is gone, the permission is missing or the type is
     * unmapped.
     */
    @SuppressLint("MissingPermission")
    fun getNetworkTypeCode(): Int {
        var type = TYPE_UNKNOWN

        // Any failure in the Wi-Fi lookup counts as not on Wi-Fi, so the cellular path still runs.
        // That includes a cleared context reference, which yields a null service.
        val isWifiConnected = try {
            val conCon = AppContextHolder.contextRef?.get()?.getSystemService(Context.CONNECTIVITY_SERVICE)
            if (conCon is ConnectivityManager) isWifiConnected(conCon) else false
        } catch (e: Throwable) {
            false
        }

        if (isWifiConnected) {
            type = TYPE_WIFI
        } else {
            val context = AppContextHolder.contextRef?.get()
            // Without READ_PHONE_STATE the network type is never read, so the result stays
            // TYPE_UNKNOWN.
            if (context != null && ContextCompat.checkSelfPermission(context,
                            Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                // For example, NETWORK_TYPE_HSPAP maps to TYPE_3G (11) and NETWORK_TYPE_NR to
                // TYPE_5G (13); any value not listed gives 0.
                type = telephonyManager.networkType.let {
                    when (it) {
                        TelephonyManager.NETWORK_TYPE_EDGE,
                        TelephonyManager.NETWORK_TYPE_CDMA,
                        TelephonyManager.NETWORK_TYPE_GPRS,
                        TelephonyManager.NETWORK_TYPE_IDEN,
                        TelephonyManager.NETWORK_TYPE_1xRTT,
                        TelephonyManager.NETWORK_TYPE_GSM -> TYPE_2G
                        // 3G
                        TelephonyManager.NETWORK_TYPE_UMTS,
                        TelephonyManager.NETWORK_TYPE_HSDPA,
                        TelephonyManager.NETWORK_TYPE_HSPAP,
                        TelephonyManager.NETWORK_TYPE_HSPA,
                        TelephonyManager.NETWORK_TYPE_HSUPA,
                        TelephonyManager.NETWORK_TYPE_EVDO_0,
                        TelephonyManager.NETWORK_TYPE_EVDO_B,
                        TelephonyManager.NETWORK_TYPE_EVDO_A,
                        TelephonyManager.NETWORK_TYPE_EHRPD,
                        TelephonyManager.NETWORK_TYPE_TD_SCDMA -> TYPE_3G
                        // 4G
                        TelephonyManager.NETWORK_TYPE_LTE -> TYPE_4G
                        // 5G
                        TelephonyManager.NETWORK_TYPE_NR -> TYPE_5G
                        else -> TYPE_UNKNOWN
                    }
                }
            }
        }

        return type
    }

    /**
     * Registers a new receiver for CONNECTIVITY_ACTION that ignores the intent's contents and
     * calls every current listener on each broadcast.
     */
    fun registerConnectivityReceiver(applicationContext: Context) {
        IntentFilter().apply {
            addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        }.also {
            //注册网络变化的广播，当有网络连接功能发生变化时，会系统会通过调用这个broadcaster，来让app知道网络情况的改变
            val networkBroadcastReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context?, intent: Intent?) {
                    listeners.forEach {
                        it.onNetworkChanged()
                    }
                }
            }

            // doHWReceiverFix runs before registration only when fixedOpen reports true.
            if (ReceiverRegisterCrashOptimizer.fixedOpen()) {
                ReceiverRegisterCrashOptimizer.doHWReceiverFix()
            }

            try {
                // With a handler enabled, broadcasts are delivered on ReceiverRegisterLancet's
                // handler after initHandler is called; otherwise the platform delivers them on the
                // main thread.
                if (ReceiverRegisterCrashOptimizer.doRegisterHandler()) {
                    ReceiverRegisterLancet.initHandler()
                    applicationContext.registerReceiver(networkBroadcastReceiver, it, null, ReceiverRegisterLancet.sReceiverHandler)
                } else {
                    applicationContext.registerReceiver(networkBroadcastReceiver, it)
                }
            } catch (e: Exception) {
                // A failed registration is retried through the optimizer only when fixedOpen is
                // true; otherwise the exception propagates to the caller.
                if (ReceiverRegisterCrashOptimizer.fixedOpen()) {
                    ReceiverRegisterCrashOptimizer.registerReceiver(networkBroadcastReceiver, it)
                } else {
                    throw e
                }
            }
        }
    }

    /**
     * A null NetworkInfo for the Wi-Fi type counts as not connected.
     */
    private fun isWifiConnected(connectivityManager: ConnectivityManager): Boolean {
        var wifiConnected = false
        wifiConnected = connectivityManager.getNetworkInfo((ConnectivityManager.TYPE_WIFI))?.let {
            if (it.isConnected) true else false
        } ?: false
        return wifiConnected
    }
}
