package com.bytedance.privacy.dispatch.intercept

import com.bytedance.privacy.basics.DomainUtils
import com.bytedance.privacy.dispatch.DispatchManager
import com.bytedance.privacy.dispatch.utils.DispatchUtils
import java.net.URL

/**
 * Decides what the dispatch makes of a request's final url, from the first-party domains of the
 * dispatch config: whether the domain is a TTP one, a dynamic one, and, while traffic goes to the
 * US TTP unit, whether a first-party request that is not on a TTP domain is intercepted and reported.
 */
object DomainStateMachine {

    class DomainState(
        val urlObj: URL?,
        val urlNoQuery: String,
        val isTTPDomain: Boolean,
        val isBootDomain: Boolean,
        val isDynamic: Boolean,
        val isInterceptEnable: Boolean,
    ) {
        /** A first-party request that leaves the TTP domains while it should not. */
        val isReport: Boolean
            get() = isInterceptEnable && !isTTPDomain && !isBootDomain

        override fun toString(): String =
            "DomainState(url=$urlNoQuery, ttp=$isTTPDomain, boot=$isBootDomain, dynamic=$isDynamic, intercept=$isInterceptEnable)"
    }

    fun decideDomainState(finalUrl: String): DomainState {
        val url = runCatching { URL(finalUrl) }.getOrNull()
        val host = url?.host.orEmpty()
        val domainModel = DispatchManager.config?.domainModel
        val isTTPDomain = host.isNotEmpty() && (
            DomainUtils.matchDomains(domainModel?.dynamicDomainConfig?.ttpDomains, host) ||
                DomainUtils.matchDomains(domainModel?.staticDomainConfig?.ttpDomains, host))
        val isFirstParty = DispatchUtils.isThirdPartyDomain(finalUrl) == false
        return DomainState(
            urlObj = url,
            urlNoQuery = url?.let { DispatchUtils.getUrlNoQuery(it) } ?: finalUrl,
            isTTPDomain = isTTPDomain,
            isBootDomain = false,
            isDynamic = DispatchUtils.isDynamicDomainBySecondLevel(DispatchUtils.parseSecondLevelDomain(host)),
            isInterceptEnable = isFirstParty && DispatchManager.isUSTTP,
        )
    }
}
