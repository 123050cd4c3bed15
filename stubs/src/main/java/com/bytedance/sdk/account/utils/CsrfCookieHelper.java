// Stand-in for the account (sign-in) SDK's CSRF helper (outside SDK, not served by any registry):
// the passport CSRF token of the cookies the app keeps for a URL.
package com.bytedance.sdk.account.utils;

import java.net.CookieHandler;
import java.net.URI;
import java.util.Collections;
import java.util.List;

public final class CsrfCookieHelper {
    private CsrfCookieHelper() {
    }

    /** The passport_csrf_token cookie's value for url, or "" when there is none. */
    public static String getTokenFromCookie(String url, String tag) {
        try {
            CookieHandler handler = CookieHandler.getDefault();
            List<String> cookies = handler == null ? null
                    : handler.get(URI.create(url), Collections.emptyMap()).get("Cookie");
            if (cookies != null) {
                for (String header : cookies) {
                    for (String cookie : header.split("; ")) {
                        if (cookie.startsWith("passport_csrf_token=")) {
                            return cookie.substring("passport_csrf_token=".length());
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return "";
    }
}
