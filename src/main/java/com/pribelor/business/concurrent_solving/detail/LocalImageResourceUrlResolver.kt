/*
 * Resolves a resource string to a local image URL by asking the GeckoDelegate on each call, and
 * returns null whenever the delegate does.
 */
package com.pribelor.business.concurrent_solving.detail

import com.ss.android.components_api.gecko_api.GeckoDelegate

private class LocalImageResourceUrlResolver(
    private val delegate: GeckoDelegate
) : (String) -> String? {
    override fun invoke(value: String): String? {
        return delegate.toAvailableLocalImageResourceUrl(value)
    }
}
