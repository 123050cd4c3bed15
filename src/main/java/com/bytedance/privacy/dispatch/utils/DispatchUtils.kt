package com.bytedance.privacy.dispatch.utils

import com.bytedance.privacy.basics.DomainUtils
import com.bytedance.privacy.dispatch.DispatchManager
import java.net.URL

object DispatchUtils {
    /** The URL without its query and fragment, e.g. "https://a.com/x?y=1" gives "https://a.com/x". */
    fun getUrlNoQuery(url: URL): String = "${url.protocol}://${url.authority}${url.path}"

    /** Whether the URL's host lies outside the config's first-party domains; null when undecided. */
    fun isThirdPartyDomain(url: String?): Boolean? =
        DomainUtils.isThirdPartyDomain(url, DispatchManager.config?.domainModel)
}
