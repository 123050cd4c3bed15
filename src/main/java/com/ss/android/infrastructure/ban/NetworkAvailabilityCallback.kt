/*
 * When a network becomes available, resets the helper's retry count to 0 and runs the access
 * check, giving three fresh attempts. Losing a network only logs.
 */
package com.ss.android.infrastructure.ban

import android.net.ConnectivityManager
import android.net.Network
import logging.Logger

class NetworkAvailabilityCallback(private val helper: CheckAccessHelper): ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        super.onAvailable(network);
        Logger.d("BAN", "network onAvailable")
        helper.retryCount = 0
        helper.checkAccessIfNeed()
    }

    override fun onLost(network: Network) {
        super.onLost(network)
        Logger.d("BAN", "network onLost")
    }
}
