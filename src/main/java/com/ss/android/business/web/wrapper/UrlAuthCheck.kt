/*
 * Wraps one URL in a no-argument check that asks WebUrlUtils whether it is authorized.
 */
package com.ss.android.business.web.wrapper

import com.ss.android.business.web.utils.WebUrlUtils

internal class UrlAuthCheck(private val url: String?) : () -> Boolean {
    override fun invoke(): Boolean {
        return WebUrlUtils.isUrlAuthorized(url)
    }
}
