/*
 * Decides whether a URL's host falls outside the configured domain lists. isThirdPartyDomain first
 * gives up on a blank URL or an empty model. It then parses the host with Uri and checks the four
 * lists in a fixed order through matchDomains, which tests each entry with hostMatches.
 */
package com.bytedance.privacy.basics

import android.net.Uri
import java.util.concurrent.CopyOnWriteArrayList

object DomainUtils {

    /**
     * Because && binds tighter than ||, this is true when the model is null or when all four lists
     * are empty.
     */
    private fun isEmpty(domainModel: DomainModel?): Boolean {
        return domainModel == null || domainModel.dynamicDomainConfig.defaultDomains.isEmpty() &&
            domainModel.dynamicDomainConfig.ttpDomains.isEmpty() &&
            domainModel.staticDomainConfig.defaultDomains.isEmpty() &&
            domainModel.staticDomainConfig.ttpDomains.isEmpty()
    }

    /**
     * An empty input is returned as is, so callers never get a bare scheme back.
     */
    fun addHttpsPrefix(url: String): String {
        if (url.isEmpty()) {
            return url
        }
        return "https://$url"
    }

    /**
     * Returns null when there is nothing to judge and false when any list matches. It returns true
     * otherwise, which includes a URL with no parsable host. For example, host "a.b.com" against
     * entry "b.com" gives false.
     */
    fun isThirdPartyDomain(url: String?, domainModel: DomainModel?): Boolean? {
        if (url.isNullOrEmpty() || isEmpty(domainModel)) {
            return null
        }

        val host = url.takeIfNotNullOrEmpty()?.let { Uri.parse(it) }?.host.takeIfNotNullOrEmpty()
        if (host != null) {
            return when {
                matchDomains(domainModel?.dynamicDomainConfig?.defaultDomains, host) -> false
                matchDomains(domainModel?.dynamicDomainConfig?.ttpDomains, host) -> false
                matchDomains(domainModel?.staticDomainConfig?.defaultDomains, host) -> false
                matchDomains(domainModel?.staticDomainConfig?.ttpDomains, host) -> false
                else -> true
            }
        }
        return true
    }

    fun matchDomains(domains: CopyOnWriteArrayList<String>?, domain: String): Boolean {
        return domains?.any {
            hostMatches(domain, it)
        } ?: false
    }

    private fun hostMatches(host: String, entry: String): Boolean {
        if (entry.isEmpty()) {
            return false
        }
        // A leading dot matches subdomains only. Entry ".b.com" accepts "x.b.com" but rejects
        // "b.com".
        if (entry.startsWith(".")) {
            return host.endsWith(entry, ignoreCase = true)
        }
        return host.equals(entry, ignoreCase = true) ||
            host.endsWith(".$entry", ignoreCase = true)
    }
}
