/*
 * Maps an image URL by delegating each call to GeckoDelegate.toAvailableLocalImageResourceUrl.
 */
package com.pribelor.business.fullpage.query.view

import com.ss.android.components_api.gecko_api.GeckoDelegate

internal class ImageResourceUrlResolver(
    private val delegate: GeckoDelegate
) : Function1<String, String> {
    override fun invoke(url: String): String {
        return delegate.toAvailableLocalImageResourceUrl(url)
    }
}
