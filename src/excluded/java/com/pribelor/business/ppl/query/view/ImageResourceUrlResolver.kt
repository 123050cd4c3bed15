/*
 * Passes each image URL through the delegate's local image resource conversion and returns the
 * result.
 */
package com.pribelor.business.ppl.query.view

import com.ss.android.components_api.gecko_api.GeckoDelegate

internal class ImageResourceUrlResolver(
    private val delegate: GeckoDelegate,
) : (String) -> String {

    override fun invoke(url: String): String {
        return delegate.toAvailableLocalImageResourceUrl(url)
    }
}
