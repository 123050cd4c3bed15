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

    /** The last two labels of a host, e.g. "a.b.example.com" gives "example.com". */
    fun parseSecondLevelDomain(host: String): String =
        host.split('.').filter { it.isNotEmpty() }.takeLast(2).joinToString(".")

    /** Whether the domain is one of the config's dynamic first-party domains. */
    fun isDynamicDomainBySecondLevel(domain: String): Boolean {
        if (domain.isEmpty()) return false
        val dynamic = DispatchManager.config?.domainModel?.dynamicDomainConfig ?: return false
        return DomainUtils.matchDomains(dynamic.defaultDomains, domain) || DomainUtils.matchDomains(dynamic.ttpDomains, domain)
    }
}
