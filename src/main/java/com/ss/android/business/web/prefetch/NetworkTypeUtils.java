/*
 * Classifies the active connection into a NetEnum bucket. Missing capabilities, or no internet
 * capability, give TYPE_NONE. A Wi-Fi transport returns TYPE_WIFI at once. Otherwise the
 * TelephonyManager data network type code is mapped to a 2G, 3G, 4G or 5G group, and any other
 * code gives TYPE_OTHER.
 */
package com.ss.android.business.web.prefetch;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.telephony.TelephonyManager;

public final class NetworkTypeUtils {

    /**
     * The lint suppression covers calls such as getDataNetworkType, which need phone-state access;
     * the caller's app must hold the matching permissions.
     */
    @SuppressLint({"MissingPermission", "ObsoleteSdkInt"})
    public static NetEnum getNetworkType(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
        Network network = connectivityManager.getActiveNetwork();
        // When capabilities come back null, for example when there is no active network, control
        // skips to TYPE_NONE at the end.
        NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(network);
        // 12 = NET_CAPABILITY_INTERNET, transport 1 = TRANSPORT_WIFI
        if (networkCapabilities != null && networkCapabilities.hasCapability(12)) {
            if (networkCapabilities.hasTransport(1)) {
                return NetEnum.TYPE_WIFI;
            }
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
            // A connected network that is not Wi-Fi but has no telephony service is reported as
            // TYPE_NONE, not TYPE_OTHER.
            if (telephonyManager == null) {
                return NetEnum.TYPE_NONE;
            }
            int netType = telephonyManager.getDataNetworkType();
            // Example: code 13 returns TYPE_4G, code 20 returns TYPE_5G, and 0 or any other
            // unlisted code returns TYPE_OTHER.
            switch (netType) {
                case 1:
                case 2:
                case 4:
                case 7:
                case 11:
                    return NetEnum.TYPE_2G;
                case 3:
                case 5:
                case 6:
                case 8:
                case 9:
                case 10:
                case 12:
                case 14:
                case 15:
                    return NetEnum.TYPE_3G;
                case 13:
                case 19:
                    return NetEnum.TYPE_4G;
                case 20:
                    return NetEnum.TYPE_5G;
                default:
                    return NetEnum.TYPE_OTHER;
            }
        }
        return NetEnum.TYPE_NONE;
    }
}
