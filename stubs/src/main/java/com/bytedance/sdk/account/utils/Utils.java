// Stand-in for the account (sign-in) SDK (outside SDK, not served by any registry; sign-in is not rebuilt):
// reads one cookie of a host from the WebView cookie store.
package com.bytedance.sdk.account.utils;

import android.webkit.CookieManager;

public final class Utils {
    private Utils() {
    }

    /** The value of the cookie named name for host, or "" when the host has none. */
    public static String getSpecialCookieInfo(String host, String name) {
        String cookies = CookieManager.getInstance().getCookie(host);
        if (cookies == null) {
            return "";
        }
        for (String cookie : cookies.split(";")) {
            String pair = cookie.trim();
            if (pair.startsWith(name + "=")) {
                return pair.substring(name.length() + 1);
            }
        }
        return "";
    }
}
