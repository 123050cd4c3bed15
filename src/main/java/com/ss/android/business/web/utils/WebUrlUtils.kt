package com.ss.android.business.web.utils

import com.ss.android.business.web.ttp_hook.TtpHookUtils

object WebUrlUtils {
    /** A page may use the bridge's private methods when the web security settings allow its URL. */
    fun isUrlAuthorized(url: String?): Boolean = TtpHookUtils.isMelverenUrl(url)
}
